/*
 * Fetches reviews for a job and company through RestAdapter.reviews, passing the DatabaseManager
 * database, then turns the response into JobReviewItem entries with ReviewsMapper.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.models.JobReviewItem
import com.teldaria.bluecrew.ui.screens.reviews.ReviewsMapper

import io.reactivex.Single

import javax.inject.Inject

class GetReviewsForJobUseCase @Inject constructor() {
  val db: AppDatabase = DatabaseManager.db

  fun execute(jobId: String, companyId: String): Single<List<JobReviewItem>> =
    RestAdapter.reviews(db, jobId = jobId, companyId = companyId).map { ReviewsMapper.toReviewItemsFromResponse(it) }
}
