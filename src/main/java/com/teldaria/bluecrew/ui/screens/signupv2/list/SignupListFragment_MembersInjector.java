/*
 * Injects the ViewModelProvider.Factory into a SignupListFragment by taking one value from the
 * stored provider in injectMembers and assigning it to the fragment's viewModelFactory field
 * through the static injectViewModelFactory.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.list;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupListFragment_MembersInjector implements MembersInjector<SignupListFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignupListFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignupListFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignupListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignupListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Works with any factory passed in, since it does nothing but the field assignment and never
   * touches the provider.
   */
  public static void injectViewModelFactory(SignupListFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
