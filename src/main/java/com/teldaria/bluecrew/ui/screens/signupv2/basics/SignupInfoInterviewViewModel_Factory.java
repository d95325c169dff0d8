/*
 * Creates SignupInfoInterviewViewModel instances from two stored providers, one for
 * SignupGetNextQuestionUseCase and one for SaveSignupInfoUseCase. get() takes one value from each
 * provider and passes both to newInstance, which calls the view model constructor. create builds
 * this factory from the same two providers.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.basics;

import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetNextQuestionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupInfoInterviewViewModel_Factory implements Factory<SignupInfoInterviewViewModel> {
  private final Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider;

  private final Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider;

  public SignupInfoInterviewViewModel_Factory(
      Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    this.getNextQuestionUseCaseProvider = getNextQuestionUseCaseProvider;
    this.saveSignupUseCaseProvider = saveSignupUseCaseProvider;
  }

  @Override
  public SignupInfoInterviewViewModel get() {
    // The next-question provider is called before the save provider. Each call returns a fresh
    // view model, and any sharing of use cases between calls comes only from the providers.
    return newInstance(getNextQuestionUseCaseProvider.get(), saveSignupUseCaseProvider.get());
  }

  public static SignupInfoInterviewViewModel_Factory create(
      Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    return new SignupInfoInterviewViewModel_Factory(getNextQuestionUseCaseProvider, saveSignupUseCaseProvider);
  }

  /**
   * Takes the use cases already resolved, so a view model can be built here without any Provider.
   */
  public static SignupInfoInterviewViewModel newInstance(
      SignupGetNextQuestionUseCase getNextQuestionUseCase,
      SaveSignupInfoUseCase saveSignupUseCase) {
    return new SignupInfoInterviewViewModel(getNextQuestionUseCase, saveSignupUseCase);
  }
}
