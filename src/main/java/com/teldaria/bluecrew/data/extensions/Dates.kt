package com.teldaria.bluecrew.data.extensions

import java.util.Date

object Dates {
    /**
     * Offsets are fixed-length milliseconds, so hours = 2 adds 7,200,000 ms.
     */
    fun fromNow(days: Int = 0, hours: Int = 0, minutes: Int = 0) = Date(System.currentTimeMillis() + days * 86400000L + hours * 3600000L + minutes * 60000L)
}
