/*
 * Turns timestamp responses for one job shift into Timestamp models, tagging each with the
 * mapper's job id and shift number.
 */
package com.teldaria.bluecrew.domain.mappers

import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.models.Timestamp
import com.teldaria.bluecrew.domain.models.responses.TimestampResponse

class TimestampMapper(
    private val jobId: String,
    private val shift: Int,
    private val timestamps: Array<TimestampResponse>,
) {

    /**
     * Entries with no date, or with a type that is missing or not a ClockType name, are dropped by
     * mapNotNull, so the result can be shorter than the input.
     */
    fun toTimestampData(): List<Timestamp> = timestamps.mapNotNull { timestampResponse ->
        val type = try {
            ClockType.valueOf(timestampResponse.type ?: "")
        } catch (error: IllegalArgumentException) {
            null
        }

        val date = timestampResponse.date

        if (date == null || type == null) {
            null
        } else {
            Timestamp(
                date = date,
                jobId = jobId,
                shift = shift,
                type = type,
            )
        }
    }
}
