/*
 * Posts an appeal text for a job id's application through RestAdapter and completes with no value.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.domain.RestAdapter

import io.reactivex.Completable

import javax.inject.Inject

class PostApplicationAppealUseCase @Inject constructor() {
  fun execute(jobId: String, appeal: String): Completable = RestAdapter.applicationAppeal(jobId = jobId, appeal = appeal)
}
