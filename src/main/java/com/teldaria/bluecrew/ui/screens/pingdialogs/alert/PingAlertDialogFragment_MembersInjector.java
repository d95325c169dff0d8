/*
 * Supplies an existing PingAlertDialogFragment with a ViewModelProvider.Factory through Dagger's
 * MembersInjector contract. Every injectMembers call pulls a factory from the held provider and
 * assigns it to the fragment's viewModelFactory field.
 */
package com.teldaria.bluecrew.ui.screens.pingdialogs.alert;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PingAlertDialogFragment_MembersInjector implements MembersInjector<PingAlertDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PingAlertDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PingAlertDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PingAlertDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PingAlertDialogFragment instance) {
    // The provider is read on each call, so separate dialog fragments may or may not share one
    // factory, depending on the provider's binding.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PingAlertDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so the dialog fragment's viewModelFactory must be non-private
    // and in this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
