/*
 * Gives Dagger SignupAddPhoneUseCase objects from one shared factory.
 */
package com.teldaria.bluecrew.domain.usecase.signup;

import dagger.internal.Factory;

public final class SignupAddPhoneUseCase_Factory implements Factory<SignupAddPhoneUseCase> {
  private static final SignupAddPhoneUseCase_Factory INSTANCE = new SignupAddPhoneUseCase_Factory();

  /**
   * Delegates to newInstance, so a new use case comes back on every call rather than a cached one.
   */
  @Override
  public SignupAddPhoneUseCase get() {
    return newInstance();
  }

  public static SignupAddPhoneUseCase_Factory create() {
    return INSTANCE;
  }

  public static SignupAddPhoneUseCase newInstance() {
    return new SignupAddPhoneUseCase();
  }
}
