/*
 * Turns raw timestamp responses for one worker, job and shift into MgrTimestamp models, and stamps
 * each one with the ids given to the constructor. Entries with id -1, no date, or a type that is
 * not a ClockType constant name are skipped.
 */
package com.teldaria.bluecrew.domain.mappers

import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.models.MgrTimestamp
import com.teldaria.bluecrew.domain.models.responses.TimestampResponse

class MgrTimestampMapper(
    private val workerId: Int,
    private val jobId: Int,
    private val shift: Int,
    private val timestamps: Array<TimestampResponse>,
) {
    fun toMgrTimestampData(): List<MgrTimestamp> = buildList {
        timestamps.forEach { timestamp ->
            val type = timestamp.type?.let { r ->
                try { ClockType.valueOf(r) } catch (_: IllegalArgumentException) { null }
            }
            // This exits only the current iteration, so one bad entry does not stop the rest; for
            // example, three entries where one has a null type give two results.
            if(timestamp.id == -1 || timestamp.date == null || type == null)
                return@forEach
            add(
                MgrTimestamp(
                    id = timestamp.id,
                    date = timestamp.date,
                    isNoPhone = timestamp.is_no_phone,
                    jobId = jobId,
                    shift = shift,
                    workerId = workerId,
                    type = type
                )
            )
        }
    }
}
