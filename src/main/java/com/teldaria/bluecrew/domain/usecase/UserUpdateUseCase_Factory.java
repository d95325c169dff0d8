/*
 * Dagger provider for UserUpdateUseCase: the stateless factory is a single static instance, and
 * get() creates a fresh use case each time.
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class UserUpdateUseCase_Factory implements Factory<UserUpdateUseCase> {
  private static final UserUpdateUseCase_Factory INSTANCE = new UserUpdateUseCase_Factory();

  @Override
  public UserUpdateUseCase get() {
    return newInstance();
  }

  public static UserUpdateUseCase_Factory create() {
    return INSTANCE;
  }

  public static UserUpdateUseCase newInstance() {
    return new UserUpdateUseCase();
  }
}
