/*
 * Produces SignupInfoViewModel instances from providers of SignupGetNextQuestionUseCase and
 * SaveSignupInfoUseCase, which are stored at construction. Each get() call resolves both providers
 * and passes the results to newInstance, which calls the view model constructor. create is the
 * static form of the constructor.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.info;

import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetNextQuestionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupInfoViewModel_Factory implements Factory<SignupInfoViewModel> {
  private final Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider;

  private final Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider;

  public SignupInfoViewModel_Factory(
      Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    this.getNextQuestionUseCaseProvider = getNextQuestionUseCaseProvider;
    this.saveSignupUseCaseProvider = saveSignupUseCaseProvider;
  }

  @Override
  public SignupInfoViewModel get() {
    // No instance is kept between calls, so each call yields a separate view model built from
    // whatever the two providers return at that moment.
    return newInstance(getNextQuestionUseCaseProvider.get(), saveSignupUseCaseProvider.get());
  }

  public static SignupInfoViewModel_Factory create(
      Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    return new SignupInfoViewModel_Factory(getNextQuestionUseCaseProvider, saveSignupUseCaseProvider);
  }

  /**
   * The parameter order (next question, then save) follows the view model constructor.
   */
  public static SignupInfoViewModel newInstance(
      SignupGetNextQuestionUseCase getNextQuestionUseCase,
      SaveSignupInfoUseCase saveSignupUseCase) {
    return new SignupInfoViewModel(getNextQuestionUseCase, saveSignupUseCase);
  }
}
