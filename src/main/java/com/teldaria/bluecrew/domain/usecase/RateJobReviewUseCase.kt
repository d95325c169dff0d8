/*
 * Submits a numeric rating for a review id through RestAdapter.reviewRate and returns a
 * Completable with no result value.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.domain.RestAdapter

import io.reactivex.Completable

import javax.inject.Inject

class RateJobReviewUseCase @Inject constructor() {
  fun execute(reviewId: Int, rating: Int): Completable {
    return RestAdapter.reviewRate(id = reviewId, rating = rating)
  }
}
