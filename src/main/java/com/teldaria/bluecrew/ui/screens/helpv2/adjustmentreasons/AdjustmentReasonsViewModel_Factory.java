/*
 * Builds AdjustmentReasonsViewModel around a single GetAdjustmentReasonsUseCase. get reads the
 * held provider and passes the result to the static newInstance, which calls the constructor,
 * while create builds a factory around a given provider.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons;

import com.teldaria.bluecrew.domain.usecase.GetAdjustmentReasonsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdjustmentReasonsViewModel_Factory implements Factory<AdjustmentReasonsViewModel> {
  private final Provider<GetAdjustmentReasonsUseCase> getAdjustmentReasonsUseCaseProvider;

  public AdjustmentReasonsViewModel_Factory(
      Provider<GetAdjustmentReasonsUseCase> getAdjustmentReasonsUseCaseProvider) {
    this.getAdjustmentReasonsUseCaseProvider = getAdjustmentReasonsUseCaseProvider;
  }

  @Override
  public AdjustmentReasonsViewModel get() {
    // The use case is fetched on each get call, not cached in the factory.
    return newInstance(getAdjustmentReasonsUseCaseProvider.get());
  }

  public static AdjustmentReasonsViewModel_Factory create(
      Provider<GetAdjustmentReasonsUseCase> getAdjustmentReasonsUseCaseProvider) {
    return new AdjustmentReasonsViewModel_Factory(getAdjustmentReasonsUseCaseProvider);
  }

  /**
   * Lets callers with a ready use case skip the provider.
   */
  public static AdjustmentReasonsViewModel newInstance(
      GetAdjustmentReasonsUseCase getAdjustmentReasonsUseCase) {
    return new AdjustmentReasonsViewModel(getAdjustmentReasonsUseCase);
  }
}
