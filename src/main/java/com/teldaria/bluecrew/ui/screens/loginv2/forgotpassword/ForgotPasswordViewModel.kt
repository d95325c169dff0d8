/*
 * Sends a password reset request for an email through RestAdapter.resetPW and reports its progress
 * on resetPasswordLiveData as loading, then either success with the response list or error. Each
 * request's subscription is added to a shared CompositeDisposable, which onCleared disposes so
 * pending requests stop with the ViewModel.
 */
package com.teldaria.bluecrew.ui.screens.loginv2.forgotpassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.models.responses.ResetPasswordResponse
import com.teldaria.bluecrew.state.Resource
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class ForgotPasswordViewModel @Inject constructor() : ViewModel() {

    val resetPasswordLiveData = MutableLiveData<Resource<List<ResetPasswordResponse>>>()

    private val compositeDisposable = CompositeDisposable()

    fun resetPassword(
        email: String
    ) = compositeDisposable.add(
        RestAdapter
            .resetPW(email)
            .observeOnMain()
            .doOnSubscribe {
                // Set when the request is subscribed, so observers see loading before any success
                // or error.
                resetPasswordLiveData.setLoading()
            }
            .subscribe(
                {
                    resetPasswordLiveData.setSuccess(it)
                },
                {
                    // The throwable is not passed on, so observers only learn that the request
                    // failed.
                    resetPasswordLiveData.setError()
                }
            )
    )

    override fun onCleared() {
        compositeDisposable.takeIf {
            !it.isDisposed
        }?.dispose()
        super.onCleared()
    }
}
