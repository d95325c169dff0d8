/*
 * Creates SignupSetupViewModel instances for Dagger from a next-question use case, an
 * error-message use case and a save-info use case. get() reads the three providers and passes the
 * results to newInstance, which calls the constructor. create wraps the given providers in a new
 * factory.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.setup;

import com.teldaria.bluecrew.domain.usecase.GetErrorMessageUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SignupNextQuestionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupSetupViewModel_Factory implements Factory<SignupSetupViewModel> {
  /**
   * This field is typed as SignupNextQuestionUseCase, which is the type that newInstance and the
   * view model constructor take here.
   */
  private final Provider<SignupNextQuestionUseCase> getNextQuestionUseCaseProvider;

  private final Provider<GetErrorMessageUseCase> getErrorMessageUseCaseProvider;

  private final Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider;

  public SignupSetupViewModel_Factory(
      Provider<SignupNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<GetErrorMessageUseCase> getErrorMessageUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    this.getNextQuestionUseCaseProvider = getNextQuestionUseCaseProvider;
    this.getErrorMessageUseCaseProvider = getErrorMessageUseCaseProvider;
    this.saveSignupUseCaseProvider = saveSignupUseCaseProvider;
  }

  @Override
  public SignupSetupViewModel get() {
    // Providers are read in argument order on every call, so each call yields a new view model. An
    // exception from any provider stops construction.
    return newInstance(getNextQuestionUseCaseProvider.get(), getErrorMessageUseCaseProvider.get(), saveSignupUseCaseProvider.get());
  }

  public static SignupSetupViewModel_Factory create(
      Provider<SignupNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<GetErrorMessageUseCase> getErrorMessageUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    return new SignupSetupViewModel_Factory(getNextQuestionUseCaseProvider, getErrorMessageUseCaseProvider, saveSignupUseCaseProvider);
  }

  /**
   * The argument order mirrors the constructor. The three types differ, so a swap fails at compile
   * time.
   */
  public static SignupSetupViewModel newInstance(
      SignupNextQuestionUseCase getNextQuestionUseCase,
      GetErrorMessageUseCase getErrorMessageUseCase, SaveSignupInfoUseCase saveSignupUseCase) {
    return new SignupSetupViewModel(getNextQuestionUseCase, getErrorMessageUseCase, saveSignupUseCase);
  }
}
