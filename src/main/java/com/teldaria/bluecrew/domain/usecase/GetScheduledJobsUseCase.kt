/*
 * Gets scheduled jobs for a user id through RestAdapter.jobsScheduled, passing the AppDatabase
 * that DatabaseManager held when this use case was created.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.RestAdapter

import io.reactivex.Single

import javax.inject.Inject

class GetScheduledJobsUseCase @Inject constructor() {
  val db: AppDatabase = DatabaseManager.db

  fun execute(userId: String): Single<List<Job>> = RestAdapter.jobsScheduled(
      database = db,
      userId = userId
  )
}
