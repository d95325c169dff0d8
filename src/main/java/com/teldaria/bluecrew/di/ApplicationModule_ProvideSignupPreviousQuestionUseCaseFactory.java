/*
 * Supplies SignupPreviousQuestionUseCase objects to the Dagger graph by calling
 * ApplicationModule.provideSignupPreviousQuestionUseCase on a held module. Both get and the static
 * provide method go through the same null check, so a null from the module fails at once instead
 * of reaching an injection site.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.domain.usecase.signup.SignupPreviousQuestionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSignupPreviousQuestionUseCaseFactory
    implements Factory<SignupPreviousQuestionUseCase> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSignupPreviousQuestionUseCaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SignupPreviousQuestionUseCase get() {
    // Nothing is cached here; each get call asks the module again.
    return provideSignupPreviousQuestionUseCase(module);
  }

  public static ApplicationModule_ProvideSignupPreviousQuestionUseCaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideSignupPreviousQuestionUseCaseFactory(module);
  }

  public static SignupPreviousQuestionUseCase provideSignupPreviousQuestionUseCase(
      ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSignupPreviousQuestionUseCase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
