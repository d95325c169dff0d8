/*
 * Builds PingMessageViewModel instances from a single PingRespondUseCase provider: get() resolves
 * the provider and passes the use case to newInstance, which calls the view model constructor.
 */
package com.teldaria.bluecrew.ui.screens.pingdialogs.message;

import com.teldaria.bluecrew.domain.usecase.PingRespondUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PingMessageViewModel_Factory implements Factory<PingMessageViewModel> {
  private final Provider<PingRespondUseCase> pingRespondUseCaseProvider;

  public PingMessageViewModel_Factory(
      Provider<PingRespondUseCase> pingRespondUseCaseProvider) {
    this.pingRespondUseCaseProvider = pingRespondUseCaseProvider;
  }

  @Override
  public PingMessageViewModel get() {
    // Nothing is cached here: each call runs the constructor again, with whatever use case the
    // provider returns at that moment.
    return newInstance(pingRespondUseCaseProvider.get());
  }

  public static PingMessageViewModel_Factory create(
      Provider<PingRespondUseCase> pingRespondUseCaseProvider) {
    return new PingMessageViewModel_Factory(pingRespondUseCaseProvider);
  }

  public static PingMessageViewModel newInstance(PingRespondUseCase pingRespondUseCase) {
    return new PingMessageViewModel(pingRespondUseCase);
  }
}
