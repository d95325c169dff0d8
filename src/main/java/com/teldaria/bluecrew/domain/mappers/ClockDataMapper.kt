/*
 * Builds the display models for an accepted shift: the clock-in, clock-out and meal-break rows
 * (Clocksheets.Clocksheet) and the status line (PostAcceptModel.StatusText), from a Job, its
 * Workshift and a list of Timestamps. All functions sit in a companion object and share no state.
 * They do read the current time through Calendar.getInstance(), so the same inputs can give
 * different results at different moments. The offline variants decide whether the worker has
 * clocked in or out from the timestamp list, and the others use the Workshift's clockIn and
 * clockOut fields. generateStatusTextInfo hands off to getTodayStatusTextInfo or
 * getPastShiftStatusTextInfo, while generateOfflineStatusTextInfo decides everything itself.
 */
package com.teldaria.bluecrew.domain.mappers

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.enums.HoursStatus
import com.teldaria.bluecrew.data.extensions.addHours
import com.teldaria.bluecrew.data.extensions.addMinutes
import com.teldaria.bluecrew.data.extensions.dayOfYear
import com.teldaria.bluecrew.data.extensions.daysFromDate
import com.teldaria.bluecrew.data.extensions.formatDate
import com.teldaria.bluecrew.data.extensions.formatTime
import com.teldaria.bluecrew.data.extensions.hoursFromDate
import com.teldaria.bluecrew.data.extensions.isToday
import com.teldaria.bluecrew.data.extensions.isTomorrow
import com.teldaria.bluecrew.data.extensions.minutesFromDate
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.data.models.Timestamp
import com.teldaria.bluecrew.data.models.Workshift
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.models.PostAcceptModel
import com.teldaria.bluecrew.ui.base.extensions.clockInText
import com.teldaria.bluecrew.ui.screens.postacceptv2.Clocksheets
import java.util.Calendar

/**
 * Only holds a companion object, so every mapper is called as ClockDataMapper.name(...) without
 * creating an instance.
 */
