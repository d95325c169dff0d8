/*
 * Builds ReferViewModel objects for Dagger from a single GetReferralsUseCase Provider. create
 * stores the Provider, and get() passes one use case through newInstance to the constructor.
 */
package com.teldaria.bluecrew.ui.screens.refer;

import com.teldaria.bluecrew.domain.usecase.GetReferralsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReferViewModel_Factory implements Factory<ReferViewModel> {
  private final Provider<GetReferralsUseCase> getReferralsUseCaseProvider;

  public ReferViewModel_Factory(Provider<GetReferralsUseCase> getReferralsUseCaseProvider) {
    this.getReferralsUseCaseProvider = getReferralsUseCaseProvider;
  }

  @Override
  public ReferViewModel get() {
    // A new view model comes back on every call, even when the Provider returns a shared use case.
    return newInstance(getReferralsUseCaseProvider.get());
  }

  public static ReferViewModel_Factory create(
      Provider<GetReferralsUseCase> getReferralsUseCaseProvider) {
    return new ReferViewModel_Factory(getReferralsUseCaseProvider);
  }

  public static ReferViewModel newInstance(GetReferralsUseCase getReferralsUseCase) {
    return new ReferViewModel(getReferralsUseCase);
  }
}
