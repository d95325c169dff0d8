/*
 * Renders a single button labelled with text and sends its clicks through setOnItemClick to the
 * listener passed at bind time. The id, widened to Long, doubles as stableId, so list identity
 * follows id.
 */
package com.teldaria.bluecrew.ui.screens.detail.items

import android.view.View

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.setOnItemClick
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem
import kotlinx.android.synthetic.main.item_leave_position.view.*

data class LeavePositionItem(val id: Int, val text: String) : RvItem {

    override val stableId: Long = id.toLong()

    override val itemViewRes: Int = R.layout.item_leave_position

    override fun bind(view: View, clickListener: View.OnClickListener?) {
        view.bLeavePosition.text = text
        view.bLeavePosition.setOnItemClick(13, clickListener)
    }

}
