/*
 * Fetches the next signup question for a given id in the background, saves the raw result, maps it
 * together with the user into a QuestionDomainModel and publishes loading, success or error states
 * through answerQuestionLiveData. currentQuestionModel separately holds the question the screen
 * shows. Every subscription goes into one CompositeDisposable, which is released in onCleared.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.profilephoto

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

class SignupPhotoViewModel @Inject constructor(
    private val getNextQuestionUseCase: SignupGetNextQuestionUseCase,
    private val saveSignupUseCase: SaveSignupInfoUseCase
): ViewModel() {

    /**
     * Holds the question being shown and is written only through setCurrentQuestion.
     */
    private val _currentQuestionModel = MutableLiveData<QuestionDomainModel>()
    val currentQuestionModel = _currentQuestionModel

    private val _answerQuestionLiveData = MutableLiveData<Resource<QuestionDomainModel>>()
    val answerQuestionLiveData: MutableLiveData<Resource<QuestionDomainModel>> = _answerQuestionLiveData

    private val compositeDisposable = CompositeDisposable()

    /**
     * postValue can be called from any thread but delivers later, so a read right after this call
     * may still return the previous question.
     */
    fun setCurrentQuestion(currentQuestion: QuestionDomainModel) {
        _currentQuestionModel.postValue(currentQuestion)
    }

    /**
     * Each call adds a new subscription, so overlapping calls each push their own states into the
     * same LiveData, and the last one to finish is what observers keep.
     */
    fun answerQuestion(id: Int, user: User?, crashlyticsWrapper: CrashlyticsWrapper) {
        compositeDisposable.add(getNextQuestionUseCase
            .execute(id)
            .observeOnMain()
            .subscribeOn(Schedulers.io())
            .doOnSubscribe {
                _answerQuestionLiveData.setLoading()
            }
            .doOnSuccess {
                saveSignupUseCase.execute(it)
            }
            .map {
                QuestionMapperV2(it, user).toQuestion()
            }
            .subscribe({
                _answerQuestionLiveData.setSuccess(it)
            }, {
                // Only reportable errors reach Crashlytics, but every error publishes its message,
                // which may be null.
                if (it.isReportable()) {
                    crashlyticsWrapper.logException(it)
                }
                _answerQuestionLiveData.setError(it.message)
            })
        )
    }

    /**
     * Disposing stops pending requests so their callbacks cannot update LiveData once the
     * ViewModel is gone.
     */
    override fun onCleared() {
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
