/*
 * Sends an edited previous job for the given id to the adapter's V2 edit call, then converts the
 * response into a WorkHistoryModel.
 */
package com.teldaria.bluecrew.domain.usecase.signup

import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.models.WorkHistoryModel
import com.teldaria.bluecrew.domain.models.toModel

import io.reactivex.Single

import javax.inject.Inject

class SignupEditWorkHistoryUseCase @Inject constructor() {

    fun execute( id : Int, previousJob: WorkHistoryModel): Single<WorkHistoryModel> {
        // The map runs only when the call succeeds, and an error passes through unchanged.
        return RestAdapter.userEditWorkHistoryV2( id, previousJob ).map { it.toModel() }
    }
}
