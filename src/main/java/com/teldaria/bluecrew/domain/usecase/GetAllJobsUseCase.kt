/*
 * Returns every job from the app database as a Single, passing false to the job DAO's getAll. db
 * is taken from DatabaseManager when the use case is constructed.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.domain.DatabaseManager
import io.reactivex.Single
import javax.inject.Inject

class GetAllJobsUseCase @Inject constructor() {
    val db: AppDatabase = DatabaseManager.db

    fun execute(): Single<List<Job>> {
        return db.jobDao().getAll(false)
    }
}
