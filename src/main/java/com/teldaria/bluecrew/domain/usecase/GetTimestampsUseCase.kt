/*
 * Gets the timestamps for one job shift and user through RestAdapter.timestamps with the
 * DatabaseManager database, rather than reading the timestamp DAO directly as
 * GetShiftTimestampsUseCase does.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.Timestamp
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.RestAdapter

import io.reactivex.Single

import javax.inject.Inject

class GetTimestampsUseCase @Inject constructor() {
  val db: AppDatabase = DatabaseManager.db

  fun execute(jobId: String, shift: Int, userId: String): Single<List<Timestamp>> =
    RestAdapter.timestamps(database = db, jobId = jobId, shift = shift, userId = userId)
}
