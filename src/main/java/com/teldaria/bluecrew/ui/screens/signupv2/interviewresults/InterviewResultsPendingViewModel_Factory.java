/*
 * Produces InterviewResultsPendingViewModel instances from a next-question use case and a
 * user-update use case. get() resolves both providers and forwards the results to newInstance,
 * which calls the constructor; create() and the constructor only store the providers.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.interviewresults;

import com.teldaria.bluecrew.domain.usecase.UserUpdateUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetNextQuestionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterviewResultsPendingViewModel_Factory implements Factory<InterviewResultsPendingViewModel> {
  private final Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider;

  private final Provider<UserUpdateUseCase> userUpdateUseCaseProvider;

  public InterviewResultsPendingViewModel_Factory(
      Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<UserUpdateUseCase> userUpdateUseCaseProvider) {
    this.getNextQuestionUseCaseProvider = getNextQuestionUseCaseProvider;
    this.userUpdateUseCaseProvider = userUpdateUseCaseProvider;
  }

  @Override
  public InterviewResultsPendingViewModel get() {
    // The next-question use case is resolved before the user-update use case, matching the
    // constructor's parameter order; each call yields a new view model.
    return newInstance(getNextQuestionUseCaseProvider.get(), userUpdateUseCaseProvider.get());
  }

  public static InterviewResultsPendingViewModel_Factory create(
      Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<UserUpdateUseCase> userUpdateUseCaseProvider) {
    return new InterviewResultsPendingViewModel_Factory(getNextQuestionUseCaseProvider, userUpdateUseCaseProvider);
  }

  /**
   * Lets a caller that already holds both use cases build the view model directly, without going
   * through providers.
   */
  public static InterviewResultsPendingViewModel newInstance(
      SignupGetNextQuestionUseCase getNextQuestionUseCase, UserUpdateUseCase userUpdateUseCase) {
    return new InterviewResultsPendingViewModel(getNextQuestionUseCase, userUpdateUseCase);
  }
}
