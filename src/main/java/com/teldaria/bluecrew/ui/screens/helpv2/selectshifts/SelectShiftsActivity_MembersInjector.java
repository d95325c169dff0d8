/*
 * Fills an existing SelectShiftsActivity with its ViewModelProvider.Factory through Dagger's
 * MembersInjector contract. On each injectMembers call, the held provider is asked for a factory,
 * and that factory is written straight into the activity's viewModelFactory field.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.selectshifts;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectShiftsActivity_MembersInjector implements MembersInjector<SelectShiftsActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SelectShiftsActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SelectShiftsActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SelectShiftsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SelectShiftsActivity instance) {
    // The provider is queried again on every call, so whether two injections share one factory
    // depends on how that provider was bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SelectShiftsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write, so viewModelFactory cannot be private and the activity has to
    // share this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
