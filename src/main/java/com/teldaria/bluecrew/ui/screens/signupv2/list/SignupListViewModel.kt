/*
 * Holds the question currently shown and submits answers to it through RxJava. answerQuestion
 * sends the answer for a question id and hands the raw response to SaveSignupInfoUseCase. It then
 * maps the response with the user through QuestionMapperV2 into a QuestionDomainModel and
 * publishes loading, success or error on answerQuestionLiveData. Subscriptions are collected in a
 * CompositeDisposable that onCleared disposes.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.mappers.QuestionMapperV2
import com.teldaria.bluecrew.domain.models.QuestionDomainModel
import com.teldaria.bluecrew.domain.models.bodies.Answer
import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupAnswerQuestionUseCase
import com.teldaria.bluecrew.state.Resource

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SignupListViewModel @Inject constructor(
    private val answerQuestionUseCase: SignupAnswerQuestionUseCase,
    private val saveSignupUseCase: SaveSignupInfoUseCase
) : ViewModel() {

    val currentQuestionModel = MutableLiveData<QuestionDomainModel>()
    val answerQuestionLiveData = MutableLiveData<Resource<QuestionDomainModel>>()
    private val compositeDisposable = CompositeDisposable()

    fun setCurrentQuestion(currentQuestion: QuestionDomainModel) {
        // postValue lets callers on any thread set the question; observers get the value later on
        // the main thread, and of several quick posts only the last is delivered.
        currentQuestionModel.postValue(currentQuestion)
    }

    fun answerQuestion(
        id: Int,
        answer: Answer,
        user: User?,
        crashlyticsWrapper: CrashlyticsWrapper
    ) {
        compositeDisposable.add(answerQuestionUseCase.execute(id, answer)
            .observeOnMain()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                answerQuestionLiveData.setLoading()
            }
            .doOnSuccess {
                // Runs with the unmapped response before map; if it throws, the error branch runs
                // instead of setSuccess.
                saveSignupUseCase.execute(it)
            }
            .map {
                QuestionMapperV2(it, user).toQuestion()
            }
            .subscribe({
                answerQuestionLiveData.setSuccess(it)
            }, {
                // Every failure, including one from the save or mapping steps, reaches
                // answerQuestionLiveData, but only reportable ones are also logged.
                if (it.isReportable()) {
                    crashlyticsWrapper.logException(it)
                }
                answerQuestionLiveData.setError(it.message)
            }))
    }

    override fun onCleared() {
        // Stops a pending answer request when the ViewModel is cleared, so its callbacks no longer
        // touch the LiveData.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }

    companion object {
        const val GENERAL_ERROR = "general_error"
        const val INTERNAL_ERROR = "internal_error"
    }
}
