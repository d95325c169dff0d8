package com.teldaria.bluecrew.data.extensions

import com.teldaria.bluecrew.data.models.Day
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.DAY_OF_YEAR
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MILLISECOND
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.SECOND
import java.util.Calendar.YEAR
import java.util.Locale

/**
 * Returns the name of the month specific to the locale. Uses the long name of the month.
 */
fun Calendar.getDisplayMonth() = getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())!!

/**
 * Returns the short name of the day specific to the locale.
 */
val Calendar.displayDayOfWeek get() = getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, Locale.getDefault())!!

/**
 * Returns true if both are on the same day date based on the entire day.
 */
infix fun Calendar.isSameDay(cal: Calendar) = (cal[YEAR] == this[YEAR]) && (cal[DAY_OF_YEAR] == this[DAY_OF_YEAR])

/**
 * Returns the calendar set to the beginning of the week.
 */
fun Calendar.setToStartOfWeek(): Calendar = addDays(Calendar.SUNDAY - dayOfWeek)

/**
 * Moves the calendar to the date of [day], keeping the time of day.
 */
fun Calendar.setToSameDay(day: Day) {
    if(day.isSameDay(this)) return

    val cal = day.toCalendar()
    // The year moves first, since the day-of-year difference below depends on it.
    val year = cal[YEAR] - this[YEAR]

    if(year != 0) {
        // add keeps the time of day; a leap day moved into a non-leap year falls back to the 28th.
        add(YEAR, year)
    }

    // Taken after the year shift, because that shift can change the day of year in a leap year;
    // addDays then lands exactly on the target date.
    val doy = cal[DAY_OF_YEAR] - this[DAY_OF_YEAR]

    if(doy != 0) {
        addDays(doy)
    }
}

/**
 * Sets the calendar instance to the values specified by the arguments, if an argument is unmodified the calendar value will remain the same.
 */
fun Calendar.set(year: Int = Int.MAX_VALUE, month: Int = Int.MAX_VALUE, day: Int = Int.MAX_VALUE,
                 hour: Int = Int.MAX_VALUE, minute: Int = Int.MAX_VALUE, second: Int = Int.MAX_VALUE,
                 millis: Int = Int.MAX_VALUE): Calendar {
    // Int.MAX_VALUE marks "leave unchanged", so that value can never be set through this function.
    if(year != Int.MAX_VALUE) this.year = year

    if(month != Int.MAX_VALUE) this.month = month

    if(day != Int.MAX_VALUE) this.day = day

    if(hour != Int.MAX_VALUE) this.hourOfDay = hour

    if(minute != Int.MAX_VALUE) this.minute = minute

    if(second != Int.MAX_VALUE) this.second = second

    if(millis != Int.MAX_VALUE) this[MILLISECOND] = millis

    return this
}

/**
 * Negative values move backwards; overflow past month or year end rolls into the next field. The
 * same instance is returned for chaining.
 */
fun Calendar.addDays(d: Int): Calendar = apply { add(DAY_OF_MONTH, d) }

fun Calendar.addHours(h: Int): Calendar = apply { add(HOUR_OF_DAY, h) }

fun Calendar.addMinutes(m: Int): Calendar = apply { add(MINUTE, m) }

fun Calendar.addSeconds(s: Int): Calendar = apply { add(SECOND, s) }

fun Calendar.addMillis(ms: Int): Calendar = apply { add(MILLISECOND, ms) }

// Delegates

private val yearDelegate = CalDelegate(YEAR)

private val monthDelegate = CalDelegate(MONTH)

private val dayDelegate = CalDelegate(DAY_OF_MONTH)

private val dayOfWeekDelegate = CalDelegate(DAY_OF_WEEK)

private val dayOfYearDelegate = CalDelegate(DAY_OF_YEAR)

private val hourOfDayDelegate = CalDelegate(HOUR_OF_DAY)

private val minuteDelegate = CalDelegate(MINUTE)

private val secondDelegate = CalDelegate(SECOND)

private val millisecondsDelegate = CalDelegate(MILLISECOND)

/**
 * Gives the Calendar instance a delegated property for the year of the calendar.
 */
var Calendar.year: Int by yearDelegate

/**
 * Backed by Calendar.MONTH, so January is 0.
 */
var Calendar.month: Int by monthDelegate

var Calendar.day: Int by dayDelegate

var Calendar.dayOfWeek: Int by dayOfWeekDelegate

var Calendar.dayOfYear: Int by dayOfYearDelegate

var Calendar.hourOfDay: Int by hourOfDayDelegate

var Calendar.minute: Int by minuteDelegate

var Calendar.second: Int by secondDelegate

var Calendar.milliseconds: Int by millisecondsDelegate
