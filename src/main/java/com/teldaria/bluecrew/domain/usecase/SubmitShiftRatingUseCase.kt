/*
 * Submits a company review for a job through RestAdapter.reviewCompany, sending message as the
 * reason, and message and feedback both default to null.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.domain.RestAdapter

import io.reactivex.Completable

import javax.inject.Inject

class SubmitShiftRatingUseCase @Inject constructor() {
  fun execute(jobId: String, rating: Int, message: String? = null, feedback: String? = null): Completable {
    return RestAdapter.reviewCompany(jobId = jobId, rating = rating, reason = message, feedback = feedback)
  }
}