class ClockDataMapper {
    companion object {
        /**
         * Builds the clock-in row from local timestamps. Whether the worker is clocked in comes
         * only from the list. The third Clocksheet argument, which carries showGeo in
         * getClockInTimesheetModel, is always false here.
         */
        fun getOfflineClockInTimesheetModel(
            job: Job,
            ws: Workshift,
            timestampList: List<Timestamp>
        ): Clocksheets.Clocksheet {
            // For a complete shift, a SHIFT_START timestamp is built from ws.clockIn, or from
            // ws.startTime when clockIn is null. Only its date is read below.
            val clockin = if (ws.isCompleteShift) {
                Timestamp(
                    ws.clockIn
                        ?: ws.startTime,
                    job.id.toString(),
                    ws.shift,
                    ClockType.SHIFT_START
                )
            } else {
                // For an incomplete shift, the first SHIFT_START in the list is used, and the
                // result is null if there is none.
                timestampList.firstOrNull { it.type == ClockType.SHIFT_START }
            }

            // Any count above zero counts as clocked in, so duplicate SHIFT_START entries change
            // nothing.
            val isClockIn = timestampList.count { it.type == ClockType.SHIFT_START } > 0
            // req turns true once the current time is after ws.endTime moved by
            // addMinutes(job.clockOutBuffer). It drives the button state and the colour.
            val req = ws.endTime.addMinutes(job.clockOutBuffer).before(Calendar.getInstance().time)
            val showRedBtn = ws.status == HoursStatus.MISSING_MISSING && req
            // The three cases: not clocked in with req true gives enabled true and no plus/minus.
            // Not clocked in with req false gives plus/minus shown and disabled. Clocked in gives
            // both false.
            val enabled = !isClockIn && req
            val showPlusMinus = !isClockIn && !req

            val text = when (isClockIn) {
                true -> string(R.string.clocked_in)
                false -> string(R.string.btn_clock_in)
            }
            val color = when (showRedBtn) {
                true -> R.color.siren
                false -> R.color.brand_blue
            }
            // When there is no timestamp or its date is null, ws.clockInText is shown instead.
            val time = clockin?.date?.formatTime() ?: ws.clockInText

            return Clocksheets.Clocksheet(text, time, false, showPlusMinus, enabled, color)
        }

        /**
         * Online clock-in row. Same layout as the offline one, but clocked-in state comes from
         * ws.clockIn, and the third argument reports whether a geolocation marker is needed.
         */
        fun getClockInTimesheetModel(job: Job, ws: Workshift, timestampList: List<Timestamp>): Clocksheets.Clocksheet {
            val clockin = if (ws.isCompleteShift) {
                Timestamp(
                    ws.clockIn
                        ?: ws.startTime,
                    job.id.toString(),
                    ws.shift,
                    ClockType.SHIFT_START
                )
            } else {
                timestampList.firstOrNull { it.type == ClockType.SHIFT_START }
            }

            val req = ws.endTime.addMinutes(job.clockOutBuffer).before(Calendar.getInstance().time)
            // A SHIFT_START held only in timestampList does not count here. While ws.clockIn stays
            // null, the button states treat the worker as not clocked in.
            val isClockIn = ws.clockIn != null
            val showRedBtn = ws.status == HoursStatus.MISSING_MISSING && req
            val enabled = !isClockIn && req
            // The marker shows only after clock-in when ws.isInOnsite is false.
            val showGeo = isClockIn && !ws.isInOnsite
            val showPlusMinus = !isClockIn && !req
            val text = when (isClockIn) {
                true -> string(R.string.clocked_in)
                false -> string(R.string.btn_clock_in)
            }

            val color = when (showRedBtn) {
                true -> R.color.siren
                false -> R.color.brand_blue
            }
            // The time may come from a list timestamp even while isClockIn is false, because the
            // time and the flags read different sources.
            val time = clockin?.date?.formatTime() ?: ws.clockInText

            return Clocksheets.Clocksheet(text, time, showGeo, showPlusMinus, enabled, color)
        }

        /**
         * Offline clock-out row. Clocked-out state comes from SHIFT_END entries in the list. With
         * no time available, the row shows an empty string rather than a fallback text.
         */
        fun getOfflineClockOutTimesheetModel(
            job: Job,
            ws: Workshift,
            timestampList: List<Timestamp>
        ): Clocksheets.Clocksheet {
            val clockout = if (ws.isCompleteShift) {
                Timestamp(
                    ws.clockOut
                        ?: ws.endTime,
                    job.id.toString(),
                    ws.shift,
                    ClockType.SHIFT_END
                )
            } else {
                timestampList.firstOrNull { it.type == ClockType.SHIFT_END }
            }
            // Any SHIFT_END entry, including duplicates, marks the shift as clocked out.
            val isClockOut = timestampList.count { it.type == ClockType.SHIFT_END } > 0
            val req = ws.endTime.addMinutes(job.clockOutBuffer).before(Calendar.getInstance().time)
            val enabled = !isClockOut && req
            val showPlusMinus = !isClockOut && !req

            val text = when (isClockOut) {
                true -> string(R.string.clocked_out)
                false -> string(R.string.btn_clock_out)
            }
            // The colour checks ws.clockOut and not the list. A list-only clock-out with a passed
            // deadline therefore stays siren. Without ws.clockOut, a complete shift is siren even
            // before req turns true.
            val color = when (ws.clockOut != null) {
                true -> R.color.slate
                false -> {
                    if (ws.isCompleteShift || req) {
                        R.color.siren
                    } else {
                        R.color.slate
                    }
                }
            }
            // An empty time stands in for a missing SHIFT_END or a null date.
            val time = clockout?.date?.formatTime() ?: ""

            return Clocksheets.Clocksheet(text, time, false, showPlusMinus, enabled, color)
        }

        /**
         * Online clock-out row. Clocked-out state comes from ws.clockOut, and the geolocation flag
         * follows ws.isOutOnsite.
         */
        fun getClockOutTimesheetModel(job: Job, ws: Workshift, timestampList: List<Timestamp>):
                Clocksheets.Clocksheet {
            val clockout = if (ws.isCompleteShift) {
                Timestamp(
                    ws.clockOut
                        ?: ws.endTime,
                    job.id.toString(),
                    ws.shift,
                    ClockType.SHIFT_END
                )
            } else {
                timestampList.firstOrNull { it.type == ClockType.SHIFT_END }
            }

            val req = ws.endTime.addMinutes(job.clockOutBuffer).before(Calendar.getInstance().time)
            // Here the same field drives both isClockOut and the colour below, so a recorded
            // clock-out always gives slate with enabled false.
            val isClockOut = ws.clockOut != null
            val enabled = !isClockOut && req
            val showPlusMinus = !isClockOut && !req
            // The marker shows only once clocked out and when ws.isOutOnsite is false.
            val showGeo = isClockOut && !ws.isOutOnsite
            val text = when (isClockOut) {
                true -> string(R.string.clocked_out)
                false -> string(R.string.btn_clock_out)
            }

            // Example: clockOut null, shift not complete, deadline not passed gives slate. Once
            // req turns true, the same shift gives siren.
            val color = when (ws.clockOut != null) {
                true -> R.color.slate
                false -> if (ws.isCompleteShift || req) {
                    R.color.siren
                } else {
                    R.color.slate
                }
            }
            val time = clockout?.date?.formatTime() ?: ""

            return Clocksheets.Clocksheet(text, time, showGeo, showPlusMinus, enabled, color)
        }

        /**
         * Meal-break row. It shows the recorded break span, the planned ws.lunch minutes, or an
         * empty prompt when no break exists. The enabled slot is filled with the red-button flag.
         */
        fun getLunchTimesheetModel(
            job: Job, ws: Workshift,
            timestampList: List<Timestamp>
        ): Clocksheets.Clocksheet {
            // count covers both LUNCH_START and LUNCH_END entries. It is only used to decide
            // whether any break was recorded at all.
            val count = timestampList.count {
                it.type == ClockType.LUNCH_START ||
                        it.type == ClockType.LUNCH_END
            }

            val req = ws.endTime.addMinutes(job.clockOutBuffer).before(Calendar.getInstance().time)
            // Both checks need exactly one entry, so two LUNCH_START entries make inProgress false
            // and the span is not shown.
            val inProgress = timestampList.count { it.type == ClockType.LUNCH_START } == 1
            val completed = timestampList.count { it.type == ClockType.LUNCH_END } == 1
            var time: String? = null

            // A span is only formatted when there is exactly one start and one end. Otherwise time
            // stays null and the planned minutes are used.
            if (inProgress && completed) {

                val lunchStart = timestampList.firstOrNull { it.type == ClockType.LUNCH_START }
                val lunchEnd = timestampList.firstOrNull { it.type == ClockType.LUNCH_END }

                // The let runs only when lunchStart has a date. formatTime gets the end date,
                // which may be null.
                time = lunchStart?.date?.let { lunchStart.date?.formatTime(lunchEnd?.date) }
            }

            // noLunch needs both no lunch timestamps and ws.lunch equal to 0. A planned break with
            // no timestamps still counts as a lunch.
            val noLunch = count == 0 && ws.lunch == 0
            val showPlusMinus = noLunch && !req
            // With no lunch at all, the row turns red and enabled once the deadline passes. Before
            // that it offers plus/minus.
            val showRedBtn = noLunch && req

            val text = string(R.string.meal_break)
            val color = if (showRedBtn) R.color.siren else R.color.slate

            // Example: no timestamps and ws.lunch 30 gives string(R.string.mins, 30). One start
            // and one end give the formatted span.
            val lunchText = when (noLunch) {
                true -> ""
                false -> time ?: string(R.string.mins, ws.lunch)
            }

            // showRedBtn fills the same slot that receives enabled in the clock rows, so the
            // button is enabled only in the red state.
            return Clocksheets.Clocksheet(
                text,
                lunchText,
                false,
                showPlusMinus,
                showRedBtn,
                color
            )
        }

        /**
         * Status text for offline use, chosen from the shift's started/ended flags and the local
         * timestamps, without reading ws.status.
         */
        fun generateOfflineStatusTextInfo(
            ws: Workshift,
            timestampList: List<Timestamp>
        ): PostAcceptModel.StatusText {
            // A new builder is made for each call. Every text here starts with two spaces.
            val builder = StringBuilder()
            return when {
                ws.hasShiftStarted && !ws.hasShiftEnded -> when {
                    // A running shift with no timestamps of any kind reads NOT STARTED, with no
                    // icon (0).
                    timestampList.isEmpty() -> PostAcceptModel.StatusText(
                        status = builder.append("  ").append("NOT STARTED").toString(),
                        icon = 0,
                        textColor = R.color.siren
                    )
                    // While running, any SHIFT_END already recorded reads completed. Otherwise any
                    // other timestamp means in progress.
                    timestampList.count { it.type == ClockType.SHIFT_END } > 0 -> {
                        PostAcceptModel.StatusText(
                            status = builder.append("  ").append("SHIFT COMPLETED").toString(),
                            icon = R.drawable.ic_check_blue,
                            textColor = R.color.brand_blue
                        )
                    }
                    else -> {
                        PostAcceptModel.StatusText(
                            status = builder.append("  ").append("IN PROGRESS").toString(),
                            icon = R.drawable.ic_alarm_bell,
                            textColor = R.color.brand_blue
                        )
                    }
                }
                // After the shift ends, the result depends only on whether at least one SHIFT_END
                // exists.
                ws.hasShiftStarted && ws.hasShiftEnded -> {
                    if (timestampList.count { it.type == ClockType.SHIFT_END } < 1) {
                        PostAcceptModel.StatusText(
                            status = builder.append("  ").append("INCOMPLETE").toString(),
                            icon = R.drawable.ic_status_red_x,
                            textColor = R.color.siren
                        )
                    } else {
                        PostAcceptModel.StatusText(
                            status = builder.append("  ").append("SHIFT COMPLETED").toString(),
                            icon = R.drawable.ic_check_blue,
                            textColor = R.color.brand_blue
                        )
                    }
                }
                else -> {
                    // Reached whenever hasShiftStarted is false, whatever the timestamp list
                    // holds.
                    PostAcceptModel.StatusText(
                        status = builder.append("  ").append("NO SHOW").toString(),
                        icon = R.drawable.ic_status_red_x,
                        textColor = R.color.siren
                    )
                }
            }
        }

        /**
         * Picks the status line for an accepted job. Branch order matters: application and standby
         * win over any timing, then today, the next 24 hours, tomorrow, later days, and finally
         * the past-shift rules.
         */
        @Suppress("LongMethod")
        fun generateStatusTextInfo(ws: Workshift, job: Job): PostAcceptModel.StatusText {
            val builder = StringBuilder()
            val now = Calendar.getInstance()
            // This is the shift's start time with its year and day of year replaced by today's,
            // keeping the time of day. daysUntilStart is then the whole days between the start date
            // and today.
            val startTimeToday = Calendar.getInstance()
            startTimeToday.time = ws.startTime
            startTimeToday[Calendar.YEAR] = now[Calendar.YEAR]
            startTimeToday[Calendar.DAY_OF_YEAR] = now.dayOfYear
            val daysUntilStart = ws.startTime.daysFromDate(startTimeToday.time)
            val startsAfterCurrentTime = ws.startTime.after(now.time)
            // True only for a future start less than 24 by hoursFromDate. Since the isToday branch
            // is tested first, this mostly catches starts early on the next calendar day, which
            // then get a countdown before the isTomorrow check.
            val startDateIsToday = if (startsAfterCurrentTime) {
                ws.startTime.hoursFromDate(now.time) < 24
            } else {
                //it started
                false
            }

            return when {
                // Applications and standby jobs ignore the shift times entirely. They use platinum
                // text and no icon.
                job.isApplication -> {
                    PostAcceptModel.StatusText(
                        status = builder.append("YOU'VE APPLIED").toString(),
                        icon = 0,
                        textColor = R.color.platinum
                    )
                }
                job.isStandby -> {
                    PostAcceptModel.StatusText(
                        status = builder.append("ON THE WAITLIST").toString(),
                        icon = 0,
                        textColor = R.color.platinum
                    )
                }
                // If the start or the end falls today, the decision moves to
                // getTodayStatusTextInfo, which branches on ws.status.
                ws.startTime.isToday() || ws.endTime.isToday() -> {
                    getTodayStatusTextInfo(ws, job)
                }
                // Hours are hoursFromDate minus one, and minutes are 61 minus minutesFromDate
                // between now shifted by those hours and the start. Example: with hoursFromDate 5
                // and a minute difference of 21, it reads STARTS IN 4 HOURS 40 MIN.
                startDateIsToday -> {
                    PostAcceptModel.StatusText(
                        status = builder.append(
                            "STARTS IN ${ws.startTime.hoursFromDate(now.time) - 1} HOURS "
                        )
                            .append("${60 + 1 - now.time.addHours(
                                ws.startTime.hoursFromDate(now.time)
                            ).minutesFromDate(ws.startTime)} MIN").toString(),
                        icon = 0,
                        textColor = R.color.brand_blue
                    )
                }
                // Shows the localized starts-tomorrow text, unlike the hard-coded English of the
                // other branches.
                ws.startTime.isTomorrow() -> {
                    PostAcceptModel.StatusText(
                        status = builder.append(string(R.string.rec_starts_tomorrow)).toString(),
                        icon = 0,
                        textColor = R.color.brand_blue
                    )
                }
                // More than seven days away shows the start date itself instead of a count.
                daysUntilStart > 7 -> {
                    PostAcceptModel.StatusText(
                        status = builder.append("${ws.startTime.formatDate(ws.startTime)}").toString(),
                        icon = 0,
                        textColor = R.color.brand_blue
                    )
                }
                // daysUntilStart of 0 or 1 that matched no branch above, or a negative one, falls
                // through to the past-shift status.
                daysUntilStart in 2..7 -> {
                    PostAcceptModel.StatusText(
                        status = builder.append("STARTS IN $daysUntilStart DAYS").toString(),
                        icon = 0,
                        textColor = R.color.brand_blue
                    )
                }
                else -> getPastShiftStatusTextInfo(ws, job)
            }
        }

