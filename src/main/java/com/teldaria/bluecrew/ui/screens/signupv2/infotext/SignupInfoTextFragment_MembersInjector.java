/*
 * Fills the viewModelFactory field of a SignupInfoTextFragment from a provider of
 * ViewModelProvider.Factory. injectMembers requests a factory each time it runs and passes it to
 * the static injectViewModelFactory, which writes the field on the given instance.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.infotext;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupInfoTextFragment_MembersInjector implements MembersInjector<SignupInfoTextFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignupInfoTextFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignupInfoTextFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignupInfoTextFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignupInfoTextFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SignupInfoTextFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Overwrites any previous value, and stores a null factory without a check.
    instance.viewModelFactory = viewModelFactory;
  }
}
