/*
 * Reads a shift's timestamps straight from the local timestamp DAO, with no network call, and
 * returns them once as a Single.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.Timestamp
import com.teldaria.bluecrew.domain.DatabaseManager

import io.reactivex.Single

import javax.inject.Inject

class GetShiftTimestampsUseCase @Inject constructor() {
  val db: AppDatabase = DatabaseManager.db

  fun execute(jobId: String, shift: Int): Single<List<Timestamp>> =
    db.timestampDao().getAllForShift(jobId = jobId, shift = shift)
}