        /**
         * Status line for a shift that starts or ends today, driven by ws.status. Only
         * MISSING_MISSING also looks at the clock.
         */
        fun getTodayStatusTextInfo(ws: Workshift, job: Job):
                PostAcceptModel.StatusText {
            val builder = StringBuilder()
            val now = Calendar.getInstance()

            // A status with no branch of its own falls to the NOT STARTED text in siren.
            return when (ws.status) {
                // Nothing is clocked yet, so the text counts down to the start or reports that the
                // start has passed.
                HoursStatus.MISSING_MISSING -> {

                    when {
                        // More than 60 minutes ahead shows hours and minutes, and 60 or under shows
                        // minutes only. A start already passed reads NOT STARTED.
                        ws.startTime.minutesFromDate(now.time) > 60 &&
                                now.time.before(ws.startTime) -> {
                            PostAcceptModel.StatusText(
                                status = builder.append(
                                    "STARTS IN ${ws.startTime.hoursFromDate(
                                        now.time
                                    ) - 1} HOURS "
                                )
                                    .append("${60 + 1 - now.time.addHours(
                                        ws.startTime.hoursFromDate(
                                            now.time
                                        )
                                    ).minutesFromDate(ws.startTime)} MIN")
                                    .toString(),
                                icon = 0,
                                textColor = R.color.brand_blue
                            )
                        }
                        // Example: with a minute difference of 26 after shifting now by
                        // hoursFromDate hours, it reads STARTS IN 35 MIN.
                        ws.startTime.minutesFromDate(now.time) <= 60 &&
                                now.time.before(ws.startTime) -> {
                            PostAcceptModel.StatusText(
                                status = builder.append("STARTS IN ${61 - now.time.addHours(
                                    ws.startTime.hoursFromDate(
                                        now.time
                                    )
                                ).minutesFromDate(ws.startTime)} MIN")
                                    .toString(),
                                icon = 0,
                                textColor = R.color.brand_blue
                            )
                        }
                        else -> {
                            PostAcceptModel.StatusText(
                                status = builder.append("NOT STARTED").toString(),
                                icon = 0,
                                textColor = R.color.siren
                            )
                        }
                    }
                }
                // An excused day shows the blue check like a completed shift.
                HoursStatus.DAY_OFF -> {
                    PostAcceptModel.StatusText(
                        status = builder.append("  ").append("SHIFT EXCUSED").toString(),
                        icon = R.drawable.ic_check_blue,
                        textColor = R.color.brand_blue
                    )
                }
                // Clocked in but not yet out, whether on site or off site, reads IN PROGRESS with
                // the alarm-bell icon.
                HoursStatus.ONSITE_MISSING,
                HoursStatus.OFFSITE_MISSING -> {
                    PostAcceptModel.StatusText(
                        status = builder.append("  ").append("IN PROGRESS").toString(),
                        icon = R.drawable.ic_alarm_bell,
                        textColor = R.color.brand_blue
                    )
                }
                // Every combination of a clock-in and a clock-out, plus APPROVED, counts as done
                // whatever the location.
                HoursStatus.ONSITE_ONSITE,
                HoursStatus.ONSITE_OFFSITE,
                HoursStatus.OFFSITE_ONSITE,
                HoursStatus.OFFSITE_OFFSITE,
                HoursStatus.APPROVED -> {
                    // Interview jobs drop the word SHIFT.
                    PostAcceptModel.StatusText(
                        status = builder.append("  ")
                            .append(if (!job.isInterview) "SHIFT COMPLETED" else "COMPLETED")
                            .toString(),
                        icon = R.drawable.ic_check_blue,
                        textColor = R.color.brand_blue
                    )
                }
                else -> {
                    PostAcceptModel.StatusText(
                        status = builder.append("NOT STARTED").toString(),
                        icon = 0,
                        textColor = R.color.siren
                    )
                }
            }
        }

        /**
         * Status line for shifts that are not today and not upcoming within seven days, judged
         * from ws.status. Texts here start with one space instead of two.
         */
        fun getPastShiftStatusTextInfo(ws: Workshift, job: Job):
                PostAcceptModel.StatusText {
            val builder = StringBuilder()

            return when {
                // A clock-in without a clock-out on a past shift reads INCOMPLETE rather than in
                // progress.
                ws.status == HoursStatus.ONSITE_MISSING || ws.status == HoursStatus.OFFSITE_MISSING -> {
                    PostAcceptModel.StatusText(
                        status = builder.append(" ").append("INCOMPLETE").toString(),
                        icon = R.drawable.ic_status_red_x,
                        textColor = R.color.siren
                    )
                }
                // MISSING_MISSING counts as a no-show only when the start time has already passed.
                ws.status == HoursStatus.NO_SHOW || (ws.status == HoursStatus.MISSING_MISSING &&
                        ws.startTime.before(Calendar.getInstance().time)) ->
                    PostAcceptModel.StatusText(
                        status = builder.append(" ").append("NO SHOW").toString(),
                        icon = R.drawable.ic_status_red_x,
                        textColor = R.color.siren
                    )
                // The same set of completed statuses as in getTodayStatusTextInfo, with the same
                // interview wording.
                ws.status == HoursStatus.ONSITE_ONSITE ||
                        ws.status == HoursStatus.ONSITE_OFFSITE ||
                        ws.status == HoursStatus.OFFSITE_ONSITE ||
                        ws.status == HoursStatus.OFFSITE_OFFSITE ||
                        ws.status == HoursStatus.APPROVED -> {
                    PostAcceptModel.StatusText(
                        status = builder
                                .append(" ")
                                .append(
                                    if (job.isInterview) {
                                        "COMPLETED"
                                    } else "SHIFT COMPLETED"
                                )
                                .toString(),
                        icon = R.drawable.ic_check_blue,
                        textColor = R.color.brand_blue
                    )
                }
                else -> {
                    // Every other status, including DAY_OFF and MISSING_MISSING with a start still
                    // ahead, reads SHIFT COMPLETED with the check icon.
                    PostAcceptModel.StatusText(
                        status = builder.append(" ").append("SHIFT COMPLETED").toString(),
                        icon = R.drawable.ic_check_blue,
                        textColor = R.color.brand_blue
                    )
                }
            }
        }
    }
}
