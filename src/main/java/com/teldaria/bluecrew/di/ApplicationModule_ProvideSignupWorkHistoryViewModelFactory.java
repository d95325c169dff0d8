/*
 * Produces SignupWorkHistoryViewModel instances for Dagger by forwarding every request to
 * ApplicationModule.provideSignupWorkHistoryViewModel. The static create method builds the factory
 * around one module, and the static provide method lets callers reach the same checked call
 * without a factory instance.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.signupv2.workhistory.SignupWorkHistoryViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSignupWorkHistoryViewModelFactory
    implements Factory<SignupWorkHistoryViewModel> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideSignupWorkHistoryViewModelFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SignupWorkHistoryViewModel get() {
    // Each call runs the module method anew; any reuse of one view model depends on the module.
    return provideSignupWorkHistoryViewModel(module);
  }

  public static ApplicationModule_ProvideSignupWorkHistoryViewModelFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideSignupWorkHistoryViewModelFactory(module);
  }

  public static SignupWorkHistoryViewModel provideSignupWorkHistoryViewModel(
      ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSignupWorkHistoryViewModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
