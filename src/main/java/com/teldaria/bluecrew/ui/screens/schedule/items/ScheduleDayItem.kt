/*
 * A schedule list row for one day that picks the today or regular layout, then fills in the day
 * name and number. Inside the row's ConstraintLayout it keeps exactly one sub-view per shift. It
 * reuses existing children, inflates any that are missing and removes extras from the end, then
 * binds each shift to its view. Sub-views are placed by top margin from the day number, 72dp per
 * shift, and an optional interview sub-item sits below the last shift.
 */
package com.teldaria.bluecrew.ui.screens.schedule.items

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.models.Day
import com.teldaria.bluecrew.domain.extensions.dp
import com.teldaria.bluecrew.ui.base.extensions.inflate

data class ScheduleDayItem(
    override val day: Day,
    val dayName: String,
    val shifts: List<ScheduleSubItem.Shift>,
    val hasInterview: Boolean,
    val isToday: Boolean
) : ScheduleItem {

    override val itemViewRes =
        if (isToday) R.layout.item_schedule_today else R.layout.item_schedule_day

    /**
     * Derived from the day alone, so a row for the same day keeps its id when its shifts change.
     */
    override val stableId = day.hashCode().toLong()

    /**
     * Today's layout uses a smaller start margin and no end margin; other days use 72dp and 16dp.
     */
    private val marStart = dp(if (isToday) 56 else 72)

    private val marEnd = if (isToday) 0 else dp(16)

    override fun bind(view: View, clickListener: View.OnClickListener?) {

        view.findViewById<TextView>(com.teldaria.terminal.R.id.tvDayName).text = dayName

        view.findViewById<TextView>(com.teldaria.terminal.R.id.tvDayNumber).text = day.day.toString()

        // The lookup is optional, so a layout without this view is skipped; the text shows only
        // when the day has no shifts.
        view.findViewById<TextView?>(R.id.tvNoWorkToday)?.isVisible = shifts.isEmpty()

        val clParent =
            view.findViewById<ConstraintLayout>(if (isToday) R.id.clScheduleToday else R.id.clScheduleDay)

        val interviewItem =
            clParent.children.findLast { it.id == com.teldaria.terminal.R.id.bInterviewSubItem }

        // Only children with the sub-item id are counted, so the interview view and other labels
        // are never reused as shift views.
        val subItems = clParent.children.filter { it.id == com.teldaria.terminal.R.id.clScheduleItem }.toMutableList()

        val subItemsSize = subItems.size

        val shiftsSize = shifts.size

        // Reuse existing sub-item views, inflating or removing to match the shift count
        if (subItemsSize < shiftsSize) {

            for (i in subItemsSize until shiftsSize) {
                val subView = clParent.inflate(shifts[i].itemViewRes, true)
                updateParams(subView, i)
                subItems.add(subView)
            }

        } else if (subItemsSize > shiftsSize) {
            // Surplus views are taken from the end, so the remaining views keep their positions
            // and margins.
            val removeItems = subItems.takeLast(subItemsSize - shiftsSize)
            for (removeItem in removeItems) {
                clParent.removeView(removeItem)
                subItems.remove(removeItem)
            }
        }

        for (i in 0 until shiftsSize) {
            // After the adjustment, subItems and shifts have the same length, so index i pairs
            // each shift with one view.
            shifts[i].bind(subItems[i], clickListener)
        }

        // Without an interview the old view is removed; with one, it is either repositioned or
        // inflated fresh, and is always placed below all shifts.
        if (!hasInterview) {

            if (interviewItem != null) clParent.removeView(interviewItem)

        } else if (interviewItem != null) {

            updateParams(interviewItem, shifts.size)

            // Binding is given the whole row view, not the interview view itself.
            ScheduleSubItem.Interview(isToday).bind(view, clickListener)

        } else {
            val newInterviewSubItem = ScheduleSubItem.Interview(isToday)

            val newInterviewView =
                clParent.inflate(newInterviewSubItem.itemViewRes, true)

            updateParams(newInterviewView, shifts.size)

            newInterviewSubItem.bind(view, clickListener)
        }

    }

    private fun updateParams(view: View, shiftsAbove: Int) {

        val clParams = view.layoutParams as ConstraintLayout.LayoutParams

        clParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID

        clParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID

        clParams.topToTop = com.teldaria.terminal.R.id.tvDayNumber

        clParams.marginStart = marStart

        clParams.marginEnd = marEnd

        // For example, with two shifts above, the margin is dp(152); the first shift sits at
        // dp(8).
        clParams.topMargin = dp((shiftsAbove * 72) + 8)

        view.layoutParams = clParams

    }

    /**
     * Day rows show no distance themselves, so this does nothing.
     */
    override fun updateDistance(distance: String) {}

}
