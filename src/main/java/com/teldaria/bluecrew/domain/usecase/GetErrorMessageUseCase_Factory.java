/*
 * Supplies GetErrorMessageUseCase to Dagger: create() always returns the same field-free factory,
 * and each get() builds a new use case through newInstance().
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class GetErrorMessageUseCase_Factory implements Factory<GetErrorMessageUseCase> {
  private static final GetErrorMessageUseCase_Factory INSTANCE = new GetErrorMessageUseCase_Factory();

  @Override
  public GetErrorMessageUseCase get() {
    return newInstance();
  }

  public static GetErrorMessageUseCase_Factory create() {
    return INSTANCE;
  }

  public static GetErrorMessageUseCase newInstance() {
    return new GetErrorMessageUseCase();
  }
}
