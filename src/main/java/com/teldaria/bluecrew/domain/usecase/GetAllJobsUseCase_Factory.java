/*
 * Supplies GetAllJobsUseCase to Dagger: create() returns one shared, field-free factory, and each
 * get() builds a new use case through newInstance().
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class GetAllJobsUseCase_Factory implements Factory<GetAllJobsUseCase> {
  private static final GetAllJobsUseCase_Factory INSTANCE = new GetAllJobsUseCase_Factory();

  @Override
  public GetAllJobsUseCase get() {
    return newInstance();
  }

  public static GetAllJobsUseCase_Factory create() {
    return INSTANCE;
  }

  public static GetAllJobsUseCase newInstance() {
    return new GetAllJobsUseCase();
  }
}
