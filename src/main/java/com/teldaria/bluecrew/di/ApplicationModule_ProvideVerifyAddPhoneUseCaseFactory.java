/*
 * Supplies SignupVerifyPhoneUseCase objects to Dagger through
 * ApplicationModule.provideVerifyAddPhoneUseCase, with get and the static provide method sharing
 * one null-checked call.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.domain.usecase.signup.SignupVerifyPhoneUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideVerifyAddPhoneUseCaseFactory
    implements Factory<SignupVerifyPhoneUseCase> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideVerifyAddPhoneUseCaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SignupVerifyPhoneUseCase get() {
    // No caching: each get call re-invokes the module method.
    return provideVerifyAddPhoneUseCase(module);
  }

  public static ApplicationModule_ProvideVerifyAddPhoneUseCaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideVerifyAddPhoneUseCaseFactory(module);
  }

  public static SignupVerifyPhoneUseCase provideVerifyAddPhoneUseCase(ApplicationModule instance) {
    // checkNotNull returns the value unchanged when it is non-null and throws NullPointerException
    // with this text otherwise.
    return Preconditions.checkNotNull(
        instance.provideVerifyAddPhoneUseCase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
