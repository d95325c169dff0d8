/*
 * Renders AdjustmentReasonItem rows in a RecyclerView and forwards taps to a listener supplied by
 * the owner. updateItems swaps the whole list and redraws every row. Each bound row shows its
 * item's title and unselected icon. On tap, it calls the listener first and then restyles itself
 * as selected.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.items.AdjustmentReasonItem
import kotlinx.android.synthetic.main.subitem_adjustment_reason.view.*

class AdjustmentReasonsAdapter(private val itemClickListener: (AdjustmentReasonItem) -> Unit) :
    RecyclerView.Adapter<AdjustmentReasonsAdapter.AdjustmentReasonViewHolder>() {

    // updateItems replaces this list as a whole. onBindViewHolder indexes into it by position, so
    // it should only change together with a notify call.
    var items = listOf<AdjustmentReasonItem>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdjustmentReasonViewHolder {
        return AdjustmentReasonViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.subitem_adjustment_reason, parent, false
            )
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AdjustmentReasonViewHolder, position: Int) {
        holder.bind(items[position], itemClickListener)
    }

    fun updateItems(newList: List<AdjustmentReasonItem>) {
        items = newList
        // Every row is redrawn, because no difference between the old and new lists is computed.
        notifyDataSetChanged()
    }

    inner class AdjustmentReasonViewHolder(view: View) :
        RecyclerView.ViewHolder(view) {

        fun bind(item: AdjustmentReasonItem, clickListener: (AdjustmentReasonItem) -> Unit) {
            itemView.tvTitle.text = item.title
            itemView.ivIcon.setImageDrawable(drawable(item.unselectedIcon))

            // The listener runs before the restyle. The selected icon, blue background and chalk
            // text color are applied to this row alone.
            itemView.setOnClickListener {
                clickListener(item)
                itemView.ivIcon.setImageDrawable(drawable(item.selectedIcon))
                itemView.clReason.background = drawable(R.drawable.blue_rectangle)
                itemView.tvTitle.setTextColor(color(R.color.chalk))
            }

        }
    }

}
