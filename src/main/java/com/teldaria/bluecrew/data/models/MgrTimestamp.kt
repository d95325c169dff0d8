/*
 * Room entity for one clock event in "mgr_timestamp": which worker, job and shift it belongs to,
 * its kind, and when it happened.
 */
package com.teldaria.bluecrew.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.teldaria.bluecrew.data.enums.ClockType
import java.util.Date

@Entity(tableName = "mgr_timestamp")
data class MgrTimestamp(
    @PrimaryKey val id: Int,
    @ColumnInfo(name = "ts") val date: Date,
    @ColumnInfo(name = "job_id") val jobId: Int,
    val isNoPhone: Boolean,
    val shift: Int,
    val type: ClockType,
    @ColumnInfo(name = "worker_id") val workerId: Int
) : Comparable<MgrTimestamp>{
    /**
     * Ordering uses the event time alone, so sorting puts events in chronological order.
     */
    override fun compareTo(other: MgrTimestamp): Int =
        date.compareTo(other.date)

    val clockingIn get() = type.isClockedIn
}
