/*
 * Fills the viewModelFactory field of a SignupInfoFragment from a provider of
 * ViewModelProvider.Factory. injectMembers fetches a factory on every call and hands it to the
 * static injectViewModelFactory, which assigns the field directly.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.info;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupInfoFragment_MembersInjector implements MembersInjector<SignupInfoFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignupInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignupInfoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignupInfoFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignupInfoFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SignupInfoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A direct assignment: the field must stay non-private, and repeated injection replaces the
    // previous factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
