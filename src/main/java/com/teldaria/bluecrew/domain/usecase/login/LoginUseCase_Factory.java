/*
 * Supplies LoginUseCase to Dagger; create() shares one factory and each get() constructs a new
 * LoginUseCase, whose constructor takes no arguments.
 */
package com.teldaria.bluecrew.domain.usecase.login;

import dagger.internal.Factory;

public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private static final LoginUseCase_Factory INSTANCE = new LoginUseCase_Factory();

  @Override
  public LoginUseCase get() {
    return newInstance();
  }

  public static LoginUseCase_Factory create() {
    return INSTANCE;
  }

  public static LoginUseCase newInstance() {
    return new LoginUseCase();
  }
}
