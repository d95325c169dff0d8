/*
 * Shows a question's answer choices as tappable cards and reports selection changes to a
 * SelectionListener, in single- or multi-choice mode. Each view holder keeps its own cbSelected
 * flag, seeded from ChoiceModel.isSelected on bind and flipped by taps. The adapter never writes
 * back to the ChoiceModel objects, so the listener is where selections are kept. In single-choice
 * mode the adapter remembers the holder last selected, so it can unmark it when another card is
 * tapped.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.models.ChoiceModel

class SignupChoiceAdapter(
    var items: List<ChoiceModel>,
    private val isMultiChoice: Boolean,
    private val selectionListener: SelectionListener
) :
    RecyclerView.Adapter<SignupChoiceAdapter.SingleChoiceViewHolder>() {
    private var selectedPosition = 0
    /**
     * Holder whose card currently shows as selected in single-choice mode; it is set on bind for
     * pre-selected items and on taps.
     */
    private var selectedViewHolder: SingleChoiceViewHolder? = null

    class SingleChoiceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvOption: TextView = view.findViewById(R.id.tvOptionTitle)
        val cbChoiceCard: ConstraintLayout = view.findViewById(R.id.clChoice)
        val clChoice: ConstraintLayout = view.findViewById(R.id.clChoice)
        /**
         * Selection state for the row this holder is bound to, reset from the model on every bind.
         */
        var cbSelected = false
        /**
         * Swaps the card's background drawable and text color between the selected look (white
         * text) and the unselected one (slate text). It changes appearance only.
         */
        fun setChoiceSelected(isSelected: Boolean) {
            if (isSelected) {
                cbChoiceCard.background = drawable(R.drawable.bg_multichoice_selected)
                tvOption.setTextColor(color(R.color.white))
            } else {
                cbChoiceCard.background = drawable(R.drawable.bg_multichoice)
                tvOption.setTextColor(color(R.color.slate))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleChoiceViewHolder {
        val viewHolder = SingleChoiceViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.subitem_signup_choice_single, parent, false)
        )
        return viewHolder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: SingleChoiceViewHolder, position: Int) {
        holder.tvOption.text = items[position].answer
        holder.cbSelected = items[position].isSelected
        holder.setChoiceSelected(items[position].isSelected)
        // Pre-selected items are reported each time they are bound, including rebinds after
        // scrolling or updateList, so the listener may get the same onChoiceSelected more than
        // once.
        if (items[position].isSelected) {
            selectedViewHolder = holder
            selectionListener.onChoiceSelected(position, items[position])
        }
        holder.clChoice.setOnClickListener {
            // Multi-choice: each tap flips only this row. For example, tapping a selected row
            // sends onChoiceDeselected for it and leaves the other rows untouched.
            if (isMultiChoice) {
                holder.cbSelected = !holder.cbSelected
                holder.setChoiceSelected(holder.cbSelected)
                if (holder.cbSelected) {
                    selectionListener.onChoiceSelected(position, items[position])
                } else {
                    selectionListener.onChoiceDeselected(position, items[position])
                }
            } else {
                // Single-choice: the listener is told to clear first, and then the tapped row is
                // reported again, so the listener ends up holding at most this one choice.
                selectionListener.clearSelections()
                // Example: row 0 is shown selected and row 2 is tapped. Row 0's flag and look are
                // reset, row 2 flips from false to true, and onChoiceSelected(2, ...) is sent.
                if (selectedViewHolder != holder) {
                    selectedViewHolder?.cbSelected = false
                    selectedViewHolder?.setChoiceSelected(false)
                    selectedViewHolder = holder
                    selectedPosition = position
                    holder.cbSelected = !holder.cbSelected
                    holder.setChoiceSelected(holder.cbSelected)
                    if (holder.cbSelected) {
                        selectionListener.onChoiceSelected(position, items[position])
                    } else {
                        selectionListener.onChoiceDeselected(position, items[position])
                    }
                } else {
                    // Same choice tapped again: toggle it
                    selectedViewHolder = holder
                    selectedPosition = position
                    // A second tap flips the row back to false and sends onChoiceDeselected, so
                    // single-choice mode can be left with no selection.
                    holder.cbSelected = !holder.cbSelected
                    holder.setChoiceSelected(holder.cbSelected)
                    if (holder.cbSelected) {
                        selectionListener.onChoiceSelected(position, items[position])
                    } else {
                        selectionListener.onChoiceDeselected(position, items[position])
                    }
                }
            }
        }
    }

    fun updateList(newList: List<ChoiceModel>) {
        // Copies newList into a new list, so later changes to the caller's list don't reach the
        // adapter. notifyDataSetChanged then rebinds every row.
        items = newList.toMutableList()
        notifyDataSetChanged()
    }

    /**
     * Callbacks carry the adapter position and the ChoiceModel. clearSelections is sent only in
     * single-choice mode, before each tap's select or deselect.
     */
    interface SelectionListener {
        fun onChoiceSelected(position: Int, option: ChoiceModel)
        fun onChoiceDeselected(position: Int, option: ChoiceModel)
        fun clearSelections()
    }
}
