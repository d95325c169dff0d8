/*
 * Drives the signup question flow: each request runs a next- or previous-question use case, saves
 * the signup info from the response, maps the response to a QuestionDomainModel, and publishes
 * loading, success or error on one of two LiveData streams. Both requests go into one
 * CompositeDisposable, which onCleared disposes so no result is delivered once the ViewModel is
 * gone. Callers pass the user and a CrashlyticsWrapper on every call, and only errors for which
 * isReportable is true are logged.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.QuestionType
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.mappers.QuestionMapperV2
import com.teldaria.bluecrew.domain.models.PrequestionModel
import com.teldaria.bluecrew.domain.models.QuestionDomainModel
import com.teldaria.bluecrew.domain.usecase.GetErrorMessageUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupNextQuestionUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupPreviousQuestionUseCase
import com.teldaria.bluecrew.state.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SignupActivityViewModel @Inject constructor(
    private val getNextQuestionUseCase: SignupNextQuestionUseCase,
    private val getPrevQuestionUseCase: SignupPreviousQuestionUseCase,
    private val getErrorMessageUseCase: GetErrorMessageUseCase,
    private val saveSignupUseCase: SaveSignupInfoUseCase,
) : ViewModel() {

    var lastLoadedQuestion: QuestionDomainModel? = null

    val nextQuestionLiveData = MutableLiveData<Resource<QuestionDomainModel>>()
    val previousQuestionLiveData = MutableLiveData<Resource<QuestionDomainModel>>()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Loading is set when the chain is subscribed. The response is saved before mapping, so the
     * signup info is kept even if mapping then throws. A response whose message is exactly
     * "Completed All Signup Questions" skips QuestionMapperV2 and becomes a placeholder with id -1
     * and type FINISHED. Errors pass on the throwable's own message.
     */
    fun getNextQuestion(user: User?, crashlyticsWrapper: CrashlyticsWrapper) = compositeDisposable.add(
        getNextQuestionUseCase
            .execute()
            .observeOnMain()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe { nextQuestionLiveData.setLoading() }
            .doOnSuccess { saveSignupUseCase.execute(it) } // Save the signup info from the response
            .map { if (it.message == "Completed All Signup Questions") QuestionDomainModel(false, PrequestionModel(-1, QuestionType.FINISHED)) else QuestionMapperV2(it, user).toQuestion() }
            .subscribe({
                nextQuestionLiveData.setSuccess(it)
            }, { err ->
                if (err.isReportable()) {
                    crashlyticsWrapper.logException(err)
                }
                nextQuestionLiveData.setError(err.message)
            })
    )

    /**
     * Unlike getNextQuestion, there is no completion check here: every response goes through
     * QuestionMapperV2, and every failure reports the fixed GENERAL_ERROR key instead of the
     * throwable's message.
     */
    fun getPreviousQuestion(user: User?, currentQuestionId: Int, crashlyticsWrapper: CrashlyticsWrapper) = compositeDisposable.add(
        getPrevQuestionUseCase
            .execute(currentQuestionId)
            .doOnSubscribe { previousQuestionLiveData.setLoading() }
            .observeOnMain()
            .subscribeOn(Schedulers.io())
            .doOnSuccess { response -> saveSignupUseCase.execute(response) } // Save the signup info from the response
            .map { QuestionMapperV2(it, user).toQuestion() }
            .subscribe(
                {
                    // A mapped question without an item is reported as INTERNAL_ERROR instead of
                    // success, so a success on this stream always carries an item.
                    if (it.item != null) {
                        previousQuestionLiveData.setSuccess(it)
                    } else {
                        previousQuestionLiveData
                            .setError(INTERNAL_ERROR)
                    }
                },
                {
                    if (it.isReportable()) {
                        crashlyticsWrapper.logException(it)
                    }
                    previousQuestionLiveData.setError(
                        GENERAL_ERROR
                    )
                },
                {
                    // Nothing to do when no previous question is returned
                })
    )

    /**
     * Disposing cancels any request still in flight, so its callbacks never write to the LiveData
     * after the ViewModel is cleared.
     */
    override fun onCleared() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }

    companion object {
        /**
         * Fixed keys sent as error text on previousQuestionLiveData: GENERAL_ERROR for failed
         * requests, and INTERNAL_ERROR for responses that map without an item.
         */
        const val GENERAL_ERROR = "general_error"
        const val INTERNAL_ERROR = "internal_error"
    }
}
