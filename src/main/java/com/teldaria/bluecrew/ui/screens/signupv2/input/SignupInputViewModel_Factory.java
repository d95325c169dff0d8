/*
 * Builds SignupInputViewModel instances from three use cases. get() pulls one value from each
 * provider and passes them to newInstance, which calls the view model's constructor. create() and
 * the constructor only wrap the providers, so nothing is resolved until get() runs.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.input;

import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SignupAnswerQuestionUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetNextQuestionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupInputViewModel_Factory implements Factory<SignupInputViewModel> {
  private final Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider;

  private final Provider<SignupAnswerQuestionUseCase> answerQuestionUseCaseProvider;

  private final Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider;

  public SignupInputViewModel_Factory(
      Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<SignupAnswerQuestionUseCase> answerQuestionUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    this.getNextQuestionUseCaseProvider = getNextQuestionUseCaseProvider;
    this.answerQuestionUseCaseProvider = answerQuestionUseCaseProvider;
    this.saveSignupUseCaseProvider = saveSignupUseCaseProvider;
  }

  @Override
  public SignupInputViewModel get() {
    // Providers are read left to right in the constructor's parameter order. A new view model is
    // built on every call, while whether the use cases are shared between view models depends on
    // how each provider is bound.
    return newInstance(getNextQuestionUseCaseProvider.get(), answerQuestionUseCaseProvider.get(), saveSignupUseCaseProvider.get());
  }

  public static SignupInputViewModel_Factory create(
      Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<SignupAnswerQuestionUseCase> answerQuestionUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    return new SignupInputViewModel_Factory(getNextQuestionUseCaseProvider, answerQuestionUseCaseProvider, saveSignupUseCaseProvider);
  }

  /**
   * Static so callers that already hold the three use cases can build a view model without
   * providers; the argument order must stay aligned with the SignupInputViewModel constructor.
   */
  public static SignupInputViewModel newInstance(SignupGetNextQuestionUseCase getNextQuestionUseCase, SignupAnswerQuestionUseCase answerQuestionUseCase, SaveSignupInfoUseCase saveSignupUseCase) {
    return new SignupInputViewModel(getNextQuestionUseCase, answerQuestionUseCase, saveSignupUseCase);
  }
}
