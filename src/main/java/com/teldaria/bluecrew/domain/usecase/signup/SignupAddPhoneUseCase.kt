/*
 * Wraps the REST adapter call that adds a phone number, and returns the server's PhoneResponse as
 * an RxJava Single without changing it.
 */
package com.teldaria.bluecrew.domain.usecase.signup

import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.models.responses.PhoneResponse

import io.reactivex.Single

import javax.inject.Inject

class SignupAddPhoneUseCase @Inject constructor() {

    fun execute( number: String): Single<PhoneResponse> {
        return RestAdapter.userAddPhoneNumber( number )
    }
}
