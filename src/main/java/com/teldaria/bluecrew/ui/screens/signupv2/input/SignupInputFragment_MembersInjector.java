/*
 * Sets the view-model factory on a SignupInputFragment: injectMembers asks the held provider for a
 * ViewModelProvider.Factory and hands it to the static injectViewModelFactory, which writes it
 * straight into the fragment's viewModelFactory field.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.input;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupInputFragment_MembersInjector implements MembersInjector<SignupInputFragment> {
  /**
   * Asked once per injectMembers call, so each injected fragment gets whatever the provider
   * returns at that moment.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignupInputFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignupInputFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignupInputFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignupInputFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SignupInputFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
