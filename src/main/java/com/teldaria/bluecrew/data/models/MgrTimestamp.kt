package com.teldaria.bluecrew.data.models

import com.teldaria.bluecrew.data.enums.ClockType
import java.util.Date

data class MgrTimestamp(
    val id: Int,
    val date: Date,
    val jobId: Int,
    val isNoPhone: Boolean,
    val shift: Int,
    val type: ClockType,
    val workerId: Int
) : Comparable<MgrTimestamp>{
    /**
     * Orders by date alone, so two different timestamps at one instant compare as equal.
     */
    override fun compareTo(other: MgrTimestamp): Int =
        date.compareTo(other.date)

    val clockingIn get() = type.isClockedIn()
}
