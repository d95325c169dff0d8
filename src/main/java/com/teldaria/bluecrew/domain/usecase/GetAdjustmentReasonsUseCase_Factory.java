/*
 * Supplies GetAdjustmentReasonsUseCase to Dagger: create() always hands back the one static,
 * field-free factory, while each get() builds a new use case through newInstance().
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class GetAdjustmentReasonsUseCase_Factory implements Factory<GetAdjustmentReasonsUseCase> {
  private static final GetAdjustmentReasonsUseCase_Factory INSTANCE = new GetAdjustmentReasonsUseCase_Factory();

  @Override
  public GetAdjustmentReasonsUseCase get() {
    return newInstance();
  }

  public static GetAdjustmentReasonsUseCase_Factory create() {
    return INSTANCE;
  }

  public static GetAdjustmentReasonsUseCase newInstance() {
    return new GetAdjustmentReasonsUseCase();
  }
}
