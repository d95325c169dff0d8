/*
 * Replaces the stored jobs with the V2 result by calling deleteAll(true) before inserting the
 * given list.
 */
package com.teldaria.bluecrew.domain

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.Job

object JobsFindV2Store : (AppDatabase, List<Job>) -> Unit {
    override fun invoke(sql: AppDatabase, jobList: List<Job>) {
        sql.jobDao().deleteAll(true)
        sql.jobDao().insertAll(jobList)
    }
}
