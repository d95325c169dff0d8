/*
 * Fills the viewModelFactory field of a SignupActivity from a provider of
 * ViewModelProvider.Factory. injectMembers takes a factory from the provider on each call and
 * hands it to the static injectViewModelFactory. That method assigns the field directly, so the
 * field must stay visible to this package.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupActivity_MembersInjector implements MembersInjector<SignupActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignupActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignupActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignupActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignupActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SignupActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
