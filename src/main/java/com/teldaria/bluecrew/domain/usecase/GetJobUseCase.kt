/*
 * Loads one Job by id through RestAdapter.jobFind and returns its Single unchanged.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.domain.RestAdapter
import io.reactivex.Single
import javax.inject.Inject

class GetJobUseCase @Inject constructor() {

    fun execute(jobId: String): Single<Job> =
        RestAdapter.jobFind(jobId)
}
