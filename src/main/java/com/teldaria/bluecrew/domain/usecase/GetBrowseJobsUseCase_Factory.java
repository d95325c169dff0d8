/*
 * Supplies GetBrowseJobsUseCase to Dagger: create() returns one shared, field-free factory, and
 * each get() builds a new use case through newInstance().
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class GetBrowseJobsUseCase_Factory implements Factory<GetBrowseJobsUseCase> {
  private static final GetBrowseJobsUseCase_Factory INSTANCE = new GetBrowseJobsUseCase_Factory();

  @Override
  public GetBrowseJobsUseCase get() {
    return newInstance();
  }

  public static GetBrowseJobsUseCase_Factory create() {
    return INSTANCE;
  }

  public static GetBrowseJobsUseCase newInstance() {
    return new GetBrowseJobsUseCase();
  }
}
