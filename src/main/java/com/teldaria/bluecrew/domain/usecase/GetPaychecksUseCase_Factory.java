/*
 * Supplies GetPaychecksUseCase to Dagger: create() returns one shared, field-free factory
 * instance, and each get() builds a new use case through newInstance().
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class GetPaychecksUseCase_Factory implements Factory<GetPaychecksUseCase> {
  private static final GetPaychecksUseCase_Factory INSTANCE = new GetPaychecksUseCase_Factory();

  @Override
  public GetPaychecksUseCase get() {
    return newInstance();
  }

  public static GetPaychecksUseCase_Factory create() {
    return INSTANCE;
  }

  public static GetPaychecksUseCase newInstance() {
    return new GetPaychecksUseCase();
  }
}
