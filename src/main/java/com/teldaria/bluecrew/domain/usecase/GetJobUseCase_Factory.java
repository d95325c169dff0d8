/*
 * Supplies GetJobUseCase to Dagger: create() returns one shared factory, and each get() builds a
 * new use case through newInstance().
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class GetJobUseCase_Factory implements Factory<GetJobUseCase> {
  private static final GetJobUseCase_Factory INSTANCE = new GetJobUseCase_Factory();

  @Override
  public GetJobUseCase get() {
    return newInstance();
  }

  public static GetJobUseCase_Factory create() {
    return INSTANCE;
  }

  public static GetJobUseCase newInstance() {
    return new GetJobUseCase();
  }
}
