/*
 * Dagger factory for SignupVerifyPhoneUseCase: create() returns the one shared instance and get()
 * makes a fresh use case each time, as it needs no dependencies.
 */
package com.teldaria.bluecrew.domain.usecase.signup;

import dagger.internal.Factory;

public final class SignupVerifyPhoneUseCase_Factory implements Factory<SignupVerifyPhoneUseCase> {
  private static final SignupVerifyPhoneUseCase_Factory INSTANCE = new SignupVerifyPhoneUseCase_Factory();

  @Override
  public SignupVerifyPhoneUseCase get() {
    return newInstance();
  }

  public static SignupVerifyPhoneUseCase_Factory create() {
    return INSTANCE;
  }

  public static SignupVerifyPhoneUseCase newInstance() {
    return new SignupVerifyPhoneUseCase();
  }
}
