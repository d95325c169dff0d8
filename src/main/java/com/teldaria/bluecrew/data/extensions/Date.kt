/*
 * Extension helpers on Date for fixed-millisecond shifts, date and time formatting, relative-day
 * checks against the current clock, and whole-unit differences computed by the private dateDiff.
 * Shifts build new Date objects and leave the receiver unchanged.
 */
package com.teldaria.bluecrew.data.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

// "safe" variants return a copy
fun Date.adding(days: Int = 0, hours: Int = 0, mins: Int = 0) = Date(time + days * 86400000L + hours * 3600000L + mins * 60000L)
/**
 * A day is always 86,400,000 ms, so across a daylight-saving change the result is an hour off the
 * same wall-clock time.
 */
fun Date.addDays(days: Int) = Date(time + days * 86400000L)
fun Date.addHours(hours: Int) = Date(time + hours * 3600000L)
fun Date.addMinutes(mins: Int) = Date(time + mins * 60000L)

// Some useful abbreviations
fun Date.formatDate(dayOfWeek: Boolean = true): String = (if (dayOfWeek) SDF.dateWithDay else SDF.date).format(this)

fun Date.formatDateWithYear(): String = SDF.dateWithDayAndYear.format(this)

fun Date.formatDateWithFullDay(): String = SDF.dateWithFullDay.format(this)

/**
 * If both fall on the same calendar day, only one date is shown; otherwise the result is 'start -
 * end'.
 */
fun Date.formatDate(endDate: Date, dayOfWeek: Boolean = true): String =
    if (isSameDay(endDate)) {
        formatDate(dayOfWeek)
    } else {
        "${formatDate(dayOfWeek)} - ${endDate.formatDate(dayOfWeek)}"
    }

fun Date.formatDateSlash(): String = SimpleDateFormat("M/dd", Locale.US).format(this)

fun Date.formatDateSlashWithShortYear(): String = SimpleDateFormat("M/dd/yy", Locale.US).format(this)

fun Date.formatDateSlashWithLongYear(): String = SimpleDateFormat("M/dd/yyyy", Locale.US).format(this)

fun Date.formatTime(abbrev: Boolean = true): String {
    var x = SDF.time.format(this)
    // Removes every ':00', so '3:00 PM' would become '3 PM'.
    if (abbrev) x = x.replace(":00", "")
    return x
}

/**
 * A null or equal end yields only the start time.
 */
fun Date.formatTime(endTime: Date?) = formatTime() + (if (endTime == null || this == endTime) "" else " - ${endTime.formatTime()}")

fun Date.isSameDay(date: Date) = this.toCalendar() isSameDay date.toCalendar()

/**
 * The ±24 h window screens out distant dates before the calendar comparison.
 */
fun Date.isToday(): Boolean =
    (this.time - System.currentTimeMillis()).let { diff ->
        diff <= 86400000L && diff >= -86400000L
    } && isSameDay(Date())

/**
 * Needs 0 to 48 hours ahead, then the same calendar day as today moved forward one day.
 */
fun Date.isTomorrow(): Boolean =
    (this.time - System.currentTimeMillis()).let { diff ->
        diff <= 172800000L && diff >= 0
    } && Calendar.getInstance().let {
        this.toCalendar() isSameDay it.addDays(1)
    }

fun Date.isYesterday(): Boolean =
    (this.time - System.currentTimeMillis()).let { diff ->
        diff <= 0 && diff >= -172800000L
    } && Calendar.getInstance().let {
        this.toCalendar() isSameDay it.addDays(-1)
    }

/**
 * Positive when the receiver is later than date.
 */
fun Date.minutesFromDate(date: Date): Int = dateDiff(date.time, this.time, 60000L).toInt()

fun Date.hoursFromDate(date: Date): Int = dateDiff(date.time, this.time, 3600000L).toInt()

fun Date.daysFromDate(date: Date): Int = dateDiff(date.time, this.time, 86400000L).toInt()

fun Date.secondsFromNow() = dateDiff(System.currentTimeMillis(), time, 1000L)

// Difference in whole units of div, rounded away from zero
private fun dateDiff(start: Long, end: Long, div: Long): Long {
    val diff = end - start
    // 90,000 ms over 60,000 gives 149,999 / 60,000 = 2, and -90,000 gives -2; zero yields 0.
    return (if (diff > 0L) diff + div - 1L else diff - div + 1L) / div
}

fun Date.toCalendar(): Calendar = Calendar.getInstance().apply { time = this@toCalendar }
