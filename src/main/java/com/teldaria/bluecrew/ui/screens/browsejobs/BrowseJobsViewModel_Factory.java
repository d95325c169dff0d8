/*
 * Builds BrowseJobsViewModel instances from two use cases. The instance form holds one provider
 * per use case; in get, it pulls one object from each and passes them to the static newInstance,
 * which calls the constructor. create wraps a constructor call, and callers that already hold both
 * objects can call newInstance directly.
 */
package com.teldaria.bluecrew.ui.screens.browsejobs;

import com.teldaria.bluecrew.domain.usecase.GetBrowseJobsUseCase;
import com.teldaria.bluecrew.domain.usecase.ObserveBrowseJobsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrowseJobsViewModel_Factory implements Factory<BrowseJobsViewModel> {
  private final Provider<GetBrowseJobsUseCase> getBrowseJobsUseCaseProvider;

  private final Provider<ObserveBrowseJobsUseCase> observeBrowseJobsUseCaseProvider;

  public BrowseJobsViewModel_Factory(Provider<GetBrowseJobsUseCase> getBrowseJobsUseCaseProvider,
      Provider<ObserveBrowseJobsUseCase> observeBrowseJobsUseCaseProvider) {
    this.getBrowseJobsUseCaseProvider = getBrowseJobsUseCaseProvider;
    this.observeBrowseJobsUseCaseProvider = observeBrowseJobsUseCaseProvider;
  }

  @Override
  public BrowseJobsViewModel get() {
    // Argument order matters here: the get-jobs use case comes first and the observe-jobs use case
    // second, matching the view model constructor.
    return newInstance(getBrowseJobsUseCaseProvider.get(), observeBrowseJobsUseCaseProvider.get());
  }

  public static BrowseJobsViewModel_Factory create(
      Provider<GetBrowseJobsUseCase> getBrowseJobsUseCaseProvider,
      Provider<ObserveBrowseJobsUseCase> observeBrowseJobsUseCaseProvider) {
    return new BrowseJobsViewModel_Factory(getBrowseJobsUseCaseProvider, observeBrowseJobsUseCaseProvider);
  }

  public static BrowseJobsViewModel newInstance(GetBrowseJobsUseCase getBrowseJobsUseCase,
      ObserveBrowseJobsUseCase observeBrowseJobsUseCase) {
    return new BrowseJobsViewModel(getBrowseJobsUseCase, observeBrowseJobsUseCase);
  }
}
