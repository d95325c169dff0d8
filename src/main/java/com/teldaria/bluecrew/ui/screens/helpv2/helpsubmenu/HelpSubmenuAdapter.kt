/*
 * Shows a list of help detail items in a RecyclerView, drawing each entry as a title header or as
 * a clickable row according to its isHeader flag. The whole list is swapped at once through
 * updateHelpSummenuItemList, which redraws every row. For each position, getItemViewType picks the
 * type, onCreateViewHolder inflates the matching holder, and onBindViewHolder fills it from the
 * same list. Taps on non-header rows go to the callback passed to the constructor.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.helpsubmenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.invisible
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.ui.screens.help.items.HelpItem

class HelpSubmenuAdapter(private val itemClick: (HelpItem.HelpMasterDetailItem) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var helpSubitemList = listOf<HelpItem.HelpMasterDetailItem>()

    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_ITEM = 1
    }

    inner class HelpSubmenuTitleHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(helpSubmenuTitleItem: HelpItem.HelpMasterDetailItem) {
            itemView.findViewById<TextView>(R.id.tvTextTitle).text = helpSubmenuTitleItem.title
        }
    }

    inner class HelpSubmenuItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(
            helpSubmenuItem: HelpItem.HelpMasterDetailItem,
            position: Int,
            clickListener: (HelpItem.HelpMasterDetailItem) -> Unit
        ) {
            itemView.findViewById<TextView>(R.id.tvText).text = helpSubmenuItem.title
            // The top divider shows only when this row is the first entry of the whole list, not
            // the first row after a header. For example, a list of [header, item, item] shows no
            // top divider on any row.
            if (position == 0) {
                itemView.findViewById<View>(R.id.divider_top).visible()
            } else {
                itemView.findViewById<View>(R.id.divider_top).invisible()
            }
            // The listener is set again on every bind because holders are reused for other
            // positions, so a tap always reports the item currently bound.
            itemView.setOnClickListener { clickListener(helpSubmenuItem) }
        }
    }

    override fun getItemCount(): Int {
        return helpSubitemList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // getItemViewType only returns 0 or 1, so the else branch throws only for a view type this
        // adapter never produces.
        return when (viewType) {
            TYPE_HEADER -> {
                val view =
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.help_menu_subitem_title, parent, false)
                HelpSubmenuTitleHolder(view)
            }
            TYPE_ITEM -> {
                val view =
                    LayoutInflater
                        .from(parent.context)
                        .inflate(R.layout.help_menu_subitem, parent, false)
                HelpSubmenuItemHolder(view)
            }
            else -> throw IllegalArgumentException()
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val listItem = helpSubitemList[position]
        // The holder class follows from getItemViewType at the same position. The when has no
        // else, so any other holder type is left unbound.
        when (holder) {
            is HelpSubmenuTitleHolder -> holder.bind(listItem)
            is HelpSubmenuItemHolder -> holder.bind(listItem, position, itemClick)
        }
    }

    fun updateHelpSummenuItemList(helpItems: List<HelpItem.HelpMasterDetailItem>) {
        helpSubitemList = helpItems
        // Every row is rebound, whatever changed in the new list.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // An entry with isHeader true gets the title layout, and all others get the clickable item
        // layout.
        return when (helpSubitemList[position].isHeader) {
            true -> TYPE_HEADER
            false -> TYPE_ITEM
        }
    }
}
