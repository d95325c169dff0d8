/*
 * Creates LoginSubmitViewModel for Dagger by resolving a LoginUseCase and a GetErrorMessageUseCase
 * from their providers. Both are passed to the view model constructor, login use case first.
 */
package com.teldaria.bluecrew.ui.screens.loginv2.submitlogin;

import com.teldaria.bluecrew.domain.usecase.GetErrorMessageUseCase;
import com.teldaria.bluecrew.domain.usecase.login.LoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginSubmitViewModel_Factory implements Factory<LoginSubmitViewModel> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<GetErrorMessageUseCase> getErrorMessageUseCaseProvider;

  public LoginSubmitViewModel_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetErrorMessageUseCase> getErrorMessageUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.getErrorMessageUseCaseProvider = getErrorMessageUseCaseProvider;
  }

  @Override
  public LoginSubmitViewModel get() {
    // Both providers are asked again on every get call. Each view model therefore receives
    // whatever instances the providers return at that time, not ones held by this factory.
    return newInstance(loginUseCaseProvider.get(), getErrorMessageUseCaseProvider.get());
  }

  public static LoginSubmitViewModel_Factory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetErrorMessageUseCase> getErrorMessageUseCaseProvider) {
    // Each call builds a separate factory around the given providers; no shared instance is kept.
    return new LoginSubmitViewModel_Factory(loginUseCaseProvider, getErrorMessageUseCaseProvider);
  }

  public static LoginSubmitViewModel newInstance(LoginUseCase loginUseCase,
      GetErrorMessageUseCase getErrorMessageUseCase) {
    // Takes both use cases directly and bypasses the providers; the argument order must match the
    // constructor.
    return new LoginSubmitViewModel(loginUseCase, getErrorMessageUseCase);
  }
}
