/*
 * Sends a previous job for the given id to the adapter's V2 add-work-history call. The Single
 * emits the server's AddWorkHistoryResponse as it comes back, with no mapping to a model.
 */
package com.teldaria.bluecrew.domain.usecase.signup

import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.models.WorkHistoryModel
import com.teldaria.bluecrew.domain.models.responses.AddWorkHistoryResponse

import io.reactivex.Single

import javax.inject.Inject

class SignupAddWorkHistoryUseCase @Inject constructor() {

    fun execute( id : Int, previousJob: WorkHistoryModel): Single<AddWorkHistoryResponse> {
        return RestAdapter.userAddWorkHistoryV2( id, previousJob )
    }
}
