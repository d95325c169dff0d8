/*
 * Provides SignupDeleteWorkHistoryUseCase to Dagger; because the use case takes no dependencies,
 * create() reuses a single static factory and get() constructs a new use case every time.
 */
package com.teldaria.bluecrew.domain.usecase.signup;

import dagger.internal.Factory;

public final class SignupDeleteWorkHistoryUseCase_Factory implements Factory<SignupDeleteWorkHistoryUseCase> {
  private static final SignupDeleteWorkHistoryUseCase_Factory INSTANCE = new SignupDeleteWorkHistoryUseCase_Factory();

  @Override
  public SignupDeleteWorkHistoryUseCase get() {
    return newInstance();
  }

  public static SignupDeleteWorkHistoryUseCase_Factory create() {
    return INSTANCE;
  }

  public static SignupDeleteWorkHistoryUseCase newInstance() {
    return new SignupDeleteWorkHistoryUseCase();
  }
}
