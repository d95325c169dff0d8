/*
 * Streams the stored timestamps for a job id and shift number from the timestamp DAO, and is the
 * Flowable counterpart of GetShiftTimestampsUseCase, which returns one result.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.Timestamp
import com.teldaria.bluecrew.domain.DatabaseManager

import io.reactivex.Flowable

import javax.inject.Inject

class ObserveShiftTimestampsUseCase @Inject constructor() {
  val db: AppDatabase = DatabaseManager.db

  fun execute(jobId: String, shift: Int): Flowable<List<Timestamp>> =
    db.timestampDao().observeAllForShift(jobId = jobId, shift = shift)
}
