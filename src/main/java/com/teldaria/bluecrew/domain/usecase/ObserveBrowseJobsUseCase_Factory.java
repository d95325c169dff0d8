/*
 * Provides ObserveBrowseJobsUseCase to Dagger; because the use case needs no dependencies, one
 * static factory is shared through create() and each get() constructs a new object.
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class ObserveBrowseJobsUseCase_Factory implements Factory<ObserveBrowseJobsUseCase> {
  private static final ObserveBrowseJobsUseCase_Factory INSTANCE = new ObserveBrowseJobsUseCase_Factory();

  @Override
  public ObserveBrowseJobsUseCase get() {
    return newInstance();
  }

  public static ObserveBrowseJobsUseCase_Factory create() {
    return INSTANCE;
  }

  public static ObserveBrowseJobsUseCase newInstance() {
    return new ObserveBrowseJobsUseCase();
  }
}
