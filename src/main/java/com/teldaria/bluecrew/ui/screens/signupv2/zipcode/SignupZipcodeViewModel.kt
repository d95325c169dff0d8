/*
 * Drives the zipcode step of signup. userZipcode submits a zipcode and reports eligibility on
 * zipcodeLiveData. answerQuestion fetches the next question, saves the raw response, maps it to a
 * QuestionDomainModel and publishes it on answerQuestionLiveData. Both run on the io scheduler,
 * deliver results on the main thread, and set loading when subscribed. Their subscriptions are
 * collected in compositeDisposable, which onCleared disposes.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.zipcode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.QuestionType
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.exceptions.NetworkException
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.mappers.QuestionMapperV2
import com.teldaria.bluecrew.domain.models.QuestionDomainModel
import com.teldaria.bluecrew.domain.models.responses.UserZipcodeResponse
import com.teldaria.bluecrew.domain.usecase.GetErrorMessageUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupAddZipcodeUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetNextQuestionUseCase
import com.teldaria.bluecrew.state.Resource

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.net.HttpURLConnection

import javax.inject.Inject

class SignupZipcodeViewModel @Inject constructor(
    private val getNextQuestionUseCase: SignupGetNextQuestionUseCase,
    private val addZipcodeUseCase: SignupAddZipcodeUseCase,
    private val getErrorMessageUseCase: GetErrorMessageUseCase,
    private val saveSignupUseCase: SaveSignupInfoUseCase
) : ViewModel() {

    /**
     * These strings are placed in the error slot of zipcodeLiveData, and observers compare against
     * them to tell the cases apart from free-form messages.
     */
    companion object {
        const val UNSUPPORTED_ZIPCODE_ERROR = "unsupported_zipcode_error"
        const val INTERNAL_ERROR = "internal_error"
        const val GENERAL_ERROR = "general_error"
    }

    val currentQuestionModel = MutableLiveData<QuestionDomainModel>()

    fun setCurrentQuestion(currentQuestion: QuestionDomainModel) {
        // postValue can be called from any thread, but the value is delivered to the main thread
        // later, so reading currentQuestionModel.value straight afterwards may still return the
        // old question.
        currentQuestionModel.postValue(currentQuestion)
    }

    val zipcodeLiveData: MutableLiveData<Resource<UserZipcodeResponse>> =
        MutableLiveData()

    val answerQuestionLiveData: MutableLiveData<Resource<QuestionDomainModel>> =
        MutableLiveData()
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    fun userZipcode(zipcode: String, crashlyticsWrapper: CrashlyticsWrapper) {
        addZipcodeUseCase.execute(zipcode)
            .doOnSubscribe { zipcodeLiveData.setLoading() }
            .observeOnMain()
            .subscribeOn(Schedulers.io())
            .subscribe({
                // A successful call that returns zipcode_eligible = false is still published as an
                // error, carrying UNSUPPORTED_ZIPCODE_ERROR.
                if (it.zipcode_eligible) zipcodeLiveData.setSuccess(
                    it
                ) else zipcodeLiveData.setError(UNSUPPORTED_ZIPCODE_ERROR)
            }, {
                // An HTTP 500 wrapped in NetworkException becomes INTERNAL_ERROR and is not sent
                // to Crashlytics. Any other failure is logged if reportable and then converted to
                // a message for the ZIPCODE question type.
                if (it is NetworkException && it.code() == HttpURLConnection.HTTP_INTERNAL_ERROR) {
                    zipcodeLiveData.setError(
                        INTERNAL_ERROR
                    )
                } else {
                    if (it.isReportable()) {
                        crashlyticsWrapper.logException(it)
                    }
                    zipcodeLiveData.setError(
                        getErrorMessageUseCase.execute(QuestionType.ZIPCODE, it)
                    )
                }
            })
            .apply { compositeDisposable.add(this) }
    }

    /**
     * The response is saved in doOnSuccess before it is mapped, so it stays saved even if
     * QuestionMapperV2 then throws. A mapping failure reaches the error branch like a network
     * failure. The user may be null and is passed to the mapper as is.
     */
    fun answerQuestion(id: Int, user: User?, crashlyticsWrapper: CrashlyticsWrapper) {
        getNextQuestionUseCase.execute(id)
            .observeOnMain()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { answerQuestionLiveData.setLoading() }
            .doOnSuccess { questionResponse -> saveSignupUseCase.execute(questionResponse) }
            .map { QuestionMapperV2(it, user).toQuestion() }
            .subscribe(
                { questionDomainModel ->
                    answerQuestionLiveData.setSuccess(questionDomainModel)
                }, {
                    if (it.isReportable()) {
                        crashlyticsWrapper.logException(it)
                    }
                    // The published message is the throwable's own message, which can be null.
                    answerQuestionLiveData.setError(it.message)
                })
            .apply { compositeDisposable.add(this) }
    }

    override fun onCleared() {
        // Disposing cancels any in-flight calls, so their results are never written to the
        // LiveData after the ViewModel is cleared.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }
}
