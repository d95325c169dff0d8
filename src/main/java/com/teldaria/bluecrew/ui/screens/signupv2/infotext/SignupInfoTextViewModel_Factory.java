/*
 * Makes SignupInfoTextViewModel instances from two stored providers, one for
 * SignupGetNextQuestionUseCase and one for SaveSignupInfoUseCase. get() resolves each provider
 * once and passes both use cases to newInstance, which calls the view model constructor. create
 * builds this factory from the same pair of providers.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.infotext;

import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetNextQuestionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupInfoTextViewModel_Factory implements Factory<SignupInfoTextViewModel> {
  private final Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider;

  private final Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider;

  public SignupInfoTextViewModel_Factory(
      Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    this.getNextQuestionUseCaseProvider = getNextQuestionUseCaseProvider;
    this.saveSignupUseCaseProvider = saveSignupUseCaseProvider;
  }

  @Override
  public SignupInfoTextViewModel get() {
    // A fresh view model is returned on each call. The next-question provider is resolved before
    // the save provider.
    return newInstance(getNextQuestionUseCaseProvider.get(), saveSignupUseCaseProvider.get());
  }

  public static SignupInfoTextViewModel_Factory create(
      Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    return new SignupInfoTextViewModel_Factory(getNextQuestionUseCaseProvider, saveSignupUseCaseProvider);
  }

  /**
   * Builds the view model straight from resolved use cases, with no Provider involved.
   */
  public static SignupInfoTextViewModel newInstance(
      SignupGetNextQuestionUseCase getNextQuestionUseCase,
      SaveSignupInfoUseCase saveSignupUseCase) {
    return new SignupInfoTextViewModel(getNextQuestionUseCase, saveSignupUseCase);
  }
}
