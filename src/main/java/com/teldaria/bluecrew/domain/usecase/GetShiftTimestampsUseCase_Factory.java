/*
 * Supplies GetShiftTimestampsUseCase to Dagger; the one stateless factory object is shared through
 * create(), and each get() builds a new use case, as its constructor takes nothing.
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class GetShiftTimestampsUseCase_Factory implements Factory<GetShiftTimestampsUseCase> {
  private static final GetShiftTimestampsUseCase_Factory INSTANCE = new GetShiftTimestampsUseCase_Factory();

  @Override
  public GetShiftTimestampsUseCase get() {
    return newInstance();
  }

  public static GetShiftTimestampsUseCase_Factory create() {
    return INSTANCE;
  }

  public static GetShiftTimestampsUseCase newInstance() {
    return new GetShiftTimestampsUseCase();
  }
}
