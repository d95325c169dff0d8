/*
 * Supplies an EndOfShiftActivity with its ViewModelProvider.Factory. The provider passed at
 * construction is read inside injectMembers, not earlier, and the result goes through the static
 * injectViewModelFactory into the activity's field.
 */
package com.teldaria.bluecrew.ui.screens.endofshift;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EndOfShiftActivity_MembersInjector implements MembersInjector<EndOfShiftActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public EndOfShiftActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EndOfShiftActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new EndOfShiftActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EndOfShiftActivity instance) {
    // Callers that already hold a factory can skip the provider and call injectViewModelFactory
    // directly.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(EndOfShiftActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
