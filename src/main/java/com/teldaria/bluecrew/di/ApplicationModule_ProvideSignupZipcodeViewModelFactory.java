/*
 * Provides SignupZipcodeViewModel instances to Dagger, one module call per get, with a null check
 * on the result.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.signupv2.zipcode.SignupZipcodeViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSignupZipcodeViewModelFactory
    implements Factory<SignupZipcodeViewModel> {
  private final ApplicationModule module;

  /**
   * The module is stored as given and used for every later get call; a null module only surfaces
   * on the first get.
   */
  public ApplicationModule_ProvideSignupZipcodeViewModelFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SignupZipcodeViewModel get() {
    return provideSignupZipcodeViewModel(module);
  }

  public static ApplicationModule_ProvideSignupZipcodeViewModelFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideSignupZipcodeViewModelFactory(module);
  }

  public static SignupZipcodeViewModel provideSignupZipcodeViewModel(ApplicationModule instance) {
    // Throws NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        instance.provideSignupZipcodeViewModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
