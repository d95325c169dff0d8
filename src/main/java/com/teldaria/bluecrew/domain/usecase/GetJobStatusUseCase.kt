/*
 * Asks RestAdapter.jobStatus for the current status string of one job and returns that Single as
 * is.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.RestAdapter
import io.reactivex.Single
import javax.inject.Inject

class GetJobStatusUseCase @Inject constructor() {

    val db: AppDatabase = DatabaseManager.db

    fun execute(jobId: String): Single<String> =
        RestAdapter.jobStatus(jobId)
}
