/*
 * Builds SignupActivityViewModel instances from four stored providers: the next-question,
 * previous-question, error-message and signup-saving use cases. The constructor keeps the
 * providers. Each get() call takes one value from every provider and passes them to newInstance in
 * that order, and newInstance calls the view model constructor. create is a static equivalent of
 * the constructor. newInstance can also be called directly with use cases already in hand, with no
 * providers involved.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.activity;

import com.teldaria.bluecrew.domain.usecase.GetErrorMessageUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SignupNextQuestionUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SignupPreviousQuestionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupActivityViewModel_Factory implements Factory<SignupActivityViewModel> {
  private final Provider<SignupNextQuestionUseCase> getNextQuestionUseCaseProvider;

  private final Provider<SignupPreviousQuestionUseCase> getPrevQuestionUseCaseProvider;

  private final Provider<GetErrorMessageUseCase> getErrorMessageUseCaseProvider;

  private final Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider;

  /**
   * The providers are stored without null checks, so a null provider only fails later, with a
   * NullPointerException, when get() calls it.
   */
  public SignupActivityViewModel_Factory(
      Provider<SignupNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<SignupPreviousQuestionUseCase> getPrevQuestionUseCaseProvider,
      Provider<GetErrorMessageUseCase> getErrorMessageUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    this.getNextQuestionUseCaseProvider = getNextQuestionUseCaseProvider;
    this.getPrevQuestionUseCaseProvider = getPrevQuestionUseCaseProvider;
    this.getErrorMessageUseCaseProvider = getErrorMessageUseCaseProvider;
    this.saveSignupUseCaseProvider = saveSignupUseCaseProvider;
  }

  @Override
  public SignupActivityViewModel get() {
    // A new view model is built on every call and nothing here caches it. Whether two view models
    // share a use case depends only on what each Provider returns.
    return newInstance(getNextQuestionUseCaseProvider.get(), getPrevQuestionUseCaseProvider.get(), getErrorMessageUseCaseProvider.get(), saveSignupUseCaseProvider.get());
  }

  public static SignupActivityViewModel_Factory create(
      Provider<SignupNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<SignupPreviousQuestionUseCase> getPrevQuestionUseCaseProvider,
      Provider<GetErrorMessageUseCase> getErrorMessageUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    return new SignupActivityViewModel_Factory(getNextQuestionUseCaseProvider, getPrevQuestionUseCaseProvider, getErrorMessageUseCaseProvider, saveSignupUseCaseProvider);
  }

  /**
   * Arguments go to the constructor in exactly this order (next question, previous question, error
   * message, save), so a new dependency must be added here, in get() and in create together.
   */
  public static SignupActivityViewModel newInstance(SignupNextQuestionUseCase getNextQuestionUseCase,
      SignupPreviousQuestionUseCase getPrevQuestionUseCase,
      GetErrorMessageUseCase getErrorMessageUseCase, SaveSignupInfoUseCase saveSignupUseCase) {
    return new SignupActivityViewModel(getNextQuestionUseCase, getPrevQuestionUseCase, getErrorMessageUseCase, saveSignupUseCase);
  }
}
