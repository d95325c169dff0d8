/*
 * Turns a list of jobs into the rows of the schedule list and into a map from day keys to day
 * colors. Each shift that is not hidden, and is not a past standby shift, becomes a Shift sub-item
 * carrying color, distance, status, icon, progress and time text. These sub-items are grouped by
 * day, and each group then becomes one day row whose color is worked out from its shifts and
 * written into the color map. Upcoming and find rows are added when their conditions hold, and the
 * list is sorted before it is returned. While scanning, the mapper also reports today's regular or
 * terminal job to the view.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.HoursStatus
import com.teldaria.bluecrew.data.enums.JobTime
import com.teldaria.bluecrew.data.extensions.addToGroup
import com.teldaria.bluecrew.data.extensions.displayDayOfWeek
import com.teldaria.bluecrew.data.extensions.formatTime
import com.teldaria.bluecrew.data.models.Day
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.data.util.SparseArray
import com.teldaria.bluecrew.domain.extensions.plural
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.services.Gps
import com.teldaria.bluecrew.ui.base.enums.DayColor
import com.teldaria.bluecrew.ui.base.extensions.clockInText
import com.teldaria.bluecrew.ui.base.extensions.clockOutText
import com.teldaria.bluecrew.ui.base.extensions.coordinates
import com.teldaria.bluecrew.ui.base.extensions.defaultColor
import com.teldaria.bluecrew.ui.base.util.Span
import com.teldaria.bluecrew.ui.screens.schedule.items.ScheduleDayItem
import com.teldaria.bluecrew.ui.screens.schedule.items.ScheduleFindItem
import com.teldaria.bluecrew.ui.screens.schedule.items.ScheduleItem
import com.teldaria.bluecrew.ui.screens.schedule.items.ScheduleSubItem
import com.teldaria.bluecrew.ui.screens.schedule.items.ScheduleUpcomingItem

/**
 * Keeps no state between calls; the view supplies the user that every branch reads and receives
 * today's job.
 */
class ScheduleMapper(private val view: ScheduleContract.View) {

