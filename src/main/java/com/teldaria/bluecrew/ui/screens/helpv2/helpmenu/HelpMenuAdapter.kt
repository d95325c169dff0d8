/*
 * Shows the help menu rows and calls itemClick with the row tapped. The row list and the unread
 * count are replaced wholesale through the two update methods, and each of them redraws every row.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.helpmenu

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.ui.screens.help.items.HelpMenuItem
import kotlinx.android.synthetic.main.item_help_menu.view.*

/**
 * Rows of the help menu. A topic group shows its icon in front of the title; the support
 * conversations row shows its icon at the end, after the number of unread conversations.
 */
class HelpMenuAdapter(private val itemClick: (HelpMenuItem) -> Unit) :
    RecyclerView.Adapter<HelpMenuAdapter.HelpMenuItemHolder>() {

    private var helpMenuItemList = listOf<HelpMenuItem>()
    // Kept for the whole adapter but drawn only on rows without a submenu.
    private var unreadConversations = 0

    inner class HelpMenuItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(helpMenuItem: HelpMenuItem) {
            itemView.tvHelpMenuTitle.text = helpMenuItem.title
            // Each branch sets every icon and badge view because a holder can be reused for a row
            // of the other kind.
            if (helpMenuItem.hasSubmenu) {
                itemView.ivHelpMenuIcon.setImageResource(helpMenuItem.icon)
                itemView.ivHelpMenuIcon.visible()
                itemView.ivHelpMenuEndIcon.gone()
                itemView.tvHelpMenuUnread.gone()
            } else {
                itemView.ivHelpMenuIcon.gone()
                itemView.ivHelpMenuEndIcon.setImageResource(helpMenuItem.icon)
                itemView.ivHelpMenuEndIcon.visible()
                // A count of 0 or below hides the badge; a count of 3 shows the text 3.
                if (unreadConversations > 0) {
                    itemView.tvHelpMenuUnread.text = unreadConversations.toString()
                    itemView.tvHelpMenuUnread.visible()
                } else {
                    itemView.tvHelpMenuUnread.gone()
                }
            }
            // Set again on each bind so a reused holder reports the item it now shows.
            itemView.setOnClickListener { itemClick(helpMenuItem) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelpMenuItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_help_menu, parent, false)
        return HelpMenuItemHolder(view)
    }

    override fun onBindViewHolder(holder: HelpMenuItemHolder, position: Int) {
        holder.bind(helpMenuItemList[position])
    }

    override fun getItemCount(): Int = helpMenuItemList.size

    // No diff is computed, so every row is redrawn after a list change.
    fun updateHelpMenuItemList(helpMenuItems: List<HelpMenuItem>) {
        helpMenuItemList = helpMenuItems
        notifyDataSetChanged()
    }

    // Rebinds all rows, although only rows without a submenu show the count.
    fun updateUnreadConversations(count: Int) {
        unreadConversations = count
        notifyDataSetChanged()
    }
}
