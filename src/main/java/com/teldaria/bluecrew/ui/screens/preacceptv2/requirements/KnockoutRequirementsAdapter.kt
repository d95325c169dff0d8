/*
 * Shows knockout requirements as checkbox rows. A tap on either the checkbox or the whole row
 * copies the checkbox state into the RequirementItem and reports that item to the listener. The
 * caller replaces the list through updateItems. Items are changed in place, so selections show up
 * in whatever list the caller passed in.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2.requirements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R

class KnockoutRequirementsAdapter(val clickListener: KnockoutRequirementClickListener) : RecyclerView.Adapter<KnockoutRequirementsAdapter.AcceptRequirementsViewHolder>() {

    var items: List<RequirementItem> = listOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AcceptRequirementsViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.subitem_multi_choice, parent, false)
        return AcceptRequirementsViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AcceptRequirementsViewHolder, position: Int) {
        holder.bind(items[position], clickListener)
    }

    fun updateItems(newItems: List<RequirementItem>) {
        items = newItems
        // Rebinds every row with no diffing.
        notifyDataSetChanged()
    }

    inner class AcceptRequirementsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(requirementItem: RequirementItem, clickListener: KnockoutRequirementClickListener) {
            itemView.findViewById<TextView>(R.id.tvOption).text = requirementItem.title
            itemView.findViewById<CheckBox>(R.id.cbOption).isChecked = requirementItem.isChecked
            // A checkbox toggles itself before this listener runs, so handleItemClick reads the
            // new state.
            itemView.findViewById<CheckBox>(R.id.cbOption).setOnClickListener {

                handleItemClick(requirementItem, clickListener)
            }
            itemView.findViewById<LinearLayout>(R.id.llMultiChoice).setOnClickListener {
                // A row tap does not reach the checkbox, so its state is flipped here first, for
                // example from unchecked to checked, before being copied into the item.
                itemView.findViewById<CheckBox>(R.id.cbOption).isChecked = itemView.findViewById<CheckBox>(R.id.cbOption).isChecked.not()
                handleItemClick(requirementItem, clickListener)
            }
        }

        fun handleItemClick(
            requirementItem: RequirementItem,
            clickListener: KnockoutRequirementClickListener
        ) {
            // Mutates the shared item object itself, and the listener receives that same instance.
            requirementItem.isChecked = itemView.findViewById<CheckBox>(R.id.cbOption).isChecked
            clickListener.onKnockoutClicked(requirementItem)
        }
    }

    interface KnockoutRequirementClickListener {
        fun onKnockoutClicked(
            requirementItem: RequirementItem
        )
    }

}
