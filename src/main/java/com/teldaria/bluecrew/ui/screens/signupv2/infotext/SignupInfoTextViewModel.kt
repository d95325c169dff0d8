/*
 * Fetches the next signup question for an id and exposes two LiveData streams: the question on
 * screen and the result of answering it. The screen pushes its current question in through
 * setCurrentQuestion, then calls answerQuestion. That call emits loading, then either success with
 * the mapped question or an error message on answerQuestionLiveData. Each subscription goes into
 * one CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.infotext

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

class SignupInfoTextViewModel @Inject constructor(
    private val getNextQuestionUseCase: SignupGetNextQuestionUseCase,
    private val saveSignupUseCase: SaveSignupInfoUseCase
) : ViewModel() {

    val currentQuestionModel: MutableLiveData<QuestionDomainModel> = MutableLiveData()

    fun setCurrentQuestion(currentQuestion: QuestionDomainModel) {
        // postValue can be called from any thread, but observers get the value later on the main
        // thread, so reading value right after this call may still return the previous question.
        currentQuestionModel.postValue(currentQuestion)
    }

    val answerQuestionLiveData: MutableLiveData<Resource<QuestionDomainModel>> = MutableLiveData()
    private val compositeDisposable = CompositeDisposable()

    fun answerQuestion(id: Int, user: User?, crashlyticsWrapper: CrashlyticsWrapper) {
        // The use case's raw result is passed to saveSignupUseCase before mapping, so saving only
        // happens on success. Observers receive the question that QuestionMapperV2 builds with the
        // given user. The loading state is set when the subscription starts.
        compositeDisposable.add(
            getNextQuestionUseCase.execute(id)
                .observeOnMain()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { answerQuestionLiveData.setLoading() }
                .doOnSuccess(saveSignupUseCase::execute)
                .map { QuestionMapperV2(it, user).toQuestion() }
                .subscribe({ answerQuestionLiveData.setSuccess(it) }, {
                    // Only reportable errors are sent to Crashlytics, but every error reaches the
                    // LiveData, carrying its message, which may be null.
                    if (it.isReportable()) crashlyticsWrapper.logException(it)
                    answerQuestionLiveData.setError(it.message)
                })
        )
    }

    override fun onCleared() {
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }

    companion object {
        const val GENERAL_ERROR = "general_error"
        const val INTERNAL_ERROR = "internal_error"
    }
}
