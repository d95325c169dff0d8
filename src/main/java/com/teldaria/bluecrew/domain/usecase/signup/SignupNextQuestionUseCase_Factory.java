/*
 * Provides SignupNextQuestionUseCase to Dagger from one shared factory; get() never caches, so
 * each request yields a separate use case built with no arguments.
 */
package com.teldaria.bluecrew.domain.usecase.signup;

import dagger.internal.Factory;

public final class SignupNextQuestionUseCase_Factory implements Factory<SignupNextQuestionUseCase> {
  private static final SignupNextQuestionUseCase_Factory INSTANCE = new SignupNextQuestionUseCase_Factory();

  @Override
  public SignupNextQuestionUseCase get() {
    return newInstance();
  }

  public static SignupNextQuestionUseCase_Factory create() {
    return INSTANCE;
  }

  public static SignupNextQuestionUseCase newInstance() {
    return new SignupNextQuestionUseCase();
  }
}
