/*
 * Creates SneakPeekViewModel instances for Dagger from a next-question use case and a save-info
 * use case. get() reads both providers and passes the results to newInstance, which calls the
 * constructor.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.sneakpeek;

import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetNextQuestionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SneakPeekViewModel_Factory implements Factory<SneakPeekViewModel> {
  private final Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider;

  private final Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider;

  public SneakPeekViewModel_Factory(
      Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    this.getNextQuestionUseCaseProvider = getNextQuestionUseCaseProvider;
    this.saveSignupUseCaseProvider = saveSignupUseCaseProvider;
  }

  @Override
  public SneakPeekViewModel get() {
    // Each call reads both providers in argument order and builds a new view model.
    return newInstance(getNextQuestionUseCaseProvider.get(), saveSignupUseCaseProvider.get());
  }

  public static SneakPeekViewModel_Factory create(
      Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    return new SneakPeekViewModel_Factory(getNextQuestionUseCaseProvider, saveSignupUseCaseProvider);
  }

  /**
   * Because this method is static, callers that already hold the use cases can construct the view
   * model without providers. The argument order follows the constructor.
   */
  public static SneakPeekViewModel newInstance(
      SignupGetNextQuestionUseCase getNextQuestionUseCase,
      SaveSignupInfoUseCase saveSignupUseCase) {
    return new SneakPeekViewModel(getNextQuestionUseCase, saveSignupUseCase);
  }
}
