/*
 * Loads the work history for an id from the V2 endpoint. A toModel conversion then turns the
 * response into a list of WorkHistoryModel items.
 */
package com.teldaria.bluecrew.domain.usecase.signup

import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.models.WorkHistoryModel
import com.teldaria.bluecrew.domain.models.toModel

import io.reactivex.Single

import javax.inject.Inject

class SignupGetWorkHistoryUseCase @Inject constructor() {

    fun execute( id : Int): Single<List<WorkHistoryModel>> {
        return RestAdapter.userGetWorkHistoryV2( id ).map { it.toModel() }
    }
}
