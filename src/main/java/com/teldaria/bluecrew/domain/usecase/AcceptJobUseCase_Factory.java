/*
 * Supplies AcceptJobUseCase to Dagger: create() returns one shared, field-free factory, and each
 * get() builds a new use case through newInstance().
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class AcceptJobUseCase_Factory implements Factory<AcceptJobUseCase> {
  private static final AcceptJobUseCase_Factory INSTANCE = new AcceptJobUseCase_Factory();

  @Override
  public AcceptJobUseCase get() {
    return newInstance();
  }

  public static AcceptJobUseCase_Factory create() {
    return INSTANCE;
  }

  public static AcceptJobUseCase newInstance() {
    return new AcceptJobUseCase();
  }
}
