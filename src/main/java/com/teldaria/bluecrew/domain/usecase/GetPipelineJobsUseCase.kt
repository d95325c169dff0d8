/*
 * Loads pipeline jobs for a user id through RestAdapter.pipeline and hands it the AppDatabase
 * taken from DatabaseManager.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.Pipeline
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.RestAdapter

import io.reactivex.Single

import javax.inject.Inject

class GetPipelineJobsUseCase @Inject constructor() {
  /**
   * The database is read once when this use case is constructed, so later changes to
   * DatabaseManager.db are not seen.
   */
  val db: AppDatabase = DatabaseManager.db

  fun execute(userId: String): Single<List<Pipeline>> = RestAdapter.pipeline(
      database = db,
      userId = userId
  )
}
