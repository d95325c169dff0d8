/*
 * Supplies ConfirmTimestampsUseCase to Dagger: create() always returns the same field-free
 * factory, and each get() builds a new use case through newInstance().
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class ConfirmTimestampsUseCase_Factory implements Factory<ConfirmTimestampsUseCase> {
  private static final ConfirmTimestampsUseCase_Factory INSTANCE = new ConfirmTimestampsUseCase_Factory();

  @Override
  public ConfirmTimestampsUseCase get() {
    return newInstance();
  }

  public static ConfirmTimestampsUseCase_Factory create() {
    return INSTANCE;
  }

  public static ConfirmTimestampsUseCase newInstance() {
    return new ConfirmTimestampsUseCase();
  }
}
