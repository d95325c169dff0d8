package com.teldaria.bluecrew.domain

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.domain.mappers.MgrJobsResponseMapper
import com.teldaria.bluecrew.domain.models.bodies.MgrJobsBody

// also includes cleanups if the request was for a "current" time range.
//  cleanups include:
//      delete mgr jobs that were not included in the response
//      delete mgr shifts that were not included in the response
//      delete all mgr timestamps
class MgrJobsStore(private val jobsBody: MgrJobsBody) : (AppDatabase, MgrJobsResponseMapper) -> Unit {
    override fun invoke(sql: AppDatabase, jobsResponse: MgrJobsResponseMapper) {
        // the range must start more than 3 hours before now and end more than 2 hours after now
        val now = System.currentTimeMillis()
        // 10_800_000 ms is 3 hours and 7_200_000 ms is 2 hours; fetched at 12:00, a range of
        // 08:00–15:00 qualifies, 10:00–15:00 does not.
        val shouldReplaceData =
            jobsBody.startDate.time < now - 10_800_000L &&
                    jobsBody.endDate.time > now + 7_200_000L
        if (shouldReplaceData) {
            // Cleanup runs before the inserts, so ids present in this response are kept and then
            // rewritten.
            sql.mgrJobDao().deleteAllExcept(jobsResponse.mgrJobs.map { it.id })
            sql.mgrWorkshiftDao().deleteAllExcept(jobsResponse.mgrWorkshifts.map { it.id })
            sql.mgrTimestampDao().deleteAll()
        }
        sql.mgrJobDao().insertAll(jobsResponse.mgrJobs)
        sql.mgrWorkshiftDao().insertAll(jobsResponse.mgrWorkshifts)
        sql.mgrWorkerDao().insertAll(jobsResponse.mgrWorkers)
        sql.mgrTimestampDao().insertAll(jobsResponse.mgrTimestamps)
    }
}
