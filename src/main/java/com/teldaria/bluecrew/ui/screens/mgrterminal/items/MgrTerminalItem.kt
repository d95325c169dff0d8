/*
 * Holds one worker's row for a manager terminal list and serves as an RvItem, supplying the row
 * layout, a stable id, an ordering and view binding. compareTo picks a chain of keys from
 * sortType, with first and then last name as the final tie-breakers. bind fills the row's views
 * from the fields and sets bold type only on the text whose sortType check returns true. Rows are
 * compared only with other rows of the same class.
 */
package com.teldaria.bluecrew.ui.screens.mgrterminal.items

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.enums.WorkerSortType
import com.teldaria.bluecrew.ui.base.extensions.Typefaces
import com.teldaria.bluecrew.ui.base.extensions.dp
import com.teldaria.bluecrew.ui.base.extensions.loadCircularImage
import com.teldaria.bluecrew.ui.base.extensions.setOnItemClick
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem

import java.util.Date

/**
 * The Date fields drive sorting, while the preformatted text fields (timeInText, timeOutText,
 * jobTitleHours, name, status) are what the row displays.
 */
data class MgrTerminalItem(
    val bgColor: Int,
    val bgStrokeColor: Int,
    val clockType: ClockType?,
    val endTime: Date,
    val firstName: String,
    val imageUrl: String?,
    val isNoPhone: Boolean,
    val jobExternalId: String,
    val jobId: Int,
    val jobTitle: String,
    val jobTitleHours: String,
    val lastName: String,
    val lunchRemaining: Int,
    val minLunch: Int,
    val name: String,
    val shift: Int,
    val sortType: WorkerSortType,
    val startTime: Date,
    val status: String,
    val textColor: Int,
    val timeIn: Date?,
    val timeOut: Date?,
    val timeInText: String,
    val timeOutText: String,
    val workerExternalId: String,
    val workerId: Int
) : RvItem {
    override val itemViewRes: Int = R.layout.item_mgr_terminal

    /**
     * Packs workerId, jobId and shift into one Long. For example, workerId 1, jobId 2 and shift 3
     * give 2^38 + 2^12·2 + 3 = 274877915139. The parts stay separate only while shift is in
     * 0..4095 and jobId is below 2^26.
     */
    override val stableId: Long =
        (workerId.toLong() shl 38) + (jobId.toLong() shl 12) + shift

    /**
     * Any RvItem of another class compares as smaller, so this row ranks after it.
     */
    override fun compareTo(other: RvItem): Int {
        if (other !is MgrTerminalItem) return 1
        return when (sortType) {
            // The operands are swapped here, so for this "Bob" against other "Al" the result is
            // negative and Bob ranks first. Last names break ties the same way.
            WorkerSortType.NAME_ASC ->
                other.firstName.compareTo(firstName).takeIf { it != 0 } ?: other.lastName.compareTo(lastName)
            WorkerSortType.JOB_ASC -> {
                // Start time, end time and job title are compared with swapped operands, so later
                // values rank first. The final name tie-break uses natural order.
                other.startTime.compareTo(startTime)
                    .takeIf { it != 0 } ?: other.endTime.compareTo(endTime)
                    .takeIf { it != 0 } ?: other.jobTitle.compareTo(jobTitle)
                    .takeIf { it != 0 } ?: run {
                    firstName.compareTo(other.firstName).takeIf { it != 0 } ?: lastName.compareTo(other.lastName)
                }
            }
            // The same key chain as JOB_ASC, but with natural operand order throughout, so earlier
            // start times rank first.
            WorkerSortType.JOB_DESC ->
                startTime.compareTo(other.startTime)
                    .takeIf { it != 0 } ?: endTime.compareTo(other.endTime)
                    .takeIf { it != 0 } ?: jobTitle.compareTo(other.jobTitle)
                    .takeIf { it != 0 } ?: run {
                    firstName.compareTo(other.firstName).takeIf { it != 0 } ?: lastName.compareTo(other.lastName)
                }
            // Rows with no clock-in time go last in both directions. Among the rest, earlier times
            // rank first, and names settle equal times.
            WorkerSortType.CLOCK_IN_ASC ->
                sortWithEmptyToBottom(timeIn, other.timeIn, false)
                    .takeIf { it != 0 }
                    ?: firstName.compareTo(other.firstName).takeIf { it != 0 }
                    ?: lastName.compareTo(other.lastName)
            // Later clock-in times rank first here, and missing times still go last.
            WorkerSortType.CLOCK_IN_DESC ->
                sortWithEmptyToBottom(timeIn, other.timeIn, true)
                    .takeIf { it != 0 }
                    ?: firstName.compareTo(other.firstName).takeIf { it != 0 }
                    ?: lastName.compareTo(other.lastName)
            WorkerSortType.CLOCK_OUT_ASC ->
                sortWithEmptyToBottom(timeOut, other.timeOut, false)
                    .takeIf { it != 0 }
                    ?: firstName.compareTo(other.firstName).takeIf { it != 0 }
                    ?: lastName.compareTo(other.lastName)
            WorkerSortType.CLOCK_OUT_DESC ->
                sortWithEmptyToBottom(timeOut, other.timeOut, true)
                    .takeIf { it != 0 }
                    ?: firstName.compareTo(other.firstName).takeIf { it != 0 }
                    ?: lastName.compareTo(other.lastName)
            // Status is compared with swapped operands, so "OUT" ranks before "IN". Equal statuses
            // fall back to names in natural order.
            WorkerSortType.STATUS_ASC ->
                other.status.compareTo(status).takeIf { it != 0 } ?: run {
                    firstName.compareTo(other.firstName).takeIf { it != 0 } ?: lastName.compareTo(other.lastName)
                }
            WorkerSortType.STATUS_DESC ->
                status.compareTo(other.status).takeIf { it != 0 } ?: run {
                    firstName.compareTo(other.firstName).takeIf { it != 0 } ?: lastName.compareTo(other.lastName)
                }
            else -> {
                // Sort types without their own branch order rows by first name, then by last name.
                firstName.compareTo(other.firstName).takeIf { it != 0 } ?: lastName.compareTo(other.lastName)
            }
        }
    }

    // Null dates always sort after non-null ones, regardless of direction
    private fun sortWithEmptyToBottom(o1: Date?, o2: Date?, isDescending: Boolean) =
        when {
            // A null this-date returns 1, so that row sorts after the dated one.
            o1 == null && o2 != null -> 1
            o2 == null && o1 != null -> -1
            // Descending order is produced by swapping the operands rather than negating the
            // result.
            o1 != null && o2 != null -> if (isDescending) o2.compareTo(o1) else o1.compareTo(o2)
            else -> 0
        }

    /**
     * The background is styled only when it is a LayerDrawable holding a GradientDrawable under
     * bgTerminalShape; otherwise that step is silently skipped. The no-phone icon is dimmed to
     * 0.54 alpha only when clockType is non-null and isClockedIn is false, so a null clockType
     * keeps it fully opaque. The click is registered under stableId.
     */
    override fun bind(view: View, clickListener: View.OnClickListener?) {

        // get background
        (view.findViewById<ConstraintLayout>(R.id.clTerminalItem).background as? LayerDrawable)
            ?.findDrawableByLayerId(R.id.bgTerminalShape)
            ?.let { it as? GradientDrawable }
            ?.let { bg ->
                bg.setStroke(view.dp(2), bgStrokeColor)
                bg.setColor(bgColor)
            }

        // worker image
        view.findViewById<AppCompatImageView>(R.id.workerImage).loadCircularImage(imageUrl, 0.0f, R.drawable.ic_avatar_placeholder)

        // name
        view.findViewById<TextView>(R.id.tvName).highlightText(name, textColor, sortType.isName())

        // job title hours
        view.findViewById<TextView>(R.id.tvJobTitleHours).highlightText(jobTitleHours, textColor, sortType.isJobTitle())

        // time in
        view.findViewById<TextView>(R.id.tvClockedInTime).highlightText(timeInText, textColor, sortType.isClockIn())

        // time out
        view.findViewById<TextView>(R.id.tvClockedOutTime).highlightText(timeOutText, textColor, sortType.isClockOut())

        // status
        view.findViewById<TextView>(R.id.tvStatus).highlightText(status, textColor, sortType.isStatus())

        // no phone
        view.findViewById<AppCompatImageView>(R.id.iconNoPhone).isVisible = isNoPhone

        // dim the no-phone icon when not clocked in
        view.findViewById<AppCompatImageView>(R.id.iconNoPhone).alpha = if (clockType?.isClockedIn == false) .54f else 1f

        // on item click
        view.setOnItemClick(stableId, clickListener)
    }

    /**
     * Always sets the text, the colour and a typeface, so each column gets its typeface reset on
     * every bind instead of keeping bold type from an earlier sort.
     */
    private fun TextView.highlightText(text: String, textColor: Int, isHighlighted: Boolean) {
        this.text = text
        this.setTextColor(textColor)
        this.typeface = if (isHighlighted) Typefaces.REGULAR_BOLD else Typefaces.REGULAR
    }
}
