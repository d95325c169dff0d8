/*
 * Sets the viewModelFactory field of a ReferActivity for Dagger. injectMembers pulls a factory
 * from the stored Provider and hands it to the static setter, which assigns the field directly.
 * The activity must not use that factory before injection.
 */
package com.teldaria.bluecrew.ui.screens.refer;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReferActivity_MembersInjector implements MembersInjector<ReferActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ReferActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReferActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ReferActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReferActivity instance) {
    // The Provider is read again on each call, so repeat injection overwrites the field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ReferActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
