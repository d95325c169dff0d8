/*
 * Supplies SignupGetWorkHistoryUseCase to Dagger: a single static factory, returned by create(),
 * builds a new use case with the no-argument constructor on each get() call.
 */
package com.teldaria.bluecrew.domain.usecase.signup;

import dagger.internal.Factory;

public final class SignupGetWorkHistoryUseCase_Factory implements Factory<SignupGetWorkHistoryUseCase> {
  private static final SignupGetWorkHistoryUseCase_Factory INSTANCE = new SignupGetWorkHistoryUseCase_Factory();

  @Override
  public SignupGetWorkHistoryUseCase get() {
    return newInstance();
  }

  public static SignupGetWorkHistoryUseCase_Factory create() {
    return INSTANCE;
  }

  public static SignupGetWorkHistoryUseCase newInstance() {
    return new SignupGetWorkHistoryUseCase();
  }
}
