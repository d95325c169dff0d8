/*
 * Creates SignupZipcodeViewModel instances from four providers: the next-question, add-zipcode,
 * error-message and save-signup use cases. get() pulls one value from each provider in field order
 * and forwards them to newInstance, which calls the view model constructor. The constructor and
 * create only keep the providers, so nothing is resolved until get() is called.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.zipcode;

import com.teldaria.bluecrew.domain.usecase.GetErrorMessageUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SignupAddZipcodeUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetNextQuestionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignupZipcodeViewModel_Factory implements Factory<SignupZipcodeViewModel> {
  // Holding providers defers each lookup, so every get() call asks all four providers again rather
  // than reusing values from an earlier view model.
  private final Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider;

  private final Provider<SignupAddZipcodeUseCase> addZipcodeUseCaseProvider;

  private final Provider<GetErrorMessageUseCase> getErrorMessageUseCaseProvider;

  private final Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider;

  public SignupZipcodeViewModel_Factory(
      Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<SignupAddZipcodeUseCase> addZipcodeUseCaseProvider,
      Provider<GetErrorMessageUseCase> getErrorMessageUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    this.getNextQuestionUseCaseProvider = getNextQuestionUseCaseProvider;
    this.addZipcodeUseCaseProvider = addZipcodeUseCaseProvider;
    this.getErrorMessageUseCaseProvider = getErrorMessageUseCaseProvider;
    this.saveSignupUseCaseProvider = saveSignupUseCaseProvider;
  }

  @Override
  public SignupZipcodeViewModel get() {
    // Produces a new view model on each call; the four arguments reach newInstance in the same
    // order as its parameters.
    return newInstance(getNextQuestionUseCaseProvider.get(), addZipcodeUseCaseProvider.get(), getErrorMessageUseCaseProvider.get(), saveSignupUseCaseProvider.get());
  }

  public static SignupZipcodeViewModel_Factory create(
      Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<SignupAddZipcodeUseCase> addZipcodeUseCaseProvider,
      Provider<GetErrorMessageUseCase> getErrorMessageUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    return new SignupZipcodeViewModel_Factory(getNextQuestionUseCaseProvider, addZipcodeUseCaseProvider, getErrorMessageUseCaseProvider, saveSignupUseCaseProvider);
  }

  // The only place in this class that calls the view model constructor, so get() and any caller
  // that already holds the use cases build it the same way.
  public static SignupZipcodeViewModel newInstance(
      SignupGetNextQuestionUseCase getNextQuestionUseCase,
      SignupAddZipcodeUseCase addZipcodeUseCase, GetErrorMessageUseCase getErrorMessageUseCase,
      SaveSignupInfoUseCase saveSignupUseCase) {
    return new SignupZipcodeViewModel(getNextQuestionUseCase, addZipcodeUseCase, getErrorMessageUseCase, saveSignupUseCase);
  }
}
