/*
 * Deletes one work history entry, picked by jobId under id. The Completable only signals success
 * or error.
 */
package com.teldaria.bluecrew.domain.usecase.signup

import com.teldaria.bluecrew.domain.RestAdapter

import io.reactivex.Completable

import javax.inject.Inject

class SignupDeleteWorkHistoryUseCase @Inject constructor() {

    fun execute( id: Int, jobId: Int ): Completable {
        return RestAdapter.userDeleteWorkHistory( id, jobId )
    }
}
