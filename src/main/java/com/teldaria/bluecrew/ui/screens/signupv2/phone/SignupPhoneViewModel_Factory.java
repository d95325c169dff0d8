/*
 * Builds SignupPhoneViewModel instances from four dependencies: next-question, add-phone,
 * error-message and save-signup use cases. The constructor and create() only keep the providers;
 * get() resolves each one once and passes the results to newInstance, which calls the view model's
 * constructor. Every get() call yields a new view model.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.phone;

import com.teldaria.bluecrew.domain.usecase.GetErrorMessageUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SignupAddPhoneUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetNextQuestionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupPhoneViewModel_Factory implements Factory<SignupPhoneViewModel> {
  private final Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider;

  private final Provider<SignupAddPhoneUseCase> addPhoneUseCaseProvider;

  private final Provider<GetErrorMessageUseCase> getErrorMessageUseCaseProvider;

  private final Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider;

  /**
   * Any of these providers may also be held by other factories; this class keeps no state beyond
   * the four references.
   */
  public SignupPhoneViewModel_Factory(
      Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<SignupAddPhoneUseCase> addPhoneUseCaseProvider,
      Provider<GetErrorMessageUseCase> getErrorMessageUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    this.getNextQuestionUseCaseProvider = getNextQuestionUseCaseProvider;
    this.addPhoneUseCaseProvider = addPhoneUseCaseProvider;
    this.getErrorMessageUseCaseProvider = getErrorMessageUseCaseProvider;
    this.saveSignupUseCaseProvider = saveSignupUseCaseProvider;
  }

  @Override
  public SignupPhoneViewModel get() {
    // Each provider is read exactly once per call, in constructor parameter order; if the
    // SignupPhoneViewModel constructor gains or reorders a parameter, this call and newInstance
    // must change with it.
    return newInstance(getNextQuestionUseCaseProvider.get(), addPhoneUseCaseProvider.get(), getErrorMessageUseCaseProvider.get(), saveSignupUseCaseProvider.get());
  }

  public static SignupPhoneViewModel_Factory create(
      Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<SignupAddPhoneUseCase> addPhoneUseCaseProvider,
      Provider<GetErrorMessageUseCase> getErrorMessageUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    return new SignupPhoneViewModel_Factory(getNextQuestionUseCaseProvider, addPhoneUseCaseProvider, getErrorMessageUseCaseProvider, saveSignupUseCaseProvider);
  }

  /**
   * Static entry point for callers that already hold all four use cases, so no providers are
   * needed to build the view model.
   */
  public static SignupPhoneViewModel newInstance(
      SignupGetNextQuestionUseCase getNextQuestionUseCase, SignupAddPhoneUseCase addPhoneUseCase,
      GetErrorMessageUseCase getErrorMessageUseCase, SaveSignupInfoUseCase saveSignupUseCase) {
    return new SignupPhoneViewModel(getNextQuestionUseCase, addPhoneUseCase, getErrorMessageUseCase, saveSignupUseCase);
  }
}
