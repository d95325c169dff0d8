/*
 * Dagger factory for SignupEditWorkHistoryUseCase: one shared, stateless instance comes from
 * create(), and every get() goes through newInstance to build a fresh use case.
 */
package com.teldaria.bluecrew.domain.usecase.signup;

import dagger.internal.Factory;

public final class SignupEditWorkHistoryUseCase_Factory implements Factory<SignupEditWorkHistoryUseCase> {
  private static final SignupEditWorkHistoryUseCase_Factory INSTANCE = new SignupEditWorkHistoryUseCase_Factory();

  @Override
  public SignupEditWorkHistoryUseCase get() {
    return newInstance();
  }

  public static SignupEditWorkHistoryUseCase_Factory create() {
    return INSTANCE;
  }

  public static SignupEditWorkHistoryUseCase newInstance() {
    return new SignupEditWorkHistoryUseCase();
  }
}
