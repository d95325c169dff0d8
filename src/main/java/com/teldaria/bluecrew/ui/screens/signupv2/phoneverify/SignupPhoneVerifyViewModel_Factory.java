/*
 * Builds SignupPhoneVerifyViewModel instances for Dagger from five use cases. get() pulls one
 * instance from each stored provider and forwards them to newInstance, which calls the view
 * model's constructor. create wraps the given providers in a new factory, and newInstance can also
 * be called directly with ready-made use cases. Each get() call produces a new view model; whether
 * the use cases it receives are shared depends on the providers' own bindings.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.phoneverify;

import com.teldaria.bluecrew.domain.usecase.GetErrorMessageUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SignupAddPhoneUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetNextQuestionUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SignupVerifyPhoneUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupPhoneVerifyViewModel_Factory implements Factory<SignupPhoneVerifyViewModel> {
  /**
   * There is one provider per constructor argument; all five are set once in the constructor and
   * only read afterwards.
   */
  private final Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider;

  private final Provider<SignupAddPhoneUseCase> addPhoneUseCaseProvider;

  private final Provider<SignupVerifyPhoneUseCase> verifyPhoneUseCaseProvider;

  private final Provider<GetErrorMessageUseCase> getErrorMessageUseCaseProvider;

  private final Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider;

  public SignupPhoneVerifyViewModel_Factory(
      Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<SignupAddPhoneUseCase> addPhoneUseCaseProvider,
      Provider<SignupVerifyPhoneUseCase> verifyPhoneUseCaseProvider,
      Provider<GetErrorMessageUseCase> getErrorMessageUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    this.getNextQuestionUseCaseProvider = getNextQuestionUseCaseProvider;
    this.addPhoneUseCaseProvider = addPhoneUseCaseProvider;
    this.verifyPhoneUseCaseProvider = verifyPhoneUseCaseProvider;
    this.getErrorMessageUseCaseProvider = getErrorMessageUseCaseProvider;
    this.saveSignupUseCaseProvider = saveSignupUseCaseProvider;
  }

  @Override
  public SignupPhoneVerifyViewModel get() {
    // Providers are read left to right in constructor-argument order. Their get() calls all run
    // before the view model exists, so an exception from any provider means no view model is
    // built.
    return newInstance(getNextQuestionUseCaseProvider.get(), addPhoneUseCaseProvider.get(), verifyPhoneUseCaseProvider.get(), getErrorMessageUseCaseProvider.get(), saveSignupUseCaseProvider.get());
  }

  public static SignupPhoneVerifyViewModel_Factory create(
      Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<SignupAddPhoneUseCase> addPhoneUseCaseProvider,
      Provider<SignupVerifyPhoneUseCase> verifyPhoneUseCaseProvider,
      Provider<GetErrorMessageUseCase> getErrorMessageUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    return new SignupPhoneVerifyViewModel_Factory(getNextQuestionUseCaseProvider, addPhoneUseCaseProvider, verifyPhoneUseCaseProvider, getErrorMessageUseCaseProvider, saveSignupUseCaseProvider);
  }

  /**
   * The argument order must match SignupPhoneVerifyViewModel's constructor. The five types all
   * differ, so a mismatch fails to compile rather than silently swapping use cases.
   */
  public static SignupPhoneVerifyViewModel newInstance(
      SignupGetNextQuestionUseCase getNextQuestionUseCase, SignupAddPhoneUseCase addPhoneUseCase,
      SignupVerifyPhoneUseCase verifyPhoneUseCase, GetErrorMessageUseCase getErrorMessageUseCase,
      SaveSignupInfoUseCase saveSignupUseCase) {
    return new SignupPhoneVerifyViewModel(getNextQuestionUseCase, addPhoneUseCase, verifyPhoneUseCase, getErrorMessageUseCase, saveSignupUseCase);
  }
}
