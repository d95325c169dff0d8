/*
 * A schedule row for one day that shows only a find-jobs button. Binding routes the button's click
 * through setOnItemClick, keyed by this row's stableId. It also puts a work icon tinted with the
 * primary color at the button's end and shows the given title.
 */
package com.teldaria.bluecrew.ui.screens.schedule.items

import android.view.View
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.models.Day
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.setDrawables
import com.teldaria.bluecrew.ui.base.extensions.setOnItemClick
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem
import kotlinx.android.synthetic.main.item_schedule_find.view.*

data class ScheduleFindItem(override val day: Day, private val title: String) : ScheduleItem {

    override val itemViewRes = R.layout.item_schedule_find

    // Adding one to the day's hash keeps this id apart from the upcoming row for the same day,
    // which adds two.
    override val stableId = (day.hashCode() + 1).toLong()

    override fun bind(view: View, clickListener: View.OnClickListener?) {
        view.bFindJobs.also { button ->
            button.setOnItemClick(stableId, clickListener)
            button.setDrawables(
                end = R.drawable.ic_work_24dp,
                tint = view.color(R.color.primary)
            )
            button.text = title
        }
    }

    // Any two find rows count as having the same content, whatever their title.
    override fun areContentsTheSame(other: RvItem) = other is ScheduleFindItem

    override fun updateDistance(distance: String) {
    }
}
