/*
 * Runs a login attempt through the login use case and publishes its progress as loading, success
 * or error states on a LiveData that the screen observes. Loading is set when the stream is
 * subscribed, and results are delivered on the main thread. A failure may first be sent to crash
 * logging, and it is then turned into a user-facing message. Every subscription is kept in one
 * composite, which is disposed when the ViewModel is cleared.
 */
package com.teldaria.bluecrew.ui.screens.loginv2.submitlogin

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.usecase.GetErrorMessageUseCase
import com.teldaria.bluecrew.domain.usecase.login.LoginUseCase
import com.teldaria.bluecrew.state.Resource
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class LoginSubmitViewModel @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val getErrorMessageUseCase: GetErrorMessageUseCase
) : ViewModel() {
    /**
     * Holds every login subscription so that onCleared can cancel all of them at once.
     */
    private val compositeDisposable = CompositeDisposable()

    val userLoginLiveData = MutableLiveData<Resource<User>>()

    fun login(email: String, password: String, crashlyticsWrapper: CrashlyticsWrapper) {

        // Loading is emitted as soon as the subscription starts, before any network result
        // arrives.
        val observable = loginUseCase
            .execute(email, password)
            .doOnSubscribe { userLoginLiveData.setLoading() }
            .observeOnMain()

        // Each call creates its own subscription, which stays alive until the result arrives or
        // the ViewModel is cleared.
        val disposable = observable
            .subscribe(
                {
                    userLoginLiveData.setSuccess(it)
                },
                {
                    // Only reportable errors reach crash logging, but every error still produces
                    // an error state below.
                    if (it.isReportable()) {
                        crashlyticsWrapper.logException(it)
                    }

                    val loginErrorMessage = getErrorMessageUseCase.getLoginErrorMessage(it)
                    userLoginLiveData.setError(loginErrorMessage)
                }
            )

        compositeDisposable.add(disposable)
    }

    override fun onCleared() {
        // The check skips a second dispose if the composite is already disposed.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }

        super.onCleared()
    }

}
