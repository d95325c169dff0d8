/*
 * Supplies SneakPeekViewModel instances to Dagger by calling
 * ApplicationModule.provideSneakpeekViewModel on a held module and refusing a null result.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.signupv2.sneakpeek.SneakPeekViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSneakpeekViewModelFactory
    implements Factory<SneakPeekViewModel> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSneakpeekViewModelFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SneakPeekViewModel get() {
    return provideSneakpeekViewModel(module);
  }

  public static ApplicationModule_ProvideSneakpeekViewModelFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideSneakpeekViewModelFactory(module);
  }

  /**
   * Static so code holding only a module can get the same checked value without building a
   * factory; get routes through here too.
   */
  public static SneakPeekViewModel provideSneakpeekViewModel(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSneakpeekViewModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
