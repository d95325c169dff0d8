package com.teldaria.bluecrew.data.models

import com.teldaria.bluecrew.data.extensions.addDays
import com.teldaria.bluecrew.data.extensions.addMillis
import com.teldaria.bluecrew.data.extensions.day
import com.teldaria.bluecrew.data.extensions.month
import com.teldaria.bluecrew.data.extensions.year
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import kotlin.ranges.ClosedRange

// Day is a light weight unit used to track a calendar day.
data class Day(val year: Int, val month: Int, val day: Int) : Comparable<Day> {
    /**
     * Day is checked only against 1–31, not against the month's length, so 2023-02-31 is accepted.
     */
    init {
        if (year < 2000 || year > 2099)
            throw IllegalArgumentException("year outside valid range: $year")
        if (month < 1 || month > 12)
            throw IllegalArgumentException("month outside valid range: $month")
        if (day < 1 || day > 31)
            throw IllegalArgumentException("day outside valid range: $day")
    }

    // Converts dateString in "yyyy-MM-dd" format to Day object, gracefully handles exceptions
    // (e.g. returns null when receiving null).
    companion object {
        fun fromDateString(dateString: String?): Day? {
            try {
                // Only exactly 10 characters are parsed. Non-digits throw NumberFormatException
                // and out-of-range parts throw IllegalArgumentException, and both are caught and
                // give null.
                return if (dateString?.length?.equals(10) != true) {
                    null
                } else {
                    Day(
                        dateString.substring(0, 4).toInt(),
                        dateString.substring(5, 7).toInt(),
                        dateString.substring(8).toInt()
                    )
                }
            } catch (ex: Exception) {
                return null
            }
        }
    }

    /**
     * Calendar months are 0-based, while Day months are 1-based.
     */
    constructor(c: Calendar) : this(c.year, c.month + 1, c.day)
    constructor() : this(GregorianCalendar.getInstance())
    constructor(dayInt: Int) : // dayInt is calculated as described in toDayInt
        this(dayInt ushr 11, dayInt shl 21 ushr 27, dayInt shl 26 ushr 26)

    // Returns true if this day is before d.
    fun before(d: Day): Boolean {
        // Check year first
        if (year < d.year)
            return true
        if (year > d.year)
            return false

        // Same year. Check month.
        if (month < d.month)
            return true
        if (month > d.month)
            return false

        // Same year and month. Check day
        if (day < d.day)
            return true
        return false
    }

    /**
     * Equal days are neither before nor after each other.
     */
    fun after(d: Day) = (this != d) && !before(d)

    // Converts this day to Calendar object at 0:00 in the current time zone
    fun toCalendar(): Calendar {
        val c = Calendar.getInstance()
        c.set(year, month - 1, day, 0, 0, 0)
        // set() keeps the milliseconds of the current time, so they are zeroed separately.
        c.set(Calendar.MILLISECOND, 0)
        return c
    }

    // Packs this day into an Int: day in bits 0-5, month in bits 6-10, year from bit 11 up.
    fun toDayInt(): Int {
        // Example: 2024-03-15 gives 2024·2048 + 3·64 + 15 = 4145359. The Int constructor reverses
        // this packing.
        return (year shl 11) + (month shl 6) + day
    }

    // Returns the period of this calendar day as a Date range
    val dateRange: ClosedRange<Date> by lazy {
        val start = toCalendar()
        // The end is inclusive, one millisecond before the next day starts.
        start.time..start.addDays(1).addMillis(-1).time
    }

    fun isSameDay(cal: Calendar): Boolean {
        return cal.year == year && ((cal.month + 1) == month) && cal.day == day
    }

    /**
     * Returns 0 exactly when equals() is true, so it stays consistent with equals.
     */
    override fun compareTo(other: Day) = when {
        (this == other) -> 0
        before(other) -> -1
        else -> 1
    }

    override fun hashCode() = (year shl 13) + (month shl 8) + (day shl 2)

    override fun equals(other: Any?): Boolean {
        if (other !is Day)
            return false

        return year == other.year && month == other.month && day == other.day
    }
}
