/*
 * Deletes the job whose id was given at construction from the local database.
 */
package com.teldaria.bluecrew.domain

import com.teldaria.bluecrew.data.AppDatabase

class JobCancelTransaction(private val jobId: String) : (AppDatabase, String) -> Unit {
    override fun invoke(sql: AppDatabase, it: String) {
        sql.jobDao().delete(jobId)
    }
}
