/*
 * Gives an existing ForgotPasswordFragment its ViewModelProvider.Factory through Dagger's
 * MembersInjector contract. A factory is taken from the held provider on each injectMembers call
 * and stored in the fragment's viewModelFactory field.
 */
package com.teldaria.bluecrew.ui.screens.loginv2.forgotpassword;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordFragment_MembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ForgotPasswordFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ForgotPasswordFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    // The provider is consulted here rather than in the constructor, so each fragment injected
    // receives whatever the provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ForgotPasswordFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This writes the field directly, which works only because the fragment's viewModelFactory is
    // not private and is in this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
