/*
 * Gets scheduled jobs through RestAdapter.jobsScheduled as GetScheduledJobsUseCase does, but the
 * caller supplies the database and externalId is passed as the userId.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.domain.RestAdapter

import io.reactivex.Single

import javax.inject.Inject

class JobsScheduledUseCase @Inject constructor() {
  fun execute(db: AppDatabase, externalId: String): Single<List<Job>> = RestAdapter.jobsScheduled(
      database = db,
      userId = externalId
  )
}
