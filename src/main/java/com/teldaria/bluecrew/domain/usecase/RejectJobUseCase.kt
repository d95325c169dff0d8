/*
 * Cancels a job through RestAdapter.jobCancel with checked and notifyManager both false, using the
 * database that DatabaseManager held at construction.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.RestAdapter

import io.reactivex.Maybe

import javax.inject.Inject

class RejectJobUseCase @Inject constructor() {
  val db: AppDatabase = DatabaseManager.db

  /**
   * A null reason is sent as an empty string, and the Maybe may complete without emitting a
   * String.
   */
  fun execute(jobId: String, reason: String?): Maybe<String> = RestAdapter.jobCancel(
      database = db,
      jobId = jobId,
      checked = false,
      notifyManager = false,
      cancelReason = reason ?: ""
  )
}
