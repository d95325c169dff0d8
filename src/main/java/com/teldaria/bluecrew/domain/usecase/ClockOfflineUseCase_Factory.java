/*
 * Supplies ClockOfflineUseCase to Dagger: create() returns one shared, field-free factory
 * instance, and each get() builds a new use case through newInstance().
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class ClockOfflineUseCase_Factory implements Factory<ClockOfflineUseCase> {
  private static final ClockOfflineUseCase_Factory INSTANCE = new ClockOfflineUseCase_Factory();

  @Override
  public ClockOfflineUseCase get() {
    return newInstance();
  }

  public static ClockOfflineUseCase_Factory create() {
    return INSTANCE;
  }

  public static ClockOfflineUseCase newInstance() {
    return new ClockOfflineUseCase();
  }
}
