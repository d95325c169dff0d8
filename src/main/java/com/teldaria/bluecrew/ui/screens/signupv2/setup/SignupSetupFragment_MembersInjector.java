/*
 * Sets a SignupSetupFragment's viewModelFactory field for Dagger. injectMembers fetches a
 * ViewModelProvider.Factory from the provider and hands it to the static injectViewModelFactory,
 * which assigns it.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.setup;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupSetupFragment_MembersInjector implements MembersInjector<SignupSetupFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignupSetupFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignupSetupFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignupSetupFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignupSetupFragment instance) {
    // The provider is asked again on every injectMembers call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Callers can use this directly to set the field with a factory they already hold, skipping the
   * provider; no null check is made.
   */
  public static void injectViewModelFactory(SignupSetupFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
