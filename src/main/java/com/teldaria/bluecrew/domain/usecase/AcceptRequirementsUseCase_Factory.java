/*
 * Supplies AcceptRequirementsUseCase to Dagger: create() always returns the same field-free
 * factory, while every get() call builds a new use case through newInstance().
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class AcceptRequirementsUseCase_Factory implements Factory<AcceptRequirementsUseCase> {
  private static final AcceptRequirementsUseCase_Factory INSTANCE = new AcceptRequirementsUseCase_Factory();

  @Override
  public AcceptRequirementsUseCase get() {
    return newInstance();
  }

  public static AcceptRequirementsUseCase_Factory create() {
    return INSTANCE;
  }

  public static AcceptRequirementsUseCase newInstance() {
    return new AcceptRequirementsUseCase();
  }
}
