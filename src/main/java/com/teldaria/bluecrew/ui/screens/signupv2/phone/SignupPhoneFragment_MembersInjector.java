/*
 * Attaches a ViewModelProvider.Factory to a SignupPhoneFragment: injectMembers takes a factory
 * from the held provider and injectViewModelFactory stores it in the fragment's viewModelFactory
 * field.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.phone;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupPhoneFragment_MembersInjector implements MembersInjector<SignupPhoneFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignupPhoneFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignupPhoneFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignupPhoneFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignupPhoneFragment instance) {
    // The provider is queried on each call, so two injected fragments may get the same or
    // different factories depending on how the provider was bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SignupPhoneFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