    fun toScheduleItems(
        jobs: List<Job>,
        numOfRecJobs: Int
    ): Pair<List<ScheduleItem>, SparseArray<DayColor>> {

        // Every comparison below uses this one Day, so the whole mapping works from a single
        // notion of today.
        val today = Day()

        val dayStates = SparseArray<DayColor>()

        // Today is marked orange even when no shift falls on it, so the color map always has an
        // entry for today.
        dayStates.put(today.toDayInt(), DayColor.ORANGE)

        // Fall back to the user's home address when no GPS fix is available
        val currentGps = Gps.currentLocation?.coordinates ?: view.user.address.coordinates

        val currentTime = System.currentTimeMillis()

        // Keyed by Day, so shifts from different jobs that fall on the same day land in one group.
        val dayToShifts = linkedMapOf<Day, MutableList<ScheduleSubItem.Shift>>()
        for (job in jobs) {

            // Computed once per job and shared by all of its shifts; it is null for jobs that have
            // already ended or that have no coordinates.
            val distanceText = if (job.endTime.time >= currentTime) {
                job.address.coordinates?.milesFrom(currentGps)?.plus(" mi")
            } else {
                null
            }

            for (shift in job.shifts) {

                // These checks run before the hidden and standby filters, so a hidden shift today
                // still reports its job to the view.
                if (shift.day == today && !job.isTerminal) {
                    view.setTodaysJob(job)
                }

                if (shift.day == today && job.isTerminal) {
                    view.setTerminalJob(job)
                }

                if (shift.status == HoursStatus.HIDDEN) {
                    continue
                }

                // Past standby shifts are left out entirely; future and current standby shifts
                // stay and are shown grey.
                if (shift.day.before(today) && job.isStandby) {
                    continue
                }

                val jobTime = shift.jobTime(job)

                val shiftDay = shift.day

                // Standby wins over approved, and approved wins over timing: an approved
                // non-standby shift today is GREEN, not ORANGE.
                val dayColor: DayColor = if (job.isStandby) {
                    DayColor.GREY
                } else if (shift.status == HoursStatus.APPROVED) {
                    DayColor.GREEN
                } else {
                    if (shift.day == today) {
                        DayColor.ORANGE
                    } else if (jobTime == JobTime.CURRENT) {
                        DayColor.ORANGE
                    } else if (jobTime == JobTime.FUTURE) {
                        DayColor.BLUE
                    } else {
                        shift.defaultColor
                    }
                }

                val shiftDistanceText =
                    if (jobTime != JobTime.PAST && !job.isStandby && shift.status != HoursStatus.DAY_OFF) {
                        distanceText
                    } else {
                        null
                    }

                // Past or approved shifts show their pay; other shifts show a day-off, applied or
                // standby label, or nothing.
                val statusText = if (jobTime != JobTime.PAST && shift.status != HoursStatus.APPROVED) {
                    if (shift.status == HoursStatus.DAY_OFF) {
                        string(R.string.day_off)
                    } else if (job.isStandby && job.isApplication) {
                        string(R.string.applied)
                    } else if (job.isStandby) {
                        string(R.string.standby)
                    } else {
                        null
                    }
                } else {
                    shift.pay
                }

                // A past shift whose default color is red gets the error icon even when it is
                // approved, because this check comes first.
                val icon = if (jobTime == JobTime.PAST && shift.defaultColor == DayColor.RED) {
                    R.drawable.ic_error_24dp
                } else if (shift.status == HoursStatus.APPROVED) {
                    R.drawable.ic_check_circle_24dp
                } else {
                    R.drawable.ic_circle_chevron_right_18dp
                }

                val externalId = job.externalId

                // Only a current non-standby shift shows its own progress; every other shift uses
                // the fixed 10000.
                val progress = if (jobTime == JobTime.CURRENT && !job.isStandby) {
                    shift.progress
                } else {
                    10000
                }

                val shiftNumber = shift.shift

                val shiftStartTime = shift.startTime.time

                // For past shifts the order matters: no-show comes first, then missing timestamps,
                // which applies when the status is MISSING_MISSING or when both clock values are
                // null. Only after that is the clock-in to clock-out range shown.
                val timeText = if (job.isStandby || shift.status == HoursStatus.DAY_OFF) {
                    null
                } else if (jobTime != JobTime.PAST) {
                    shift.startTime.formatTime(shift.endTime)
                } else if (shift.status == HoursStatus.NO_SHOW) {
                    string(R.string.no_show)
                } else if (shift.status == HoursStatus.MISSING_MISSING || shift.clockIn == null && shift.clockOut == null) {
                    string(R.string.missing_timestamps)
                } else {
                    Span().apply {
                        append(shift.clockInText)
                        append(" - ")
                        append(shift.clockOutText)
                    }.toString()
                }

                // Users on an interview see the job title instead of the company name.
                val title = if (view.user.isOnInterview) {
                    job.title
                } else {
                    job.companyName
                }
                val workshift = ScheduleSubItem.Shift(
                    dayColor,
                    shiftDistanceText,
                    statusText,
                    icon,
                    externalId,
                    progress,
                    shiftNumber,
                    shiftStartTime,
                    timeText,
                    title
                )

                dayToShifts.addToGroup(shiftDay, workshift)

            }

        }

        // When any shift exists, today always gets a row, even an empty one, so the day item can
        // show its no-work text.
        if (dayToShifts.isNotEmpty() && dayToShifts[today] == null) {
            dayToShifts[today] = mutableListOf()
        }

        val items = mutableListOf<ScheduleItem>()

        for ((day, shifts) in dayToShifts) {

            // Orders the shifts within a day using Shift's own ordering before they are shown.
            shifts.sort()

            // The same key format as today's entry above, so today's ORANGE is simply written
            // again here.
            val dayState = day.toDayInt()
            // Red outranks blue; days made only of standby shifts are grey
            val dayColor = if (day == today) {
                DayColor.ORANGE
            } else if (shifts.any { it.dayColor == DayColor.RED }) {
                DayColor.RED
            } else if (shifts.any { it.dayColor == DayColor.BLUE }) {
                DayColor.BLUE
            } else if (shifts.all { it.dayColor == DayColor.GREY }) {
                DayColor.GREY
            } else if (day.before(today)) {
                DayColor.GREEN
            } else {
                DayColor.BLUE
            }

            dayStates.put(dayState, dayColor)

            val dayName = day.toCalendar().displayDayOfWeek

            // The interview flag needs at least one shift, so today's empty row never shows the
            // interview sub-item.
            items.add(
                ScheduleDayItem(
                    day,
                    dayName,
                    shifts,
                    view.user.isOnInterview && shifts.isNotEmpty(),
                    day == today
                )
            )

        }

        // The upcoming marker is built from today and is added only when some day row lies after
        // today.
        if (items.isNotEmpty() && items.any { it.day.after(today) }) {
            items.add(ScheduleUpcomingItem(today))
        }

        // The find row needs an active user, at least one shift, recommended jobs and completed
        // onboarding; for interview users it also needs at least one row. Its text depends on the
        // user: interview users get a fixed string, others a plural count such as 3 jobs.
        if (!view.user.isInactive && dayToShifts.isNotEmpty() && numOfRecJobs > 0 && (!view.user.isOnInterview || items.isNotEmpty()) && !view.user.needsCompleteOnboarding) {

            val findText = if (view.user.isOnInterview) {
                string(R.string.find_other_interview)
            } else {
                plural(
                    R.plurals.fill_schedule_jobs_available,
                    numOfRecJobs,
                    numOfRecJobs
                )
            }

            items.add(ScheduleFindItem(today, findText))
        }

        // Places the upcoming and find rows among the day rows according to ScheduleItem's
        // ordering.
        items.sort()

        return Pair(items, dayStates)

    }

}
