/*
 * Supplies CancelJobUseCase to Dagger: create() returns one shared, field-free factory, and each
 * get() builds a new use case through newInstance().
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class CancelJobUseCase_Factory implements Factory<CancelJobUseCase> {
  private static final CancelJobUseCase_Factory INSTANCE = new CancelJobUseCase_Factory();

  @Override
  public CancelJobUseCase get() {
    return newInstance();
  }

  public static CancelJobUseCase_Factory create() {
    return INSTANCE;
  }

  public static CancelJobUseCase newInstance() {
    return new CancelJobUseCase();
  }
}
