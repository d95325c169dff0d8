/*
 * Binds one shift of one job on a manager's schedule to a recycler row, with colors, visibility
 * flags and preformatted strings all computed before the item is built. The adapter sorts items
 * with compareTo, identifies rows by stableId and calls bind to fill a recycled view. The
 * companion object keeps one icon drawable per status type, shared by every item, and fills each
 * cache on the first bind that needs it.
 */
package com.teldaria.bluecrew.ui.screens.mgrschedule

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.models.Day
import com.teldaria.bluecrew.ui.base.extensions.drawable
import com.teldaria.bluecrew.ui.base.extensions.setDrawables
import com.teldaria.bluecrew.ui.base.extensions.setOnItemClick
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem
import kotlinx.android.synthetic.main.item_mgr_schedule.view.*
import java.util.Date
import kotlin.comparisons.compareBy

/**
 * Immutable row model; visibility fields hold View constants such as View.GONE or View.VISIBLE and
 * are applied to views unchanged.
 */
data class MgrScheduleItem(
    val colorBackground: Int,
    val colorDateText: Int,
    val colorText: Int,
    val day: Day,
    val dayNumberVisibility: Int = View.GONE,
    val dayOfWeek: String,
    val hasConfirmedWorkers: Boolean = false,
    val jobId: Int,
    val jobTitle: String,
    val marginBottom: Int = 0,
    val marginTop: Int = 0,
    val shift: Int,
    val showDetailsVisibility: Int = View.GONE,
    val startTime: Date,
    val timeRange: String = "",
    val workerCount: String = "",
    val workerCountVisibility: Int = View.GONE,
    val workersOnLunch: String = "",
    val workersClockedIn: String = "",
    val workersClockedOut: String = ""
) : RvItem {
    override val itemViewRes = R.layout.item_mgr_schedule

    /**
     * Built from job and shift, so the same shift keeps its id across rebuilt lists; for example,
     * jobId 12 and shift 3 hash the string "12|3".
     */
    override val stableId = "$jobId|$shift".hashCode().toLong()

    /**
     * Sorts by start time, then by title for equal times; any other RvItem type compares as equal,
     * which leaves mixed-type ordering to the sort.
     */
    override fun compareTo(other: RvItem) =
        when (other) {
            is MgrScheduleItem -> compareBy<MgrScheduleItem> { it.startTime }.thenBy { it.jobTitle }.compare(this, other)
            else -> 0
        }

    override fun bind(view: View, clickListener: View.OnClickListener?) {
        //set margins
        view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Keeps the row's existing left and right margins and replaces only top and bottom;
            // the cast above fails if the parent does not supply MarginLayoutParams.
            setMargins(leftMargin, marginTop, rightMargin, marginBottom)
        }

        //set day column visibility
        view.tvDayNumber.visibility = dayNumberVisibility
        // Day name and number share one visibility flag, so the day column shows or hides as a
        // whole.
        view.tvDayName.visibility = dayNumberVisibility

        //set day column text only when shown
        if (dayNumberVisibility == View.VISIBLE) {
            //set day text and colors
            view.tvDayName.text = dayOfWeek
            view.tvDayName.setTextColor(colorDateText)
            // Writes only the day-of-month number held by day.
            view.tvDayNumber.text = day.day.toString()
            view.tvDayNumber.setTextColor(colorDateText)
        }

        //set background color
        view.background.setColorFilter(colorBackground, PorterDuff.Mode.SRC)

        //set job details
        view.tvJobTime.text = timeRange
        view.tvJobTitle.setTextColor(colorText)
        view.tvJobTitle.text = jobTitle

        //set worker count
        view.tvWorkerCount.visibility = workerCountVisibility
        view.tvWorkerCount.text = workerCount
        view.tvWorkerCount.setDrawables(getWorkerDrawable(view))

        //set details container
        view.tvClockedIn.visibility = showDetailsVisibility
        view.tvClockedIn.text = workersClockedIn
        view.tvClockedIn.setDrawables(getClockedInDrawable(view))
        view.tvClockedOut.visibility = showDetailsVisibility
        view.tvClockedOut.text = workersClockedOut
        view.tvClockedOut.setDrawables(getClockedOutDrawable(view))
        view.tvLunch.visibility = showDetailsVisibility
        view.tvLunch.text = workersOnLunch
        view.tvLunch.setDrawables(getLunchDrawable(view))

        //handle item click
        view.setOnItemClick(stableId, clickListener)

    }

    /**
     * Icons are loaded once and reused for every item and bind, instead of being rebuilt per row.
     */
    companion object {
        private var workerDrawable: Drawable? = null
        private fun getWorkerDrawable(view: View): Drawable? {
            // On an empty cache the icon is built from the passing view with Color.WHITE and
            // stored by apply; a null result is stored as null, so the next call tries again.
            return workerDrawable ?: view.drawable(R.drawable.ic_supervisor_account_24dp, Color.WHITE)
                .apply {
                    workerDrawable = this
                }
        }

        private var clockedInDrawable: Drawable? = null
        private fun getClockedInDrawable(view: View): Drawable? {
            return clockedInDrawable ?: view.drawable(R.drawable.ic_alarm_on_24dp, Color.WHITE)
                .apply {
                    clockedInDrawable = this
                }
        }

        private var clockedOutDrawable: Drawable? = null
        private fun getClockedOutDrawable(view: View): Drawable? {
            return clockedOutDrawable ?: view.drawable(R.drawable.ic_alarm_off_24dp, Color.WHITE)
                .apply {
                    clockedOutDrawable = this
                }
        }

        private var lunchDrawable: Drawable? = null
        private fun getLunchDrawable(view: View): Drawable? {
            return lunchDrawable ?: view.drawable(R.drawable.ic_restaurant_menu_24dp, Color.WHITE)
                .apply {
                    lunchDrawable = this
                }
        }
    }
}
