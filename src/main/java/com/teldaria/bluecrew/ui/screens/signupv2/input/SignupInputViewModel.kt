/*
 * Drives one signup question step: it holds the current question and sends the user's answer to
 * the backend, exposing the outcome as a Resource in answerQuestionLiveData. answerQuestion runs
 * the answer use case on the IO scheduler and marks the state as loading on subscribe. It then
 * hands the raw response to the save use case and maps it, with the given user, into the next
 * question model through QuestionMapperV2. Failures are logged to Crashlytics only when
 * isReportable holds, and then surface as an error state. All subscriptions share one
 * CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.input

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
import com.teldaria.bluecrew.domain.models.bodies.Answer
import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupAnswerQuestionUseCase
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetNextQuestionUseCase
import com.teldaria.bluecrew.state.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SignupInputViewModel @Inject constructor(
  private val getNextQuestionUseCase: SignupGetNextQuestionUseCase,
  private val answerQuestionUseCase: SignupAnswerQuestionUseCase,
  private val saveSignupUseCase: SaveSignupInfoUseCase
) : ViewModel() {
  val currentQuestionModel = MutableLiveData<QuestionDomainModel>()
  /**
   * Goes to LOADING on subscribe, then to SUCCESS with the mapped next question or to ERROR with
   * the throwable's message.
   */
  val answerQuestionLiveData = MutableLiveData<Resource<QuestionDomainModel>>()
  private val compositeDisposable = CompositeDisposable()

  fun setCurrentQuestion(currentQuestion: QuestionDomainModel) {
    // postValue delivers the question to observers on a later main-thread pass, not at once.
    currentQuestionModel.postValue(currentQuestion)
  }

  fun answerQuestion(
    id: Int,
    answer: Answer,
    user: User?,
    crashlyticsWrapper: CrashlyticsWrapper,
  ) {
    // Saving in doOnSuccess runs before map, so the response is saved even if mapping then throws;
    // that failure still ends in the error branch.
    compositeDisposable.add(
      answerQuestionUseCase.execute(id, answer)
        .observeOnMain()
        .subscribeOn(Schedulers.io())
        .doOnSubscribe { answerQuestionLiveData.setLoading() }
        .doOnSuccess { response ->
          saveSignupUseCase.execute(response)
        }
        .map { response ->
          QuestionMapperV2(response, user).toQuestion()
        }
        .subscribe({ questionDomainModel ->
          answerQuestionLiveData.setSuccess(questionDomainModel)
        }, { throwable ->
          if (throwable.isReportable()) {
            // Only errors that isReportable accepts are logged, but every error reaches setError
            // below.
            crashlyticsWrapper.logException(throwable)
          }
          answerQuestionLiveData.setError(throwable.message)
        })
    )
  }

  override fun onCleared() {
    // Disposing stops any answer request still in flight, so no LiveData update arrives after the
    // ViewModel is cleared.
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
