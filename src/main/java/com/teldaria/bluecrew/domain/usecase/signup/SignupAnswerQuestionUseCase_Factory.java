/*
 * Supplies SignupAnswerQuestionUseCase objects to Dagger through one static factory.
 */
package com.teldaria.bluecrew.domain.usecase.signup;

import dagger.internal.Factory;

public final class SignupAnswerQuestionUseCase_Factory implements Factory<SignupAnswerQuestionUseCase> {
  private static final SignupAnswerQuestionUseCase_Factory INSTANCE = new SignupAnswerQuestionUseCase_Factory();

  @Override
  public SignupAnswerQuestionUseCase get() {
    return newInstance();
  }

  public static SignupAnswerQuestionUseCase_Factory create() {
    return INSTANCE;
  }

  /**
   * Static builder used by get(); it needs no factory object, and each call constructs a separate
   * use case with no arguments.
   */
  public static SignupAnswerQuestionUseCase newInstance() {
    return new SignupAnswerQuestionUseCase();
  }
}
