/*
 * Sets the viewModelFactory field of a RejectJobFragment for Dagger. injectMembers asks the stored
 * Provider for a factory and passes it to the static setter, which assigns the field directly. The
 * fragment therefore sees a null factory until injection has run.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2.rejection;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RejectJobFragment_MembersInjector implements MembersInjector<RejectJobFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public RejectJobFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<RejectJobFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new RejectJobFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RejectJobFragment instance) {
    // The Provider is read on every injection, so injecting the same fragment again overwrites the
    // field with whatever the Provider returns that time.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(RejectJobFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
