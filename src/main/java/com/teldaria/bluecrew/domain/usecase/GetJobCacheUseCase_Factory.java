/*
 * Supplies GetJobCacheUseCase to Dagger: create() returns one shared, field-free factory, and each
 * get() builds a new use case through newInstance().
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class GetJobCacheUseCase_Factory implements Factory<GetJobCacheUseCase> {
  private static final GetJobCacheUseCase_Factory INSTANCE = new GetJobCacheUseCase_Factory();

  @Override
  public GetJobCacheUseCase get() {
    return newInstance();
  }

  public static GetJobCacheUseCase_Factory create() {
    return INSTANCE;
  }

  public static GetJobCacheUseCase newInstance() {
    return new GetJobCacheUseCase();
  }
}
