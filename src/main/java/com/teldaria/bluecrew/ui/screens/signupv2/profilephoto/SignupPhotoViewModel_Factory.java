/*
 * Creates SignupPhotoViewModel instances for Dagger from two use cases. get() reads both providers
 * and passes the results to newInstance, which calls the constructor. create builds a factory over
 * the given providers.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.profilephoto;

import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetNextQuestionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignupPhotoViewModel_Factory implements Factory<SignupPhotoViewModel> {
  private final Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider;

  private final Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider;

  public SignupPhotoViewModel_Factory(
      Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    this.getNextQuestionUseCaseProvider = getNextQuestionUseCaseProvider;
    this.saveSignupUseCaseProvider = saveSignupUseCaseProvider;
  }

  @Override
  public SignupPhotoViewModel get() {
    // Each call reads both providers, the next-question one first and the save-info one second,
    // and constructs a new view model.
    return newInstance(getNextQuestionUseCaseProvider.get(), saveSignupUseCaseProvider.get());
  }

  public static SignupPhotoViewModel_Factory create(
      Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    return new SignupPhotoViewModel_Factory(getNextQuestionUseCaseProvider, saveSignupUseCaseProvider);
  }

  /**
   * The arguments follow the view model constructor's order. The two types differ, so swapping
   * them will not compile.
   */
  public static SignupPhotoViewModel newInstance(
      SignupGetNextQuestionUseCase getNextQuestionUseCase,
      SaveSignupInfoUseCase saveSignupUseCase) {
    return new SignupPhotoViewModel(getNextQuestionUseCase, saveSignupUseCase);
  }
}
