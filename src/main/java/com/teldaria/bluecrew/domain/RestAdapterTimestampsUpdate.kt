package com.teldaria.bluecrew.domain

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.Timestamp

/**
 * Replaces the stored timestamps of one shift of a job.
 */
internal class RestAdapterTimestampsUpdate(
    private val jobId: String,
    private val shift: Int
) : Function2<AppDatabase, List<Timestamp>, Unit> {

    override fun invoke(sql: AppDatabase, timestamps: List<Timestamp>) {
        // Delete before insert, so the shift ends up holding exactly the given list, or nothing
        // when it is empty.
        sql.timestampDao().deleteAllFromShift(jobId, shift)
        sql.timestampDao().insertAll(timestamps)
    }

}
