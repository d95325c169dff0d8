/*
 * Drives the phone-verification step of signup: resending a code to a number, checking an entered
 * code, and fetching the next signup question. Each call starts an Rx use case with
 * subscribeOn(Schedulers.io()) and passes it through observeOnMain. Results are published as
 * Resource values on LiveData that the screen observes. Errors are logged through the caller's
 * CrashlyticsWrapper when isReportable() holds, then turned into an error message. Every
 * subscription goes into one CompositeDisposable, which is disposed in onCleared.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.phoneverify

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.QuestionType
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.exceptions.NetworkException
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.mappers.QuestionMapperV2
import com.teldaria.bluecrew.domain.models.QuestionDomainModel
import com.teldaria.bluecrew.domain.models.responses.PhoneResponse
import com.teldaria.bluecrew.domain.models.responses.PhoneVerifyResponse
import com.teldaria.bluecrew.domain.usecase.GetErrorMessageUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupAddPhoneUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetNextQuestionUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupVerifyPhoneUseCase
import com.teldaria.bluecrew.state.Resource

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SignupPhoneVerifyViewModel @Inject constructor(
    private val getNextQuestionUseCase: SignupGetNextQuestionUseCase,
    private val addPhoneUseCase: SignupAddPhoneUseCase,
    private val verifyPhoneUseCase: SignupVerifyPhoneUseCase,
    private val getErrorMessageUseCase: GetErrorMessageUseCase,
    private val saveSignupUseCase: SaveSignupInfoUseCase
) : ViewModel() {

    /**
     * Set through postValue, so setCurrentQuestion may be called off the main thread; if several
     * values are posted before delivery, observers get only the last one.
     */
    val currentQuestionModel = MutableLiveData<QuestionDomainModel>()
    /**
     * These three hold a Resource that setLoading, setSuccess and setError move between states in
     * each request.
     */
    val resendPhoneLiveData = MutableLiveData<Resource<PhoneResponse>>()
    val verifyPhoneLiveData = MutableLiveData<Resource<PhoneVerifyResponse>>()
    val answerQuestionLiveData = MutableLiveData<Resource<QuestionDomainModel>>()

    /**
     * Holds every request started here so that onCleared can stop them all.
     */
    private val compositeDisposable = CompositeDisposable()


    fun setCurrentQuestion(currentQuestion: QuestionDomainModel) {
        currentQuestionModel.postValue(currentQuestion)
    }

    fun resendVerificationCode(number: String, crashlyticsWrapper: CrashlyticsWrapper) {
        compositeDisposable.add(
            addPhoneUseCase.execute(
                number
            ).doOnSubscribe {
                // doOnSubscribe fires when the subscription begins, so observers see loading
                // before the request is sent.
                resendPhoneLiveData.setLoading()
            }.observeOnMain().subscribeOn(
                Schedulers.io()
            ).subscribe(
                {
                    resendPhoneLiveData.setSuccess(it)
                },
                {
                    if (it.isReportable())
                        crashlyticsWrapper.logException(it)
                    // Only a NetworkException with code 500 gives INTERNAL_ERROR; a 404 or any
                    // non-network failure gives GENERAL_ERROR.
                    if (it is NetworkException && it.code() == 500)
                        resendPhoneLiveData.setError(INTERNAL_ERROR)
                    else
                        resendPhoneLiveData.setError(GENERAL_ERROR)
                })
        )
    }

    fun userVerifyPhone(code: String, crashlyticsWrapper: CrashlyticsWrapper) {
        compositeDisposable.add(verifyPhoneUseCase.execute(code)
            .doOnSubscribe {
                verifyPhoneLiveData.setLoading()
            }.observeOnMain().subscribeOn(Schedulers.io())
            .subscribe(
                {
                    verifyPhoneLiveData.setSuccess(it)
                },
                {
                    if (it.isReportable())
                        crashlyticsWrapper.logException(it)
                    if (it is NetworkException && it.code() == 500)
                        verifyPhoneLiveData.setError(INTERNAL_ERROR)
                    else {
                        // Non-500 failures take their text from getErrorMessageUseCase, keyed to
                        // VERIFICATION_CODE, rather than a fixed key as in resendVerificationCode.
                        verifyPhoneLiveData.setError(
                            getErrorMessageUseCase.execute(
                                QuestionType.VERIFICATION_CODE,
                                it
                            )
                        )
                    }
                })
        )
    }

    fun answerQuestion(id: Int, user: User?, crashlyticsWrapper: CrashlyticsWrapper) {
        compositeDisposable.add(
            getNextQuestionUseCase
                .execute(id)
                .observeOnMain()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    answerQuestionLiveData.setLoading()
                }.doOnSuccess {
                    // Runs before map, so the raw result is saved before it is turned into a
                    // question; an exception thrown here reaches the error branch instead.
                    saveSignupUseCase.execute(it)
                }
                .map {
                    // user may be null and is passed to the mapper as given.
                    QuestionMapperV2(
                        it,
                        user
                    ).toQuestion()
                }.subscribe(
                    {
                        answerQuestionLiveData.setSuccess(it)
                    },
                    {
                        if (it.isReportable())
                            crashlyticsWrapper.logException(it)
                        // Sends the throwable's own message, which can be null; there is no
                        // special case for code 500 here.
                        answerQuestionLiveData.setError(it.message)
                    })
        )
    }

    override fun onCleared() {
        // Skips dispose when the container is already disposed.
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
        super.onCleared()
    }

    companion object {
        /**
         * Fixed keys that observers can compare against the error value.
         */
        const val INTERNAL_ERROR = "internal_error"
        const val GENERAL_ERROR = "general_error"
    }
}
