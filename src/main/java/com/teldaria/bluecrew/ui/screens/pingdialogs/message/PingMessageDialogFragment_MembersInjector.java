/*
 * Gives a PingMessageDialogFragment its view model factory after the fragment already exists.
 * injectMembers takes one ViewModelProvider.Factory from the stored provider and writes it
 * straight into the fragment's viewModelFactory field.
 */
package com.teldaria.bluecrew.ui.screens.pingdialogs.message;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PingMessageDialogFragment_MembersInjector implements MembersInjector<PingMessageDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PingMessageDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PingMessageDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PingMessageDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PingMessageDialogFragment instance) {
    // The provider is asked on every call, so each injection gets whatever instance that provider
    // hands out at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PingMessageDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
