/*
 * Creates SignupListViewModel instances: get() takes one value from each of the two stored
 * providers and passes them to newInstance, which invokes the view model's constructor.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.list;

import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SignupAnswerQuestionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupListViewModel_Factory implements Factory<SignupListViewModel> {
  private final Provider<SignupAnswerQuestionUseCase> answerQuestionUseCaseProvider;

  private final Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider;

  /**
   * Only stores the providers; no use case is requested until get() is called, so building this
   * factory does not require the use cases to be created yet.
   */
  public SignupListViewModel_Factory(
      Provider<SignupAnswerQuestionUseCase> answerQuestionUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    this.answerQuestionUseCaseProvider = answerQuestionUseCaseProvider;
    this.saveSignupUseCaseProvider = saveSignupUseCaseProvider;
  }

  @Override
  public SignupListViewModel get() {
    return newInstance(answerQuestionUseCaseProvider.get(), saveSignupUseCaseProvider.get());
  }

  public static SignupListViewModel_Factory create(
      Provider<SignupAnswerQuestionUseCase> answerQuestionUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    return new SignupListViewModel_Factory(answerQuestionUseCaseProvider, saveSignupUseCaseProvider);
  }

  /**
   * Argument order, answer-question then save-signup, must match the SignupListViewModel
   * constructor.
   */
  public static SignupListViewModel newInstance(SignupAnswerQuestionUseCase answerQuestionUseCase,
      SaveSignupInfoUseCase saveSignupUseCase) {
    return new SignupListViewModel(answerQuestionUseCase, saveSignupUseCase);
  }
}
