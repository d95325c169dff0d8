/*
 * Fetches the browse job list for a user by handing the shared database and the user id to
 * RestAdapter.jobsFindV2, and returns its Single unchanged.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.RestAdapter
import io.reactivex.Single
import javax.inject.Inject

class GetBrowseJobsUseCase @Inject constructor() {

    val db: AppDatabase = DatabaseManager.db

    fun execute(userId: String): Single<List<Job>> =
        RestAdapter.jobsFindV2(db, userId)
}
