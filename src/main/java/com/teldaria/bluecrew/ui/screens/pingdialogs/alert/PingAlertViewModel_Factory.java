/*
 * Builds PingAlertViewModel for Dagger, supplying a PingRespondUseCase taken from the provider
 * given to the constructor or to create.
 */
package com.teldaria.bluecrew.ui.screens.pingdialogs.alert;

import com.teldaria.bluecrew.domain.usecase.PingRespondUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PingAlertViewModel_Factory implements Factory<PingAlertViewModel> {
  private final Provider<PingRespondUseCase> pingRespondUseCaseProvider;

  public PingAlertViewModel_Factory(Provider<PingRespondUseCase> pingRespondUseCaseProvider) {
    this.pingRespondUseCaseProvider = pingRespondUseCaseProvider;
  }

  @Override
  public PingAlertViewModel get() {
    // No view model or use case is cached here; each call builds a new view model around whatever
    // the provider returns.
    return newInstance(pingRespondUseCaseProvider.get());
  }

  public static PingAlertViewModel_Factory create(
      Provider<PingRespondUseCase> pingRespondUseCaseProvider) {
    return new PingAlertViewModel_Factory(pingRespondUseCaseProvider);
  }

  /**
   * Used by get, and callable directly when a PingRespondUseCase is already at hand.
   */
  public static PingAlertViewModel newInstance(PingRespondUseCase pingRespondUseCase) {
    return new PingAlertViewModel(pingRespondUseCase);
  }
}
