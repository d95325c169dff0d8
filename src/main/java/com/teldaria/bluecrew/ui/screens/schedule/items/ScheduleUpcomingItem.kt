/*
 * A schedule row that marks a day's upcoming section; it supplies only a layout and an id, and it
 * binds nothing.
 */
package com.teldaria.bluecrew.ui.screens.schedule.items

import android.view.View
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.models.Day
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem

class ScheduleUpcomingItem(override val day: Day) : ScheduleItem {

    /**
     * An offset of two keeps this id apart from the find row for the same day and sorts it after
     * that row.
     */
    override val stableId = (day.hashCode() + 2).toLong()

    override val itemViewRes = R.layout.item_schedule_upcoming

    override fun bind(view: View, clickListener: View.OnClickListener?) {
    }

    override fun areContentsTheSame(other: RvItem) = other is ScheduleUpcomingItem

    override fun updateDistance(distance: String) {
    }
}
