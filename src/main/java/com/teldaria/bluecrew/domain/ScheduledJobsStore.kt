/*
 * Stores scheduled jobs: with zero recommended jobs it calls deleteAll() with no argument,
 * otherwise deleteAll(false), and in both cases it then inserts the job list.
 */
package com.teldaria.bluecrew.domain

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.domain.models.ScheduledJobs

object ScheduledJobsStore : (AppDatabase, ScheduledJobs) -> Unit {
    override fun invoke(sql: AppDatabase, scheduledJobs: ScheduledJobs) {
        if (scheduledJobs.numberOfRecommendedJobs == 0) {
            sql.jobDao().deleteAll()
        } else {
            sql.jobDao().deleteAll(false)
        }
        sql.jobDao().insertAll(scheduledJobs.jobs)
    }
}
