/*
 * Drives the sneak-peek signup step by exposing the current question and the result of answering
 * one through LiveData. answerQuestion fetches the next question for an id on the io scheduler,
 * saves the raw result, maps it with the user into a QuestionDomainModel and publishes loading,
 * success or error as a Resource. Subscriptions live in one CompositeDisposable that onCleared
 * disposes.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.sneakpeek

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
import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetNextQuestionUseCase
import com.teldaria.bluecrew.state.Resource

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class SneakPeekViewModel @Inject constructor(
  private val getNextQuestionUseCase: SignupGetNextQuestionUseCase,
  private val saveSignupUseCase: SaveSignupInfoUseCase
) :
  ViewModel() {

  val currentQuestionModel: MutableLiveData<QuestionDomainModel> = MutableLiveData()
  val answerQuestionLiveData: MutableLiveData<Resource<QuestionDomainModel>> = MutableLiveData()

  private val compositeDisposable: CompositeDisposable = CompositeDisposable()

  fun updateCurrentQuestion(currentQuestion: QuestionDomainModel) {
    // postValue lets callers on any thread update it, but observers see the value later on the
    // main thread.
    currentQuestionModel.postValue(currentQuestion)
  }

  /**
   * Each call adds a new subscription without cancelling earlier ones, so overlapping answers can
   * finish out of order.
   */
  fun answerQuestion(id: Int, user: User?, crashlyticsWrapper: CrashlyticsWrapper) {
    compositeDisposable.add(
      getNextQuestionUseCase.execute(id).observeOnMain()
        .subscribeOn(Schedulers.io())
        .doOnSubscribe {
          answerQuestionLiveData.setLoading()
        }
        .doOnSuccess { saveSignupUseCase.execute(it) }
        .map { QuestionMapperV2(it, user).toQuestion() }
        .subscribe(
          { answerQuestionLiveData.setSuccess(it) },
          {
            // The error is logged with the stack trace recorded where it was thrown.
            if (it.isReportable()) crashlyticsWrapper.logException(it)
            // The message may be null.
            answerQuestionLiveData.setError(it.message)
          })
    )
  }

  override fun onCleared() {
    if (!compositeDisposable.isDisposed) {
      // Disposing cancels pending requests so no LiveData updates arrive after the ViewModel is
      // cleared.
      compositeDisposable.dispose()
    }
    super.onCleared()
  }

}
