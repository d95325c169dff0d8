/*
 * Provides UserUpdateUseCase objects to Dagger by calling
 * ApplicationModule.provideUserUpdateUseCase on the stored module each time get runs.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.domain.usecase.UserUpdateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideUserUpdateUseCaseFactory
    implements Factory<UserUpdateUseCase> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideUserUpdateUseCaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public UserUpdateUseCase get() {
    return provideUserUpdateUseCase(module);
  }

  public static ApplicationModule_ProvideUserUpdateUseCaseFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideUserUpdateUseCaseFactory(module);
  }

  public static UserUpdateUseCase provideUserUpdateUseCase(ApplicationModule instance) {
    // If the module hands back null, this throws a NullPointerException with the message below
    // rather than returning it.
    return Preconditions.checkNotNull(
        instance.provideUserUpdateUseCase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
