/*
 * Supplies SignupAddZipcodeUseCase to Dagger: one stateless factory is shared via create(), and
 * each get() calls the no-argument constructor to make a new use case.
 */
package com.teldaria.bluecrew.domain.usecase.signup;

import dagger.internal.Factory;

public final class SignupAddZipcodeUseCase_Factory implements Factory<SignupAddZipcodeUseCase> {
  private static final SignupAddZipcodeUseCase_Factory INSTANCE = new SignupAddZipcodeUseCase_Factory();

  @Override
  public SignupAddZipcodeUseCase get() {
    return newInstance();
  }

  public static SignupAddZipcodeUseCase_Factory create() {
    return INSTANCE;
  }

  public static SignupAddZipcodeUseCase newInstance() {
    return new SignupAddZipcodeUseCase();
  }
}
