/*
 * Binds one week-schedule row: the item's fields fill the title, icon, date and shift-time views,
 * and the workdays flags style seven day labels. Each working day gets white text and a background
 * chosen from its neighbours, so a run of consecutive days draws as one joined shape, and
 * non-working days get slate text and no background. The start-date label is saved in the view's
 * tag so a reused view can switch between interview and regular layouts.
 */
package com.teldaria.bluecrew.ui.base.items

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.ui.base.extensions.array
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.string
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem
import kotlinx.android.synthetic.main.item_week2.view.*

data class WeekItem2(
    val id: Int,
    val title: String,
    val titleIcon: Int,
    val dateText: String,
    val startDate: String,
    val endDate: String,
    val shiftTime: String,
    val workdays: List<Boolean>,
    val isInterview: Boolean
) : RvItem {

    override val itemViewRes = R.layout.item_week2
    override val stableId = id.toLong()

    override fun bind(view: View, clickListener: View.OnClickListener?) {
        view.tvTitleText.text = title
        view.ivTextIcon.setImageDrawable(
            drawable(titleIcon)
        )
        view.tvStartDateText.text = startDate
        if (isInterview) {
            // The label is saved only the first time, so the original text survives repeated
            // interview binds on a reused view.
            if (view.tvStartDate.tag == null) view.tvStartDate.tag = view.tvStartDate.text
            view.tvStartDate.text = view.string(R.string.date)
            // 4 is View.INVISIBLE: the end-date views are hidden but keep their space, so the
            // row's layout does not shift.
            view.tvEndDate.setVisibility(4)
            view.tvEndDateText.setVisibility(4)
        } else {
            (view.tvStartDate.tag as? CharSequence)?.let { view.tvStartDate.text = it }
            view.tvEndDate.visibility = View.VISIBLE
            view.tvEndDateText.visibility = View.VISIBLE
            view.tvEndDateText.text = endDate
        }
        view.tvShiftTimeText.text = shiftTime


        // Abbreviations are read as Sunday to Saturday at indices 0 to 6, so the array needs at
        // least seven entries.
        val days = view.array(R.array.week_abbrs)

        view.sunday.text = days[0]
        view.monday.text = days[1]
        view.tuesday.text = days[2]
        view.wednesday.text = days[3]
        view.thursday.text = days[4]
        view.friday.text = days[5]
        view.saturday.text = days[6]

        // workdays uses the same Sunday-first order, and neighbour reads such as workdays[1],
        // workdays[5] and i ± 1 assume it has seven entries.
        for (i in workdays.indices) {
            if (i == 0 && workdays[0]) {
                view.sunday.setTextColor(view.color(R.color.white))
                if (workdays[1])
                    view.sunday.background = drawable(R.drawable.bg_week_selected_day_left)
                else
                    view.sunday.background = drawable(R.drawable.bg_week_selected_day_single)
            } else if (i == 6 && workdays[6]) {
                view.saturday.setTextColor(view.color(R.color.white))
                if (workdays[5])
                    view.saturday.background = drawable(R.drawable.bg_week_selected_day_right)
                else
                    view.saturday.background = drawable(R.drawable.bg_week_selected_day_single)
            } else if (!workdays[i]) {
                val viewById = view.findViewById<TextView>(getViewId(i))
                viewById.background = null
                viewById.setTextColor(viewById.color(R.color.slate))
            } else {
                // Only indices 1 to 5 reach this branch, so both neighbours exist.
                if (!(i == 6 || i == 0)) {
                    view.findViewById<TextView>(getViewId(i)).setTextColor(view.color(R.color.white))
                    // For example, with workdays [F,T,T,T,F,F,F], Monday gets the left cap,
                    // Tuesday the middle and Wednesday the right cap.
                    if (workdays[i - 1] && workdays[i] && workdays[i + 1]) {
                        view.findViewById<TextView>(getViewId(i)).background = drawable(R.drawable.bg_week_selected_day_middle)
                    } else if (workdays[i - 1] && workdays[i]) {
                        view.findViewById<TextView>(getViewId(i)).background = drawable(R.drawable.bg_week_selected_day_right)
                    } else if (workdays[i] && workdays[i + 1]) {
                        view.findViewById<TextView>(getViewId(i)).background = drawable(R.drawable.bg_week_selected_day_left)
                    } else {
                        view.findViewById<TextView>(getViewId(i)).background = drawable(R.drawable.bg_week_selected_day_single)
                        // A day with no working neighbours gets the single shape, and setWidth
                        // sets its width to 32 pixels.
                        view.findViewById<TextView>(getViewId(i)).setWidth(32)
                    }
                }
            }
        }

    }

    // Day-of-week view ids come from the terminal module's resources
    private fun getViewId(position: Int): Int = when (position) {
        // Positions outside 0 to 6 map to -1.
        0 -> com.teldaria.terminal.R.id.sunday
        1 -> com.teldaria.terminal.R.id.monday
        2 -> com.teldaria.terminal.R.id.tuesday
        3 -> com.teldaria.terminal.R.id.wednesday
        4 -> com.teldaria.terminal.R.id.thursday
        5 -> com.teldaria.terminal.R.id.friday
        6 -> com.teldaria.terminal.R.id.saturday
        else -> -1
    }

    // Returns the index of the last working day in the run that begins at start. With
    // [F,T,T,T,F,F,F] and start 1, it returns 3. If start is past the end of the list, it returns
    // start unchanged.
    private fun getEnd(start: Int): Int {
        var end = start

        for (i in start until workdays.size) {
            if (!workdays[i]) {
                end = i - 1
                return end
            }

            if (i == workdays.size - 1) {
                end = i
                return end
            }
        }

        return end
    }

}
