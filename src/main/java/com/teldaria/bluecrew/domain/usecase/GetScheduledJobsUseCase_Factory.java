/*
 * Supplies GetScheduledJobsUseCase to Dagger: create() always returns the same field-free factory,
 * and each get() builds a new use case through newInstance().
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class GetScheduledJobsUseCase_Factory implements Factory<GetScheduledJobsUseCase> {
  private static final GetScheduledJobsUseCase_Factory INSTANCE = new GetScheduledJobsUseCase_Factory();

  @Override
  public GetScheduledJobsUseCase get() {
    return newInstance();
  }

  public static GetScheduledJobsUseCase_Factory create() {
    return INSTANCE;
  }

  public static GetScheduledJobsUseCase newInstance() {
    return new GetScheduledJobsUseCase();
  }
}
