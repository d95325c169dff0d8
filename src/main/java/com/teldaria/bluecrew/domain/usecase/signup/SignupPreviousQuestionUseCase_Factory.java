/*
 * Gives Dagger SignupPreviousQuestionUseCase objects through one static, stateless factory.
 */
package com.teldaria.bluecrew.domain.usecase.signup;

import dagger.internal.Factory;

public final class SignupPreviousQuestionUseCase_Factory implements Factory<SignupPreviousQuestionUseCase> {
  private static final SignupPreviousQuestionUseCase_Factory INSTANCE = new SignupPreviousQuestionUseCase_Factory();

  /**
   * Each call returns a new use case via newInstance; nothing is stored, so two requests never
   * share one object.
   */
  @Override
  public SignupPreviousQuestionUseCase get() {
    return newInstance();
  }

  public static SignupPreviousQuestionUseCase_Factory create() {
    return INSTANCE;
  }

  public static SignupPreviousQuestionUseCase newInstance() {
    return new SignupPreviousQuestionUseCase();
  }
}
