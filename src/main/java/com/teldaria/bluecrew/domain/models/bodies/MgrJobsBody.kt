/*
 * Carries a start and end Date; when either is omitted, its default is computed from the current
 * clock each time the constructor runs, while today() builds a window around the current day.
 */
package com.teldaria.bluecrew.domain.models.bodies

import com.teldaria.bluecrew.data.extensions.addDays
import com.teldaria.bluecrew.data.extensions.hourOfDay
import com.teldaria.bluecrew.data.extensions.milliseconds
import com.teldaria.bluecrew.data.extensions.minute
import com.teldaria.bluecrew.data.extensions.second
import com.teldaria.bluecrew.data.extensions.setToStartOfWeek

import java.util.Calendar
import java.util.Date

class MgrJobsBody(val startDate: Date = defaultStart(), val endDate: Date = defaultEnd()) {
    companion object {
        fun today(): MgrJobsBody {
            val cal = Calendar.getInstance().apply {
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
                set(Calendar.MILLISECOND, 0)
                // Starting from today's midnight, stepping back 3 hours and then forward 30 gives
                // a window from 21:00 yesterday to 03:00 tomorrow.
                add(Calendar.HOUR_OF_DAY, -3)
            }
            val start = cal.time
            cal.add(Calendar.HOUR_OF_DAY, 30)
            val end = cal.time
            return MgrJobsBody(startDate = start, endDate = end)
        }

        private fun getSundayCal(): Calendar {
            val cal = Calendar.getInstance().apply {
                hourOfDay = 0
                minute = 0
                second = 0
                milliseconds = 0
                setToStartOfWeek()
            }
            return cal
        }

        private fun defaultStart(): Date {
            val cal = getSundayCal()
            // Whole days elapsed since getSundayCal's time, truncated by integer division; for
            // example, 1.5 days gives 1.
            val dayOfWeek = ((System.currentTimeMillis() - cal.time.time) / (24 * 60 * 60 * 1000)).toInt()
            // With fewer than 3 days elapsed, addDays gets dayOfWeek - 3; for example, 1 gives -2.
            if (dayOfWeek < 3) {
                cal.addDays(dayOfWeek - 3)
            }
            return cal.time
        }

        private fun defaultEnd(): Date {
            val cal = getSundayCal()
            cal.addDays(7)
            val dayOfWeek = ((cal.time.time - System.currentTimeMillis()) / (24 * 60 * 60 * 1000)).toInt()
            // The same rule counts the days left until seven days past getSundayCal's time; for
            // example, 1 day left passes 2 to addDays.
            if (dayOfWeek < 3) {
                cal.addDays(3 - dayOfWeek)
            }
            return cal.time
        }
    }
}
