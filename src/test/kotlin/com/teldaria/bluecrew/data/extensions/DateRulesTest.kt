/*
 * Checks the Date and Calendar extensions on the plain JVM, in the device's time zone. todayAt
 * builds today's date, moved by whole days, at a given time with zero seconds and milliseconds.
 */
package com.teldaria.bluecrew.data.extensions

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar
import java.util.Date

/** The day and time rules the schedule and job screens show dates by. */
class DateRulesTest {
    private fun todayAt(hour: Int, minute: Int = 0, addDays: Int = 0): Date =
        Calendar.getInstance().apply { addDays(addDays); set(hour = hour, minute = minute, second = 0, millis = 0) }.time

    @Test
    fun todayTomorrowAndYesterdayFollowCalendarDays() {
        assertTrue(todayAt(0, 1).isToday())
        assertTrue(todayAt(23, 59).isToday())
        assertFalse(todayAt(0, 1, addDays = 1).isToday())
        assertTrue(todayAt(12, addDays = 1).isTomorrow())
        assertFalse(todayAt(12, addDays = 2).isTomorrow())
        assertFalse(todayAt(12).isTomorrow())
        assertTrue(todayAt(12, addDays = -1).isYesterday())
    }

    @Test
    fun timeRangesDropWholeHoursAndRepeatedEnds() {
        val start = todayAt(8)
        // A start on the whole hour drops its minutes, while 16:30 keeps them. A missing end, or
        // one equal to the start, gives one time.
        assertEquals("8 AM - 4:30 PM", start.formatTime(todayAt(16, 30)))
        assertEquals("8 AM", start.formatTime(start))
        assertEquals("8 AM", start.formatTime(null as Date?))
        assertEquals("8:00 AM", start.formatTime(abbrev = false))
    }

    @Test
    fun differencesRoundAwayFromZeroAndCalendarFieldsReadAndWrite() {
        val start = todayAt(8)
        // 61 seconds gives 2 minutes either way, so a part of a minute rounds away from zero.
        assertEquals(2, Date(start.time + 61_000).minutesFromDate(start))
        assertEquals(-2, Date(start.time - 61_000).minutesFromDate(start))
        // 29 February 2024 exists because 2024 is a leap year. Adding 45 minutes to 23:30 rolls
        // over into 1 March at 00:15.
        val cal = Calendar.getInstance().apply { set(year = 2024, month = Calendar.FEBRUARY, day = 29, hour = 23, minute = 30) }
        assertEquals(Calendar.THURSDAY, cal.dayOfWeek)
        cal.addMinutes(45)
        assertEquals(Calendar.MARCH to 1, cal.month to cal.day)
        assertEquals(0 to 15, cal.hourOfDay to cal.minute)
    }
}
