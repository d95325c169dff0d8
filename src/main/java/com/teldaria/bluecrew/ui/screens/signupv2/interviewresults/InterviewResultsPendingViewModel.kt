/*
 * Runs two independent RxJava requests and publishes their progress to LiveData that observers
 * read. answerQuestion fetches the next question for an id, maps it with the user through
 * QuestionMapperV2, and reports loading, success or error on answerQuestionLiveData. getUserStatus
 * does the same for a user update on userUpdateLiveData. Both subscribe on the io scheduler and
 * send reportable errors to the CrashlyticsWrapper the caller passes in. Both also keep their
 * subscriptions in one CompositeDisposable that onCleared disposes.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.interviewresults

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
import com.teldaria.bluecrew.domain.usecase.UserUpdateUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetNextQuestionUseCase
import com.teldaria.bluecrew.state.Resource

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class InterviewResultsPendingViewModel @Inject constructor(
    private val getNextQuestionUseCase: SignupGetNextQuestionUseCase,
    private val userUpdateUseCase: UserUpdateUseCase
) : ViewModel() {

    val answerQuestionLiveData = MutableLiveData<Resource<QuestionDomainModel>>()
    val userUpdateLiveData = MutableLiveData<Resource<User>>()
    /**
     * Holds every subscription started here so that onCleared can cancel them together; once it is
     * disposed, any subscription added later is disposed at once.
     */
    private val compositeDisposable = CompositeDisposable()

    fun answerQuestion(id: Int, user: User?, crashlyticsWrapper: CrashlyticsWrapper) {
        compositeDisposable.add(getNextQuestionUseCase.execute(id)
            .observeOnMain()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                // This sits after subscribeOn, so it runs when subscribe is called, on the
                // caller's thread, and observers see loading before any result or error.
                answerQuestionLiveData.setLoading()
            }
            .map {
                // An exception thrown by the mapper ends in the error branch below, not in
                // setSuccess.
                QuestionMapperV2(it, user).toQuestion()
            }
            .subscribe({
                answerQuestionLiveData.setSuccess(it)
            }, {
                // Only errors that isReportable accepts are logged, but every error reaches the
                // LiveData, whose message may be null.
                if (it.isReportable()) {
                    crashlyticsWrapper.logException(it)
                }
                answerQuestionLiveData.setError(it.message)
            }))
    }

    fun getUserStatus(user: User?, crashlyticsWrapper: CrashlyticsWrapper) {
        // With a null user nothing is subscribed, and userUpdateLiveData keeps its previous value.
        user?.let {
            compositeDisposable.add(userUpdateUseCase.execute(user)
                .observeOnMain()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    userUpdateLiveData.setLoading()
                }
                .subscribe({ updatedUser ->
                    userUpdateLiveData.setSuccess(updatedUser)
                }, { error ->
                    if (error.isReportable()) {
                        crashlyticsWrapper.logException(error)
                    }
                    userUpdateLiveData.setError(error.message)
                })
            )
        }
    }

    override fun onCleared() {
        // Cancels any request still running when the ViewModel ends, so no callback writes to the
        // LiveData afterwards.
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
