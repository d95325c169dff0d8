/*
 * Sets a SignupPhoneVerifyFragment's viewModelFactory field for Dagger. injectMembers takes a
 * ViewModelProvider.Factory from the stored provider and passes it to the static
 * injectViewModelFactory, which assigns the field directly.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.phoneverify;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupPhoneVerifyFragment_MembersInjector implements MembersInjector<SignupPhoneVerifyFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignupPhoneVerifyFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignupPhoneVerifyFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignupPhoneVerifyFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignupPhoneVerifyFragment instance) {
    // The provider is queried on every call, so injecting the same fragment twice fetches the
    // factory twice.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SignupPhoneVerifyFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write with no null check, and the fragment's field must be visible
    // from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
