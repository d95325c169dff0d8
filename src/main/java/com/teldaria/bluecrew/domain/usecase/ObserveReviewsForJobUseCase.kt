/*
 * Streams the stored reviews for one job id from the review DAO as a Flowable, and no network
 * request is made here.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.Review
import com.teldaria.bluecrew.domain.DatabaseManager

import io.reactivex.Flowable

import javax.inject.Inject

class ObserveReviewsForJobUseCase @Inject constructor() {
  val db: AppDatabase = DatabaseManager.db

  fun execute(jobId: String): Flowable<List<Review>> = db.reviewDao().observeAllWithJobId(jobId = jobId)
}
