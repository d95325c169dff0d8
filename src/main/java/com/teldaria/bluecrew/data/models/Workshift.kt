package com.teldaria.bluecrew.data.models

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.HoursStatus
import com.teldaria.bluecrew.data.enums.JobTime
import com.teldaria.bluecrew.domain.extensions.string
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * hasShiftStarted and hasShiftEnded are computed once when the object is built and do not update
 * as time passes; progress and jobTime read the clock on every call.
 */
data class Workshift(
    var clockIn: Date?,
    var clockOut: Date?,
    val day: Day,
    val endTime: Date,
    val lunch: Int,
    val pay: String?,
    val shift: Int,
    val startTime: Date,
    val status: HoursStatus?,
    val isTimestampsConfirmed: Boolean?
) {

    // this shift has started (today or a previous date)
    val hasShiftStarted = startTime < Calendar.getInstance().time

    // this shift has ended (today or a previous date)
    val hasShiftEnded = endTime < Calendar.getInstance().time

    // IN menu: has tracking officially started? aka has your check in has been registered on site?
    // true if there are status like:
    // checkin/checkout was registered on site
    // there's a dispute in checkin/checkout
    // APPROVED, ONSITE_MISSING, ONSITE_OFFSITE, ONSITE_ONSITE
    val isInOnsite = when (status) {
        HoursStatus.ONSITE_ONSITE
        , HoursStatus.ONSITE_OFFSITE
        , HoursStatus.ONSITE_MISSING
        , HoursStatus.APPROVED
        -> true
        else -> false
    }

    // OUT menu: has tracking officially ended? aka has your check out been registered on site?
    // true if there's a status like:
    // checkin/checkout was registered on site
    // there's a dispute in checkin/checkout
    // APPROVED, ONSITE_ONSITE, OFFSITE_ONSITE
    var isOutOnsite = when (status) {
        HoursStatus.ONSITE_ONSITE
        , HoursStatus.OFFSITE_ONSITE
        , HoursStatus.APPROVED
        -> true
        else -> false
    }

    // complete shift (ended and complete)
    // true for status like
    // checkin/checkout was registered on site
    // there's a dispute on checkin/checkout
    // APPROVED, ONSITE_OFFSITE, ONSITE_ONSITE, OFFSITE_ONSITE, OFFSITE_OFFSITE
    var isCompleteShift = when (status) {
        HoursStatus.ONSITE_ONSITE
        , HoursStatus.OFFSITE_ONSITE
        , HoursStatus.ONSITE_OFFSITE
        , HoursStatus.OFFSITE_OFFSITE
        , HoursStatus.APPROVED
        -> true
        else -> false
    }

    // shift summary (if shift is complete or not)
    // true for status like
    // checkin/checkout was registered on site
    // there's a dispute on checkin/checkout
    // APPROVED, ONSITE_OFFSITE, ONSITE_ONSITE, OFFSITE_ONSITE, OFFSITE_OFFSITE, ONSITE_MISSING
    val shouldShowEndOfShiftSummary = when (status) {
        HoursStatus.ONSITE_ONSITE
        , HoursStatus.OFFSITE_ONSITE
        , HoursStatus.ONSITE_OFFSITE
        , HoursStatus.ONSITE_MISSING
        , HoursStatus.OFFSITE_OFFSITE
        , HoursStatus.APPROVED
        -> true
        else -> false
    }

    // if there's a problem in your check in and/or check out
    // true for status like
    // NO_SHOW
    // problem with checkin/checkout:
    // ONSITE_MISSING, MISSING_MISSING, OFFSITE_MISSING, ONSITE_OFFSITE, OFFSITE_ONSITE, OFFSITE_OFFSITE
    val needsContactSupport = when (status) {
        HoursStatus.NO_SHOW
        , HoursStatus.ONSITE_OFFSITE
        , HoursStatus.OFFSITE_ONSITE
        , HoursStatus.OFFSITE_OFFSITE
        , HoursStatus.ONSITE_MISSING
        , HoursStatus.OFFSITE_MISSING
        , HoursStatus.MISSING_MISSING
        -> true
        else -> false
    }

    /**
     * toHours truncates, so a 7h59m shift gives 7.
     */
    val shiftDuration = TimeUnit.MILLISECONDS.toHours(endTime.time - startTime.time)

    /**
     * The lazy delegate field is transient, so it is left out of serialization and rebuilt on
     * first access.
     */
    @delegate:Transient
    val timeRangeString: String by lazy {
        // A null status, or any status not listed, gives an empty string.
        when (status) {
            HoursStatus.APPROVED, HoursStatus.ONSITE_ONSITE -> "$clockIn - $clockOut"
            HoursStatus.OFFSITE_ONSITE -> "${string(R.string.offsite)} - $clockOut"
            HoursStatus.ONSITE_OFFSITE -> "$clockIn - ${clockOut ?: string(R.string.offsite)}"
            HoursStatus.OFFSITE_OFFSITE -> string(R.string.offsite)
            HoursStatus.MISSING_MISSING -> string(R.string.missing)
            HoursStatus.OFFSITE_MISSING -> "${string(R.string.offsite)} - ${string(R.string.missing)}"
            HoursStatus.ONSITE_MISSING -> "$clockIn - ${clockOut ?: string(R.string.missing)}"
            HoursStatus.DAY_OFF -> string(R.string.day_off)
            HoursStatus.NO_SHOW -> string(R.string.no_show)
            else -> ""
        }
    }

    /**
     * Progress is in hundredths of a percent, from 0 to 10000. Two hours into an 8 hour shift
     * gives 2500. The divisor is at least 1, so a shift whose end equals its start does not divide
     * by zero.
     */
    val progress: Int
        get() = ((10000 * (System.currentTimeMillis() - startTime.time)) / (endTime.time - startTime.time).coerceAtLeast(
            1
        )).toInt().coerceIn(0, 10000)

    fun jobTime(job: Job): JobTime {
        val now = System.currentTimeMillis()
        // The clock-in buffer is in minutes and is never less than 180. A buffer of 30 still opens
        // the window 3 hours before a 09:00 start, at 06:00.
        val timeFrom = startTime.time - (job.clockInBuffer.coerceAtLeast(180) * 60000L)
        // The clock-out buffer only extends the window while no clock-out has been recorded.
        val timeTo = endTime.time + if (clockOut == null) (job.clockOutBuffer * 60000L) else 0L
        // CURRENT is checked first, so the early buffer before startTime counts as CURRENT, not
        // FUTURE.
        return if (now in timeFrom..endTime.time || (now in timeFrom..timeTo && clockOut == null)) JobTime.CURRENT
        else if (startTime.time > now) JobTime.FUTURE
        else JobTime.PAST
    }
}
