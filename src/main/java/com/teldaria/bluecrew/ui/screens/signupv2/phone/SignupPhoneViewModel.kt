/*
 * Runs the phone step of signup. It registers a phone number, then fetches the next question, and
 * publishes loading, success and error states to LiveData that the screen observes. Both flows add
 * their subscriptions to one CompositeDisposable, which onCleared disposes so results stop
 * arriving after the view model is cleared. Errors become string keys or messages, and reportable
 * errors go to the crash logger passed in by the caller.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.phone

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.QuestionType
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.NetworkErrorHandler
import com.teldaria.bluecrew.domain.exceptions.NetworkException
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.mappers.QuestionMapperV2
import com.teldaria.bluecrew.domain.models.QuestionDomainModel
import com.teldaria.bluecrew.domain.models.responses.PhoneResponse
import com.teldaria.bluecrew.domain.usecase.GetErrorMessageUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupAddPhoneUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetNextQuestionUseCase
import com.teldaria.bluecrew.state.Resource

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SignupPhoneViewModel @Inject constructor(
        private val getNextQuestionUseCase: SignupGetNextQuestionUseCase,
        private val addPhoneUseCase: SignupAddPhoneUseCase,
        private val getErrorMessageUseCase: GetErrorMessageUseCase,
        private val saveSignupUseCase: SaveSignupInfoUseCase
) : ViewModel() {

    val currentQuestionModel = MutableLiveData<QuestionDomainModel>()
    val addPhoneLiveData = MutableLiveData<Resource<PhoneResponse>>()
    val answerQuestionLiveData = MutableLiveData<Resource<QuestionDomainModel>>()

    private val compositeDisposable = CompositeDisposable()

    fun updateCurrentQuestion(currentQuestion: QuestionDomainModel) {
        // postValue can be called from any thread, and the value is delivered to observers later
        // rather than straight away.
        currentQuestionModel.postValue(currentQuestion)
    }

    fun userAddPhone(number: String, crashlyticsWrapper: CrashlyticsWrapper) {
        compositeDisposable.add(
                addPhoneUseCase.execute(number).doOnSubscribe {
                    addPhoneLiveData.setLoading()
                }
                        .observeOnMain()
                        .subscribe(
                                {
                                    addPhoneLiveData.setSuccess(it)
                                },
                                {
                                    // A duplicate phone is detected only when both checks hold:
                                    // HTTP 400, and a reason equal to the ER_DUP_PHONE name. A 400
                                    // with any other reason falls through to the generic handling
                                    // below.
                                    if (it is NetworkException) {
                                        //If phone number already used
                                        if (it.code() == 400 && it.reason == NetworkErrorHandler.ErrorReason.ER_DUP_PHONE.toString()) {
                                            addPhoneLiveData.setError(ACCOUNT_ALREADY_EXISTS_ERROR)
                                            // Returning here stops the branches below from
                                            // replacing the specific error with a generic one.
                                            return@subscribe
                                        }
                                    }

                                    // A 500 maps straight to INTERNAL_ERROR and is not sent to the
                                    // crash logger.
                                    if (it is NetworkException && it.code() == 500) {
                                        addPhoneLiveData.setError(INTERNAL_ERROR)
                                    } else {
                                        // Every other error is logged only if it is reportable.
                                        // Its user-facing message is then resolved for the
                                        // phone-number question type.
                                        if (it.isReportable()) {
                                            crashlyticsWrapper.logException(it)
                                        }

                                        addPhoneLiveData.setError(getErrorMessageUseCase.execute(QuestionType.PHONE_NUMBER, it))
                                    }
                                }
                        )
        )
    }

    /**
     * The upstream request is subscribed on the io scheduler. Each success is saved with
     * saveSignupUseCase before it is mapped, and an exception thrown while saving or mapping
     * reaches the error branch. The user may be null and is passed unchanged to the mapper.
     */
    fun answerQuestion(id: Int, user: User?, crashlyticsWrapper: CrashlyticsWrapper) {
        compositeDisposable.add(
                getNextQuestionUseCase.execute(id)
                        .observeOnMain()
                        .subscribeOn(Schedulers.io())
                        .doOnSubscribe { answerQuestionLiveData.setLoading() }
                        .doOnSuccess { saveSignupUseCase.execute(it) }
                        .map { QuestionMapperV2(it, user = user).toQuestion() }
                        .subscribe(
                                {
                                    answerQuestionLiveData.setSuccess(it)
                                },
                                {
                                    if (it.isReportable()) {
                                        crashlyticsWrapper.logException(it)
                                    }
                                    // The raw throwable message is published, which can be null.
                                    // Unlike the phone flow, no code-specific mapping is done
                                    // here.
                                    answerQuestionLiveData.setError(it.message)
                                })
        )
    }

    override fun onCleared() {
        // The isDisposed check skips disposing a container that is already disposed.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }

    companion object {
        const val ACCOUNT_ALREADY_EXISTS_ERROR = "account_exists_error"
        const val GENERAL_ERROR = "general_error"
        const val INTERNAL_ERROR = "internal_error"
    }
}
