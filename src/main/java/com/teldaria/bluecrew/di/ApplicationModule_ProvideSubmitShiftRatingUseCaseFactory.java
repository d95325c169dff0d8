/*
 * Gives Dagger SubmitShiftRatingUseCase objects by delegating to
 * ApplicationModule.provideSubmitShiftRatingUseCase and failing fast with a NullPointerException
 * if that method returns null.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.domain.usecase.SubmitShiftRatingUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSubmitShiftRatingUseCaseFactory
    implements Factory<SubmitShiftRatingUseCase> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSubmitShiftRatingUseCaseFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SubmitShiftRatingUseCase get() {
    return provideSubmitShiftRatingUseCase(module);
  }

  /**
   * create and the public constructor are interchangeable; both just wrap the given module without
   * calling it.
   */
  public static ApplicationModule_ProvideSubmitShiftRatingUseCaseFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideSubmitShiftRatingUseCaseFactory(module);
  }

  public static SubmitShiftRatingUseCase provideSubmitShiftRatingUseCase(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSubmitShiftRatingUseCase(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
