package com.teldaria.bluecrew.data.extensions

import java.util.Date

object Dates {
    /**
     * Offsets are fixed-length milliseconds, so addHours = 2 adds 7,200,000 ms.
     */
    fun fromNow(addDays: Int = 0, addHours: Int = 0, addMinutes: Int = 0) = Date(System.currentTimeMillis() + addDays * 86400000L + addHours * 3600000L + addMinutes * 60000L)
}
