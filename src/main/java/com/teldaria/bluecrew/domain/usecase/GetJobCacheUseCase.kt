/*
 * Reads one Job by id from the jobDao of the database held by DatabaseManager, returning the DAO's
 * Single directly.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.domain.DatabaseManager
import io.reactivex.Single
import javax.inject.Inject

class GetJobCacheUseCase @Inject constructor() {

    val db: AppDatabase = DatabaseManager.db

    fun execute(jobId: String): Single<Job> =
        db.jobDao().getJob(jobId)
}
