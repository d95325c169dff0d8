/*
 * Describes one list row with a title, subtitle and icon, and fills a recycled item_action_item
 * view from those values whenever the adapter calls bind.
 */
package com.teldaria.bluecrew.ui.base.items

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.ui.base.extensions.setOnItemClick
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem

data class ActionItem(
    val id: Int,
    val title: String,
    val subTitle: String,
    val icon: Int
) : RvItem {

    override val itemViewRes: Int = R.layout.item_action_item
    /**
     * Taken straight from id, so two items that share an id report the same stable id.
     */
    override val stableId: Long = id.toLong()

    override fun bind(view: View, clickListener: View.OnClickListener?) {
        val clRoot: ConstraintLayout = view.findViewById(R.id.clActionItem)
        // The listener goes on the root layout together with id, so the whole row carries the
        // click.
        clRoot.setOnItemClick(id, clickListener)
        view.findViewById<TextView>(R.id.tvTitle).text = title
        view.findViewById<TextView>(R.id.tvSubTitle).text = subTitle
        view.findViewById<ImageView>(R.id.ivIcon).setImageDrawable(drawable(icon))
    }
}
