/*
 * Drives the signup setup step: it creates the account from the collected answers, fetches and
 * saves the next signup question, and loads referral sources. Each request is an RxJava chain
 * added to one shared CompositeDisposable. createUser2 and getNextQuestion publish their outcome
 * to their own LiveData as a Resource loading, success or error state. Referral sources instead
 * post the array, or null on failure. Account creation failures become fixed keys from the
 * companion object or a message from GetErrorMessageUseCase, and onCleared disposes all pending
 * requests.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.setup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.QuestionType
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.NetworkErrorHandler
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.exceptions.NetworkException
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.mappers.QuestionMapperV2
import com.teldaria.bluecrew.domain.models.QuestionDomainModel
import com.teldaria.bluecrew.domain.models.bodies.Answer
import com.teldaria.bluecrew.domain.models.responses.ReferralSourceResponse
import com.teldaria.bluecrew.domain.usecase.GetErrorMessageUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupNextQuestionUseCase
import com.teldaria.bluecrew.state.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SignupSetupViewModel @Inject constructor(
    private val getNextQuestionUseCase: SignupNextQuestionUseCase,
    private val getErrorMessageUseCase: GetErrorMessageUseCase,
    private val saveSignupUseCase: SaveSignupInfoUseCase
): ViewModel() {

    private val _userCreateLiveData = MutableLiveData<Resource<User>>()
    val userCreateLiveData: MutableLiveData<Resource<User>> = _userCreateLiveData

    private val _nextQuestionLiveData = MutableLiveData<Resource<QuestionDomainModel>>()
    val nextQuestionLiveData: MutableLiveData<Resource<QuestionDomainModel>> = _nextQuestionLiveData

    /**
     * Null marks a failed load, which observers can tell apart from an empty array returned by the
     * server.
     */
    private val _referralSources = MutableLiveData<Array<ReferralSourceResponse>?>()
    val referralSources: MutableLiveData<Array<ReferralSourceResponse>?> = _referralSources

    private val compositeDisposable = CompositeDisposable()

    /**
     * Created here rather than injected, and shared by createUser2 and getNextQuestion for error
     * reporting.
     */
    val crashlytics = CrashlyticsWrapper()

    /**
     * Returns the result of CompositeDisposable.add, which is false if the ViewModel was already
     * cleared; in that case the request is disposed at once. The referrer code and referral source
     * stay nullable, unlike the other fields.
     */
    fun createUser2(referrerCode: String?, answer: Answer.UserCreate?): Boolean {
        // Missing fields are sent as the text "null"
        return compositeDisposable.add(
            RestAdapter.userCreate2(
                answer?.firstName.toString(),
                answer?.lastName.toString(),
                answer?.phone.toString(),
                answer?.zipcode.toString(),
                answer?.email.toString(),
                answer?.password.toString(),
                referrerCode,
                answer?.referredFrom
            ).observeOnMain().subscribeOn(Schedulers.io())
            .doOnSubscribe {
                _userCreateLiveData.setLoading()
            }.subscribe({
                _userCreateLiveData.setSuccess(it)
            }, { error ->
                if (error is NetworkException && error.code() == 500) {
                    // Checked first: a NetworkException with status 500 yields INTERNAL_ERROR
                    // whatever its reason, and it is never logged.
                    _userCreateLiveData.setError(INTERNAL_ERROR)
                } else if (error is NetworkException && error.reason == NetworkErrorHandler.ErrorReason.ER_ZIPCODE_ELIGIBLE.toString()) {
                    // The zipcode case is matched by comparing the error's reason text with the
                    // enum constant's toString(); these errors are not logged either.
                    _userCreateLiveData.setError(UNSUPPORTED_ZIPCODE_ERROR)
                } else {
                    // Every other error, network or not, is logged when reportable and turned into
                    // display text by the use case for the SETUP question type.
                    if (error.isReportable()) {
                        crashlytics.logException(error)
                    }
                    val errorMessage = getErrorMessageUseCase.execute(QuestionType.SETUP, error)
                    _userCreateLiveData.setError(errorMessage)
                }
            })
        )
    }

    /**
     * Takes no id, so the use case alone picks the next question. The mapper reads
     * UserManager.user at the moment of mapping, not when the call started.
     */
    fun getNextQuestion() {
        compositeDisposable.add(
            getNextQuestionUseCase.execute()
                .observeOnMain()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    _nextQuestionLiveData.setLoading()
                }
                .doOnSuccess {
                    // Saved before mapping; if saving throws, the error branch runs instead of
                    // success.
                    saveSignupUseCase.execute(it)
                }
                .map {
                    QuestionMapperV2(it, UserManager.user).toQuestion()
                }
                .subscribe({
                    _nextQuestionLiveData.setSuccess(it)
                }, {
                    if (it.isReportable()) {
                        // Reported here with recordException, while account creation uses
                        // logException.
                        crashlytics.recordException(it)
                    }

                    _nextQuestionLiveData.setError(it.message)
                }))
    }

    /**
     * No loading state is published, so observers only ever see the array or null.
     */
    fun getReferralSources2() {
        compositeDisposable.add(
            RestAdapter
                .getReferralSources()
                .observeOnMain()
                .subscribe(
                    { response ->
                        _referralSources.postValue(response)
                    },
                    {
                        // The failure is swallowed: nothing is logged and the list becomes null.
                        _referralSources.postValue(null)
                    }
                )
        )
    }

    /**
     * Disposing cancels in-flight calls so none of the callbacks above can update LiveData after
     * the ViewModel is cleared.
     */
    override fun onCleared() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }

    /**
     * INTERNAL_ERROR and UNSUPPORTED_ZIPCODE_ERROR are the keys that createUser2 puts in
     * userCreateLiveData in place of message text.
     */
    companion object {
        const val INTERNAL_ERROR = "internal_error"
        const val GENERAL_ERROR = "general_error"
        const val UNSUPPORTED_ZIPCODE_ERROR = "unsupported_zipcode_error"
    }
}
