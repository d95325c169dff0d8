/*
 * Exposes ApplicationModule's accept-job use case as a Dagger provider. The module is captured at
 * construction, and get calls its provider method afresh each time, so any reuse of one instance
 * depends on that method rather than on this class.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.domain.usecase.AcceptJobUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideAcceptJobUseCaseFactory implements Factory<AcceptJobUseCase> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideAcceptJobUseCaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AcceptJobUseCase get() {
    return provideAcceptJobUseCase(module);
  }

  public static ApplicationModule_ProvideAcceptJobUseCaseFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAcceptJobUseCaseFactory(module);
  }

  public static AcceptJobUseCase provideAcceptJobUseCase(ApplicationModule instance) {
    // A null result from the module fails here with a NullPointerException instead of reaching the
    // code that receives the injected use case.
    return Preconditions.checkNotNull(instance.provideAcceptJobUseCase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
