/*
 * Turns one snapshot of workshifts, jobs, workers, crews and clock timestamps into display rows
 * for a workforce screen, filtered by job title and by the group and tab ids held in tabs.
 * toMgrWorkforceItems walks each workshift and then each worker on it. It drops rows the active
 * tab excludes, then derives visibility flags, the icon, crew titles, lunch remaining and worked
 * hours from that worker's sorted timestamps for the shift. calcTotalHours pairs clock-ins with
 * clock-outs. The crew and job-title methods are plain projections of the same inputs.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import android.view.View
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.CancelReason
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.enums.Favorite
import com.teldaria.bluecrew.data.enums.ThumbRating
import com.teldaria.bluecrew.data.extensions.formatTime
import com.teldaria.bluecrew.data.extensions.isToday
import com.teldaria.bluecrew.data.models.Day
import com.teldaria.bluecrew.data.models.MgrCrew
import com.teldaria.bluecrew.data.models.MgrJob
import com.teldaria.bluecrew.data.models.MgrTimestamp
import com.teldaria.bluecrew.data.models.MgrWorker
import com.teldaria.bluecrew.data.models.MgrWorkshift
import com.teldaria.bluecrew.domain.extensions.string
import java.util.Date

/**
 * All inputs are fixed at construction, so a new mapper is needed whenever data, filter, tabs or
 * day change.
 */
