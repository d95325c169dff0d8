/*
 * Passes a zipcode string to the adapter's user zipcode call as it is, and returns the
 * UserZipcodeResponse as a Single.
 */
package com.teldaria.bluecrew.domain.usecase.signup

import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.models.responses.UserZipcodeResponse

import io.reactivex.Single

import javax.inject.Inject

class SignupAddZipcodeUseCase @Inject constructor() {

    fun execute(zipcode: String): Single<UserZipcodeResponse> {
        return RestAdapter.userZipcode( zipcode )
    }
}
