/*
 * Holds the question shown by SignupInfoInterviewFragment and runs the request for the next
 * question when the user continues. The fragment posts the current question in through
 * setCurrentQuestion and calls answerQuestion on continue. The result reaches
 * answerQuestionLiveData as loading, then either success with the mapped next question or an error
 * carrying the throwable message. Every request is added to one CompositeDisposable, which is
 * disposed in onCleared.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.basics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.mappers.QuestionMapperV2
import com.teldaria.bluecrew.domain.models.QuestionDomainModel
import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetNextQuestionUseCase
import com.teldaria.bluecrew.state.Resource

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SignupInfoInterviewViewModel @Inject constructor(
    private val getNextQuestionUseCase: SignupGetNextQuestionUseCase,
    private val saveSignupUseCase: SaveSignupInfoUseCase
) : ViewModel() {

    /**
     * Written only with postValue, so a main-thread reader sees the new value one loop later, not
     * immediately after setCurrentQuestion.
     */
    val currentQuestionModel = MutableLiveData<QuestionDomainModel>()
    val answerQuestionLiveData: MutableLiveData<Resource<QuestionDomainModel>> = MutableLiveData()

    /**
     * Collects each answer subscription so onCleared can cancel any still pending and stop
     * callbacks once the screen is gone.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    fun setCurrentQuestion(currentQuestion: QuestionDomainModel) {
        currentQuestionModel.postValue(currentQuestion)
    }

    fun answerQuestion(
        id: Int,
        user: User?,
        crashlyticsWrapper: CrashlyticsWrapper
    ) {
        // Each call starts a new request and adds it here; earlier requests are not cancelled. The
        // use case runs on the io scheduler and its results are observed via observeOnMain. The
        // steps run as loading, then a save of the raw response, then mapping, then success or
        // error.
        compositeDisposable.add(
            getNextQuestionUseCase.execute(id).observeOnMain()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    answerQuestionLiveData.setLoading()
                }
                .doOnSuccess {
                    // A side step: the raw response is saved, then passes on unchanged to the
                    // mapper.
                    saveSignupUseCase.execute(it)
                }
                .map {
                    QuestionMapperV2(
                        response = it,
                        user = user
                    ).toQuestion()
                }
                .subscribe(
                    {
                        answerQuestionLiveData.setSuccess(it)
                    },
                    { throwable: Throwable ->
                        if (throwable.isReportable()) {
                            crashlyticsWrapper.logException(throwable)
                        }

                        // The message may be null, so the error state can carry no text.
                        answerQuestionLiveData.setError(throwable.message)
                    }
                )
        )
    }

    override fun onCleared() {
        // The check avoids disposing twice if the container was already disposed.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }

        super.onCleared()
    }

    companion object {
        const val INTERNAL_ERROR = "internal_error"
        const val GENERAL_ERROR = "general_error"
    }
}
