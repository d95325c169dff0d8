/*
 * Wraps the job-accept request for one job id as a Single of String from RestAdapter.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.domain.RestAdapter

import io.reactivex.Single

import javax.inject.Inject

class AcceptJobUseCase @Inject constructor() {

    fun execute(jobId: String) : Single<String> {
        return RestAdapter.jobAccept(jobId)
    }
}
