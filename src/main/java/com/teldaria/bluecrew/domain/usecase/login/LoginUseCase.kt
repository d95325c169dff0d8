package com.teldaria.bluecrew.domain.usecase.login

import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.RestAdapter

import io.reactivex.Single

import javax.inject.Inject

class LoginUseCase @Inject constructor() {

    /**
     * Logs in through RestAdapter, which stores the session and emits the updated user.
     */
    fun execute(email: String, password: String): Single<User> {
        return RestAdapter.login(email, password)
    }
}
