/*
 * Sends a job cancellation through RestAdapter, using the shared database from DatabaseManager.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.RestAdapter

import io.reactivex.Maybe

import javax.inject.Inject

class CancelJobUseCase @Inject constructor() {

    val db: AppDatabase = DatabaseManager.db

    fun execute(jobId: String, reason: String?, isManagerNotified: Boolean) : Maybe<String> {
        // The reason may be null; the third argument is always false here.
        return RestAdapter.jobCancel(db, jobId, false, isManagerNotified, reason)
    }
}
