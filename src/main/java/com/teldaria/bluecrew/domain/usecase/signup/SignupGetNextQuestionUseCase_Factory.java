/*
 * Hands Dagger SignupGetNextQuestionUseCase objects from one shared factory.
 */
package com.teldaria.bluecrew.domain.usecase.signup;

import dagger.internal.Factory;

public final class SignupGetNextQuestionUseCase_Factory implements Factory<SignupGetNextQuestionUseCase> {
  private static final SignupGetNextQuestionUseCase_Factory INSTANCE = new SignupGetNextQuestionUseCase_Factory();

  @Override
  public SignupGetNextQuestionUseCase get() {
    return newInstance();
  }

  /**
   * Returns the same static factory every time; it keeps no state, so sharing it changes nothing
   * about what get() produces.
   */
  public static SignupGetNextQuestionUseCase_Factory create() {
    return INSTANCE;
  }

  public static SignupGetNextQuestionUseCase newInstance() {
    return new SignupGetNextQuestionUseCase();
  }
}
