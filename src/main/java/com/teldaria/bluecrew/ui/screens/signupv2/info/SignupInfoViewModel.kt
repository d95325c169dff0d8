/*
 * Runs one signup step. It holds the question being shown. When the user answers, it fetches the
 * next question for an id, saves the raw response and maps it with the user into a
 * QuestionDomainModel. Loading, success or error is published on answerQuestionLiveData. All
 * requests share one CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.info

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

class SignupInfoViewModel @Inject constructor(
    private val getNextQuestionUseCase: SignupGetNextQuestionUseCase,
    private val saveSignupUseCase: SaveSignupInfoUseCase
) : ViewModel() {

    companion object {
        const val GENERAL_ERROR = "general_error"
        const val INTERNAL_ERROR = "internal_error"
    }

    val currentQuestionModel = MutableLiveData<QuestionDomainModel>()
    val answerQuestionLiveData = MutableLiveData<Resource<QuestionDomainModel>>()
    private val compositeDisposable = CompositeDisposable()

    /**
     * postValue lets this be called from any thread; observers receive the value later on the main
     * thread, and only the newest of several quick posts is delivered.
     */
    fun setCurrentQuestion(currentQuestion: QuestionDomainModel) {
        currentQuestionModel.postValue(currentQuestion)
    }

    /**
     * Loading is set when the request is subscribed. The save runs on the raw response before
     * mapping, so if the save call throws, the stream ends in the error branch like a failed
     * fetch.
     */
    fun answerQuestion(id: Int, user: User?, crashlyticsWrapper: CrashlyticsWrapper) {
        compositeDisposable.add(
            getNextQuestionUseCase.execute(id)
                .observeOnMain()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { answerQuestionLiveData.setLoading() }
                .doOnSuccess { questionResponse -> saveSignupUseCase.execute(questionResponse) }
                .map { QuestionMapperV2(it, user).toQuestion() }
                .subscribe({
                        answerQuestionLiveData.setSuccess(it)
                    }, {
                        // Every failure sets the error state, but only throwables accepted by
                        // isReportable are sent to Crashlytics.
                        if (it.isReportable()) {
                            crashlyticsWrapper.logException(it)
                        }
                        answerQuestionLiveData.setError(it.message)
                    }
                )
        )
    }

    override fun onCleared() {
        // Disposing stops pending requests, so their callbacks no longer write to the LiveData of
        // a cleared ViewModel.
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
        super.onCleared()
    }
}
