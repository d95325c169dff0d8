/*
 * Streams jobs from the job DAO's observeAll query with isRecommended set to true, and the
 * Flowable emits again each time that query emits.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.domain.DatabaseManager

import io.reactivex.Flowable

import javax.inject.Inject

class ObserveBrowseJobsUseCase @Inject constructor() {
  val db: AppDatabase = DatabaseManager.db

  fun execute(): Flowable<List<Job>> = db.jobDao().observeAll(isRecommended = true)
}
