/*
 * Builds SignupWorkHistoryViewModel instances from seven use-case providers. The constructor and
 * create only store the providers, and no use case is fetched until get() runs. get() calls each
 * provider once, in field order, and passes the results to newInstance. newInstance is the only
 * place here that calls the view model constructor, so a change to that constructor's parameters
 * must also be made in newInstance, in get(), in the fields and in both provider-taking
 * signatures.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.workhistory;

import com.teldaria.bluecrew.domain.usecase.GetErrorMessageUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SaveSignupInfoUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SignupAddWorkHistoryUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SignupDeleteWorkHistoryUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SignupEditWorkHistoryUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetNextQuestionUseCase;
import com.teldaria.bluecrew.domain.usecase.signup.SignupGetWorkHistoryUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignupWorkHistoryViewModel_Factory implements Factory<SignupWorkHistoryViewModel> {
  // The fields hold providers rather than use cases, so whether two view models built by get()
  // share a use case depends only on what each provider returns.
  private final Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider;

  private final Provider<SignupAddWorkHistoryUseCase> addWorkHistoryUseCaseProvider;

  private final Provider<SignupEditWorkHistoryUseCase> editWorkHistoryUseCaseProvider;

  private final Provider<SignupDeleteWorkHistoryUseCase> deleteWorkHistoryUseCaseProvider;

  private final Provider<SignupGetWorkHistoryUseCase> getWorkHistoryUseCaseProvider;

  private final Provider<GetErrorMessageUseCase> getErrorMessageUseCaseProvider;

  private final Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider;

  // Keeps the seven providers without calling them; use cases are first requested in get().
  public SignupWorkHistoryViewModel_Factory(
      Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<SignupAddWorkHistoryUseCase> addWorkHistoryUseCaseProvider,
      Provider<SignupEditWorkHistoryUseCase> editWorkHistoryUseCaseProvider,
      Provider<SignupDeleteWorkHistoryUseCase> deleteWorkHistoryUseCaseProvider,
      Provider<SignupGetWorkHistoryUseCase> getWorkHistoryUseCaseProvider,
      Provider<GetErrorMessageUseCase> getErrorMessageUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    this.getNextQuestionUseCaseProvider = getNextQuestionUseCaseProvider;
    this.addWorkHistoryUseCaseProvider = addWorkHistoryUseCaseProvider;
    this.editWorkHistoryUseCaseProvider = editWorkHistoryUseCaseProvider;
    this.deleteWorkHistoryUseCaseProvider = deleteWorkHistoryUseCaseProvider;
    this.getWorkHistoryUseCaseProvider = getWorkHistoryUseCaseProvider;
    this.getErrorMessageUseCaseProvider = getErrorMessageUseCaseProvider;
    this.saveSignupUseCaseProvider = saveSignupUseCaseProvider;
  }

  // Each call builds a new SignupWorkHistoryViewModel, because newInstance always runs the
  // constructor. The seven values are passed by position, in the constructor's parameter order.
  @Override
  public SignupWorkHistoryViewModel get() {
    return newInstance(getNextQuestionUseCaseProvider.get(), addWorkHistoryUseCaseProvider.get(), editWorkHistoryUseCaseProvider.get(), deleteWorkHistoryUseCaseProvider.get(), getWorkHistoryUseCaseProvider.get(), getErrorMessageUseCaseProvider.get(), saveSignupUseCaseProvider.get());
  }

  // Static entry point that does the same as the constructor, returning the concrete factory type
  // so a caller can hold it as a Factory and call get() later.
  public static SignupWorkHistoryViewModel_Factory create(
      Provider<SignupGetNextQuestionUseCase> getNextQuestionUseCaseProvider,
      Provider<SignupAddWorkHistoryUseCase> addWorkHistoryUseCaseProvider,
      Provider<SignupEditWorkHistoryUseCase> editWorkHistoryUseCaseProvider,
      Provider<SignupDeleteWorkHistoryUseCase> deleteWorkHistoryUseCaseProvider,
      Provider<SignupGetWorkHistoryUseCase> getWorkHistoryUseCaseProvider,
      Provider<GetErrorMessageUseCase> getErrorMessageUseCaseProvider,
      Provider<SaveSignupInfoUseCase> saveSignupUseCaseProvider) {
    return new SignupWorkHistoryViewModel_Factory(getNextQuestionUseCaseProvider, addWorkHistoryUseCaseProvider, editWorkHistoryUseCaseProvider, deleteWorkHistoryUseCaseProvider, getWorkHistoryUseCaseProvider, getErrorMessageUseCaseProvider, saveSignupUseCaseProvider);
  }

  // Lets a caller that already holds the seven use cases build a view model without wrapping them
  // in providers; get() also goes through here.
  public static SignupWorkHistoryViewModel newInstance(
      SignupGetNextQuestionUseCase getNextQuestionUseCase,
      SignupAddWorkHistoryUseCase addWorkHistoryUseCase,
      SignupEditWorkHistoryUseCase editWorkHistoryUseCase,
      SignupDeleteWorkHistoryUseCase deleteWorkHistoryUseCase,
      SignupGetWorkHistoryUseCase getWorkHistoryUseCase,
      GetErrorMessageUseCase getErrorMessageUseCase,
      SaveSignupInfoUseCase saveSignupUseCase) {
    return new SignupWorkHistoryViewModel(getNextQuestionUseCase, addWorkHistoryUseCase, editWorkHistoryUseCase, deleteWorkHistoryUseCase, getWorkHistoryUseCase, getErrorMessageUseCase, saveSignupUseCase);
  }
}