class MgrWorkforceMapper(
    private val mgrWorkshifts: List<MgrWorkshift>,
    private val mgrJobs: List<MgrJob>,
    private val mgrWorkers: List<MgrWorker>,
    private val mgrCrews: List<MgrCrew>,
    private val timestamps: List<MgrTimestamp>,
    private val checkedWorkforceIds: List<String>,
    private val jobFilter: String,
    private val tabs: MgrWorkforcePresenter.Tabs,
    private val day: Day
) {

    /**
     * Crew workerIds hold worker externalIds, which is why membership checks below compare against
     * w.externalId rather than w.id.
     */
    fun toMgrWorkforceCrewItems(): List<MgrWorkforceCrewItem> =
        mgrCrews.map { c ->
            MgrWorkforceCrewItem(
                c.createdAt,
                c.id,
                c.title,
                c.workerIds
            )
        }

    fun toMgrWorkforceItems(): List<MgrWorkforceItem> {
        val mgrWorkforceItems = mutableListOf<MgrWorkforceItem>()
        // Rows are built with View.GONE for one element when day is after this value.
        val today = Day()
        // In the crews group, any tabId other than the all and favorite constants is treated as a
        // crew id.
        val (groupId, tabId) = tabs
        mgrWorkshifts.forEach { mgrWorkshift ->
            val job = mgrJobs.firstOrNull { it.id == mgrWorkshift.jobId } ?: return@forEach
            // A blank filter keeps every job; otherwise the title must match exactly.
            if (jobFilter.isBlank().not() && jobFilter != job.jobTitle) {
                return@forEach
            }
            // The sort uses MgrTimestamp's natural order, and later first/last lookups rely on it
            // to find the earliest clock-in and the latest state.
            val jobTimestamps = timestamps.asSequence()
                .filter { it.jobId == mgrWorkshift.jobId && it.shift == mgrWorkshift.shift }
                .sorted()
                .toList()
            // Only workers onsite or scheduled for this shift get a row; a worker listed solely in
            // offsite is skipped.
            mgrWorkers.forEach { w ->
                if (!mgrWorkshift.onsite.contains(w.id) &&
                    !mgrWorkshift.scheduled.any { it.id == w.id })
                    return@forEach

                if (groupId == R.id.bn_crews) {
                    if (when (tabId) {
                            R.string.tab_all -> true
                            R.string.tab_favorite -> w.favorite == Favorite.FAVORITE
                            else -> mgrCrews.firstOrNull { it.id == tabId }
                                ?.workerIds?.contains(w.externalId) == true
                        }.not()) return@forEach
                }

                // Workers missing from workerRatings count as UNRATED, so they appear under the
                // unrated tab.
                val rating = mgrWorkshift.workerRatings[w.id] ?: ThumbRating.UNRATED
                if (groupId == R.id.bn_ratings) {
                    // An unrecognised tab in the ratings group matches nobody, so no rows are
                    // produced.
                    if (when (tabId) {
                            R.string.tab_all -> true
                            R.string.tab_bad -> rating == ThumbRating.RATING_BAD
                            R.string.tab_good -> rating == ThumbRating.RATING_GOOD
                            R.string.tab_unrated -> rating == ThumbRating.UNRATED
                            else -> false
                        }.not()) return@forEach
                }

                val workerTimestamps = jobTimestamps.filter { it.workerId == w.id }
                // The newest stamp's type is the worker's current clock state; null means no
                // stamps, which the not-here tab selects.
                val timestampType = workerTimestamps.lastOrNull()?.type
                val isClockedIn = timestampType?.isClockedIn == true
                if (groupId == R.id.bn_timeclock) {
                    if (when (tabId) {
                            R.string.tab_all -> true
                            R.string.tab_in -> isClockedIn
                            R.string.tab_not_here -> timestampType == null
                            R.string.tab_on_lunch -> timestampType == ClockType.LUNCH_START
                            R.string.tab_out -> timestampType == ClockType.SHIFT_END
                            else -> false
                        }.not()
                    ) return@forEach
                }

                // Key used for the checked state, e.g. externalId "w7" and jobId "j3" give "w7j3",
                // so the same worker on two jobs gets two keys.
                val id = w.externalId.plus(mgrWorkshift.jobId)
                // groupId 0 hides crew titles too; INVISIBLE rather than GONE keeps their space in
                // the layout.
                val isCrewVisible = groupId != R.id.bn_hours && groupId != 0
                val isClockTimeVisible = groupId == R.id.bn_hours || groupId == R.id.bn_timeclock
                val isNoShowed = mgrWorkshift.offsite.any { it.id == w.id && it.reason == CancelReason.NO_SHOW }
                // The first matching branch wins, so a no-show overrides clock-state icons; 0
                // means no icon.
                val icon = when {
                    (groupId == R.id.bn_timeclock || groupId == R.id.bn_hours) &&
                            isNoShowed -> R.drawable.ic_password_masked
                    groupId == R.id.bn_timeclock -> when (timestampType) {
                        ClockType.LUNCH_END, ClockType.SHIFT_START -> R.drawable.ic_alarm_on_24dp
                        ClockType.LUNCH_START -> R.drawable.ic_restaurant_menu_24dp
                        ClockType.SHIFT_END -> R.drawable.ic_alarm_off_24dp
                        else -> 0
                    }
                    groupId == R.id.bn_ratings &&
                            rating == ThumbRating.RATING_BAD -> R.drawable.ic_thumb_down_24dp
                    groupId == R.id.bn_ratings &&
                            rating == ThumbRating.RATING_GOOD -> R.drawable.ic_thumb_up_24dp
                    groupId == R.id.bn_crews &&
                            w.favorite == Favorite.FAVORITE -> R.drawable.ic_favorite_24dp
                    else -> 0
                }
                // The icon slot stays visible when there is an icon, or when clock times show and
                // at least one stamp exists.
                mgrWorkforceItems.add(
                    MgrWorkforceItem(
                        isCrewVisible,
                        if (isCrewVisible) View.VISIBLE else View.INVISIBLE,
                        isClockedIn,
                        mgrCrews.filter { it.workerIds.contains(w.externalId) }.map { it.title },
                        if (day.after(today)) View.GONE else View.VISIBLE,
                        w.favorite,
                        if (groupId == R.id.bn_crews) View.VISIBLE else View.GONE,
                        if (isClockTimeVisible) View.VISIBLE else View.GONE,
                        if (icon == 0 && (!isClockTimeVisible || timestampType == null)) View.GONE else View.VISIBLE,
                        w.profileUrl,
                        checkedWorkforceIds.contains(id),
                        job.id,
                        job.externalId,
                        job.jobTitle,
                        job.calcLunchRemaining(
                            workerTimestamps,
                            w.id,
                            mgrWorkshift.shift
                        ),
                        job.minLunch,
                        w.name,
                        isNoShowed,
                        icon,
                        w.phone ?: "",
                        rating,
                        job.startDate.formatTime(job.endDate),
                        mgrWorkshift.shift,
                        workerTimestamps.firstOrNull { it.clockingIn }?.date
                            ?.let { start ->
                                start.formatTime(
                                    workerTimestamps.lastOrNull { it.clockingIn.not() }?.date
                                )
                            },
                        calcTotalHours(workerTimestamps),
                        timestampType,
                        workerTimestamps,
                        w.externalId,
                        w.id,
                        id
                    )
                )
            }
        }
        // Ordering comes from MgrWorkforceItem's own comparison.
        mgrWorkforceItems.sort()
        return mgrWorkforceItems
    }

    /**
     * Sums clocked-in time over consecutive in/out pairs and formats it rounded to a quarter hour;
     * an empty list gives "0.0" hours.
     */
    private fun calcTotalHours(timestamps: List<MgrTimestamp>): String {
        var lastClockIn: Date? = null
        var millis = 0L
        var isLastClockIn = false
        // A run of clock-ins keeps only the first as the start, and a clock-out not preceded by a
        // clock-in adds nothing.
        timestamps.forEach { ts ->
            if (ts.clockingIn && !isLastClockIn) {
                lastClockIn = ts.date
            } else if (ts.clockingIn.not() && isLastClockIn) {
                if (lastClockIn != null) {
                    // Adds the span from the last recorded clock-in to this clock-out.
                    millis += ts.date!!.time - lastClockIn!!.time
                }
            }
            isLastClockIn = ts.clockingIn
        }
        // A still-open clock-in counts up to now only when it happened today; an older open one
        // adds nothing.
        if (isLastClockIn && lastClockIn != null && lastClockIn!!.isToday()) {
            millis += System.currentTimeMillis() - lastClockIn!!.time
        }
        // Integer division drops leftover seconds.
        val minutes = millis / 60000
        // A negative total, e.g. a clock-out dated before its clock-in, yields an empty string.
        return if (minutes < 0) {
            ""
        } else {
            val hours = minutes / 60
            // Example: 172 minutes gives hours 2 and fraction 52, which rounds to 0.75, giving
            // "2.75"; 53 to 59 leftover minutes add a full hour.
            val minutesFraction = minutes % 60
            // Round the leftover minutes to the nearest quarter hour
            val quarterHour: Float = when (minutesFraction) {
                in 0..7 -> 0f
                in 8..22 -> 0.25f
                in 23..37 -> 0.5f
                in 38..52 -> 0.75f
                else -> 1f
            }
            // Long plus Float gives a Float, so whole hours format as "3.0".
            string(R.string.hours_today, (hours + quarterHour).toString())
        }
    }

    /**
     * Titles keep first-seen order, and these are the values the job filter compares against.
     */
    fun toMgrWorkforceJobTitles() =
        mgrJobs.asSequence()
            .map { it.jobTitle }
            .distinct()
            .toList()
}
