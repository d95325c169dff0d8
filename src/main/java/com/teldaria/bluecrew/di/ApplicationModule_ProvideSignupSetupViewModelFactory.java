/*
 * Hands SignupSetupViewModel instances to Dagger by delegating to
 * ApplicationModule.provideSignupSetupViewModel on the module passed to create or to the
 * constructor.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.signupv2.setup.SignupSetupViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSignupSetupViewModelFactory
    implements Factory<SignupSetupViewModel> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSignupSetupViewModelFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SignupSetupViewModel get() {
    return provideSignupSetupViewModel(module);
  }

  public static ApplicationModule_ProvideSignupSetupViewModelFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideSignupSetupViewModelFactory(module);
  }

  public static SignupSetupViewModel provideSignupSetupViewModel(ApplicationModule instance) {
    // A null from the module makes checkNotNull throw a NullPointerException carrying this
    // message, so get never returns null; a null module fails here as well, on the method call
    // itself.
    return Preconditions.checkNotNull(
        instance.provideSignupSetupViewModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
