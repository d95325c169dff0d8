/*
 * Supplies ClockDataUseCase to Dagger: create() returns one shared, field-free factory, and each
 * get() builds a new use case through newInstance().
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class ClockDataUseCase_Factory implements Factory<ClockDataUseCase> {
  private static final ClockDataUseCase_Factory INSTANCE = new ClockDataUseCase_Factory();

  @Override
  public ClockDataUseCase get() {
    return newInstance();
  }

  public static ClockDataUseCase_Factory create() {
    return INSTANCE;
  }

  public static ClockDataUseCase newInstance() {
    return new ClockDataUseCase();
  }
}
