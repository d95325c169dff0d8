/*
 * Produces ForgotPasswordViewModel for Dagger. The view model needs no dependencies, so a single
 * shared factory serves every caller.
 */
package com.teldaria.bluecrew.ui.screens.loginv2.forgotpassword;

import dagger.internal.Factory;

public final class ForgotPasswordViewModel_Factory implements Factory<ForgotPasswordViewModel> {
  private static final ForgotPasswordViewModel_Factory INSTANCE = new ForgotPasswordViewModel_Factory();

  @Override
  public ForgotPasswordViewModel get() {
    return newInstance();
  }

  public static ForgotPasswordViewModel_Factory create() {
    // Returns the same object every time; only get and newInstance create view models, one per
    // call.
    return INSTANCE;
  }

  public static ForgotPasswordViewModel newInstance() {
    return new ForgotPasswordViewModel();
  }
}
