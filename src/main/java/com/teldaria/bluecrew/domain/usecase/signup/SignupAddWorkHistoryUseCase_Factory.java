/*
 * Dagger factory for SignupAddWorkHistoryUseCase; the factory holds only its own static instance,
 * which create() returns, and get() builds a new use case on each request.
 */
package com.teldaria.bluecrew.domain.usecase.signup;

import dagger.internal.Factory;

public final class SignupAddWorkHistoryUseCase_Factory implements Factory<SignupAddWorkHistoryUseCase> {
  private static final SignupAddWorkHistoryUseCase_Factory INSTANCE = new SignupAddWorkHistoryUseCase_Factory();

  @Override
  public SignupAddWorkHistoryUseCase get() {
    return newInstance();
  }

  public static SignupAddWorkHistoryUseCase_Factory create() {
    return INSTANCE;
  }

  public static SignupAddWorkHistoryUseCase newInstance() {
    return new SignupAddWorkHistoryUseCase();
  }
}
