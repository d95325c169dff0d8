/*
 * Creates SelectPaycheckViewModel objects from a GetPaychecksUseCase. get() takes one use case
 * from the stored Provider and passes it to newInstance, which calls the constructor, so each
 * get() returns a new view model; create and newInstance are static equivalents of the constructor
 * and of get().
 */
package com.teldaria.bluecrew.ui.screens.helpv2.selectpaycheck;

import com.teldaria.bluecrew.domain.usecase.GetPaychecksUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectPaycheckViewModel_Factory implements Factory<SelectPaycheckViewModel> {
  private final Provider<GetPaychecksUseCase> getPaychecksUseCaseProvider;

  public SelectPaycheckViewModel_Factory(
      Provider<GetPaychecksUseCase> getPaychecksUseCaseProvider) {
    this.getPaychecksUseCaseProvider = getPaychecksUseCaseProvider;
  }

  @Override
  public SelectPaycheckViewModel get() {
    // One provider lookup per call; a null result is passed to the constructor unchanged.
    return newInstance(getPaychecksUseCaseProvider.get());
  }

  public static SelectPaycheckViewModel_Factory create(
      Provider<GetPaychecksUseCase> getPaychecksUseCaseProvider) {
    return new SelectPaycheckViewModel_Factory(getPaychecksUseCaseProvider);
  }

  public static SelectPaycheckViewModel newInstance(GetPaychecksUseCase getPaychecksUseCase) {
    return new SelectPaycheckViewModel(getPaychecksUseCase);
  }
}
