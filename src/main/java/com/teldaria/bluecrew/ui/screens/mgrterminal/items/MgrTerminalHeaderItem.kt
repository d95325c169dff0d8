/*
 * Renders the header row of the manager terminal's worker list, with one sort button per column. A
 * button is highlighted and given an arrow when the current sort type is one of its column's two
 * directions. bind applies this to all five buttons and attaches the shared click listener.
 */
package com.teldaria.bluecrew.ui.screens.mgrterminal.items

import android.util.Size
import android.view.View
import android.widget.Button

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.WorkerSortType
import com.teldaria.bluecrew.domain.extensions.dp
import com.teldaria.bluecrew.ui.base.extensions.setDrawables
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem
import kotlinx.android.synthetic.main.item_mgr_terminal_header.view.*

data class MgrTerminalHeaderItem(val sortType: WorkerSortType): RvItem {
    // A constant id, so every header instance shares the same stable id.
    override val stableId: Long = 0

    override val itemViewRes: Int = R.layout.item_mgr_terminal_header

    override fun bind(view: View, clickListener: View.OnClickListener?) {
        with(view){
            setupButton(bSortName, WorkerSortType.NAME_ASC, WorkerSortType.NAME_DESC, clickListener)
            setupButton(bSortJob, WorkerSortType.JOB_ASC, WorkerSortType.JOB_DESC, clickListener)
            setupButton(bSortClockedInTime, WorkerSortType.CLOCK_IN_ASC, WorkerSortType.CLOCK_IN_DESC, clickListener)
            setupButton(bSortClockedOutTime, WorkerSortType.CLOCK_OUT_ASC, WorkerSortType.CLOCK_OUT_DESC, clickListener)
            setupButton(bSortStatus, WorkerSortType.STATUS_ASC, WorkerSortType.STATUS_DESC, clickListener)
        }
    }

    private fun setupButton(button: Button, caseUp: WorkerSortType, caseDown: WorkerSortType, clickListener: View.OnClickListener?){
        // Example: with JOB_DESC, only bSortJob is activated and gets the downward arrow, while
        // the other four get 0 instead of an arrow.
        button.isActivated = sortType == caseUp
                || sortType == caseDown
        button.setDrawables(when(sortType){
            caseUp -> R.drawable.ic_arrow_upward_24dp
            caseDown -> R.drawable.ic_arrow_downward_24dp
            else -> 0
        }, size = iconSize)
        button.setOnClickListener(clickListener)
    }

    // The header always sorts ahead of any other item
    override fun compareTo(other: RvItem): Int {
        // Two headers compare as equal.
        return if(other is MgrTerminalHeaderItem) 0
        else -1
    }

    companion object{
        /**
         * Built once on first access, then shared by every header item.
         */
        internal val iconSize: Size by lazy { Size(dp(20), dp(20)) }
    }
}
