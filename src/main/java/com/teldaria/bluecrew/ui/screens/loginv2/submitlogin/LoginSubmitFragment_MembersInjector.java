/*
 * Hands an existing LoginSubmitFragment its ViewModelProvider.Factory under Dagger's
 * MembersInjector contract. On each injectMembers call, the held provider supplies a factory that
 * is written into the fragment's viewModelFactory field.
 */
package com.teldaria.bluecrew.ui.screens.loginv2.submitlogin;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginSubmitFragment_MembersInjector implements MembersInjector<LoginSubmitFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public LoginSubmitFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<LoginSubmitFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new LoginSubmitFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(LoginSubmitFragment instance) {
    // The factory is resolved at injection time, once for each fragment passed in, not when the
    // injector is built.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(LoginSubmitFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // A plain assignment to the field, so viewModelFactory must be reachable from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
