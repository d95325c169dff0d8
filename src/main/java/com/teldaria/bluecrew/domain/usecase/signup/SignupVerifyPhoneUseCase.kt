/*
 * Sends a phone verification code to the adapter without changing it, and returns the
 * PhoneVerifyResponse as a Single.
 */
package com.teldaria.bluecrew.domain.usecase.signup

import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.models.responses.PhoneVerifyResponse

import io.reactivex.Single

import javax.inject.Inject

class SignupVerifyPhoneUseCase @Inject constructor() {

    fun execute( code: String): Single<PhoneVerifyResponse> {
        return RestAdapter.userPhoneVerification( code )
    }
}
