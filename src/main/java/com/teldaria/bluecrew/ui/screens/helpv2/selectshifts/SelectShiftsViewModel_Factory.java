/*
 * Builds SelectShiftsViewModel objects for Dagger by taking a GetAllJobsUseCase from its provider
 * and passing it to the view model constructor.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.selectshifts;

import com.teldaria.bluecrew.domain.usecase.GetAllJobsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectShiftsViewModel_Factory implements Factory<SelectShiftsViewModel> {
  private final Provider<GetAllJobsUseCase> getAllJobsUseCaseProvider;

  public SelectShiftsViewModel_Factory(
      Provider<GetAllJobsUseCase> getAllJobsUseCaseProvider) {
    this.getAllJobsUseCaseProvider = getAllJobsUseCaseProvider;
  }

  @Override
  public SelectShiftsViewModel get() {
    // Each get call resolves the use case at that moment and returns a new view model, so this
    // factory caches nothing.
    return newInstance(getAllJobsUseCaseProvider.get());
  }

  public static SelectShiftsViewModel_Factory create(
      Provider<GetAllJobsUseCase> getAllJobsUseCaseProvider) {
    return new SelectShiftsViewModel_Factory(getAllJobsUseCaseProvider);
  }

  /**
   * Skips the provider entirely when the caller already holds the use case.
   */
  public static SelectShiftsViewModel newInstance(GetAllJobsUseCase getAllJobsUseCase) {
    return new SelectShiftsViewModel(getAllJobsUseCase);
  }
}
