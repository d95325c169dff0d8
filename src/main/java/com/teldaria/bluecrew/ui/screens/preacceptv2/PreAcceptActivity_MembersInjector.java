/*
 * Injects a PreAcceptActivity's viewModelFactory field: injectMembers takes one
 * ViewModelProvider.Factory from the stored provider and hands the assignment to the static
 * injectViewModelFactory.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreAcceptActivity_MembersInjector implements MembersInjector<PreAcceptActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PreAcceptActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PreAcceptActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PreAcceptActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PreAcceptActivity instance) {
    // The provider is queried on each injection, never at construction, so building this injector
    // does not create a factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(PreAcceptActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
