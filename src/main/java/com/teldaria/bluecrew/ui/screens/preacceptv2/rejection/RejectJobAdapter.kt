/*
 * Shows each rejection reason string as one row and reports a tapped row's text to the
 * RejectClickListener given at construction. The list is replaced as a whole through updateItems,
 * and each bound row keeps its own reason in its click handler.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2.rejection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldaria.bluecrew.R

import kotlinx.android.synthetic.main.item_reject_reason.view.*

class RejectJobAdapter(
    private val rejectClickListener: RejectClickListener
) : RecyclerView.Adapter<RejectJobAdapter.RejectJobViewHolder>() {

    var items = listOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RejectJobViewHolder {
        return RejectJobViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_reject_reason, parent, false)
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RejectJobViewHolder, position: Int) {
        holder.bind(items[position], rejectClickListener)
    }

    // Swaps in the new list and redraws every row with no diffing, so even an identical list
    // rebinds all rows.
    fun updateItems(newList: List<String>) {
        items = newList
        notifyDataSetChanged()
    }

    inner class RejectJobViewHolder (view: View) : RecyclerView.ViewHolder(view) {

        fun bind(reason: String, rejectClickListener: RejectClickListener) = with(itemView) {
            tvRejectReason.text = reason
            // The lambda captures this position's reason, so a recycled holder gets a fresh
            // listener on each bind.
            clRejectItem.setOnClickListener { rejectClickListener.onRejectClicked(reason) }
        }
    }

    interface RejectClickListener {
        fun onRejectClicked(reason: String)
    }
}
