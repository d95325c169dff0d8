/*
 * Provides RejectJobUseCase to Dagger: a single shared factory whose get() builds a new use case
 * on every call, as nothing needs injecting.
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class RejectJobUseCase_Factory implements Factory<RejectJobUseCase> {
  private static final RejectJobUseCase_Factory INSTANCE = new RejectJobUseCase_Factory();

  @Override
  public RejectJobUseCase get() {
    return newInstance();
  }

  public static RejectJobUseCase_Factory create() {
    return INSTANCE;
  }

  public static RejectJobUseCase newInstance() {
    return new RejectJobUseCase();
  }
}
