/*
 * Dagger factory for ObserveShiftTimestampsUseCase: no fields hold state, so create() reuses one
 * static instance, while get() calls the no-argument constructor anew on each request.
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class ObserveShiftTimestampsUseCase_Factory implements Factory<ObserveShiftTimestampsUseCase> {
  private static final ObserveShiftTimestampsUseCase_Factory INSTANCE = new ObserveShiftTimestampsUseCase_Factory();

  @Override
  public ObserveShiftTimestampsUseCase get() {
    return newInstance();
  }

  public static ObserveShiftTimestampsUseCase_Factory create() {
    return INSTANCE;
  }

  public static ObserveShiftTimestampsUseCase newInstance() {
    return new ObserveShiftTimestampsUseCase();
  }
}
