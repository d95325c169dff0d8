/*
 * Supplies a SignupWorkHistoryFragment with its ViewModelProvider.Factory by taking one from the
 * stored Provider and writing it into the fragment's viewModelFactory field. injectMembers fetches
 * the value and hands it to the static injectViewModelFactory, which callers can also use directly
 * with a factory they already hold.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.workhistory;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignupWorkHistoryFragment_MembersInjector implements MembersInjector<SignupWorkHistoryFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignupWorkHistoryFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignupWorkHistoryFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignupWorkHistoryFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignupWorkHistoryFragment instance) {
    // get() runs on every call, so the fragment receives whatever the provider returns at that
    // moment; this injector caches nothing.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SignupWorkHistoryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
