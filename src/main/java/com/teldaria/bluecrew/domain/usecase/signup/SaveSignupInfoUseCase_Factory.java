/*
 * Provides SaveSignupInfoUseCase to Dagger: since the use case needs no dependencies, one static
 * factory is reused through create() and each get() makes a new one.
 */
package com.teldaria.bluecrew.domain.usecase.signup;

import dagger.internal.Factory;

public final class SaveSignupInfoUseCase_Factory implements Factory<SaveSignupInfoUseCase> {
  private static final SaveSignupInfoUseCase_Factory INSTANCE = new SaveSignupInfoUseCase_Factory();

  @Override
  public SaveSignupInfoUseCase get() {
    return newInstance();
  }

  public static SaveSignupInfoUseCase_Factory create() {
    return INSTANCE;
  }

  public static SaveSignupInfoUseCase newInstance() {
    return new SaveSignupInfoUseCase();
  }
}
