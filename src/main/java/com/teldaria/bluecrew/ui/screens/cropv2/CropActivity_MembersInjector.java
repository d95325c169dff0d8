/*
 * Fills the viewModelFactory field of a CropActivity. injectMembers fetches a
 * ViewModelProvider.Factory from the held provider and passes it to the static
 * injectViewModelFactory, which assigns it.
 */
package com.teldaria.bluecrew.ui.screens.cropv2;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CropActivity_MembersInjector implements MembersInjector<CropActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CropActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CropActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CropActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CropActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CropActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write with no null check. The field must be reachable from this
    // package, and it is overwritten if injection runs twice.
    instance.viewModelFactory = viewModelFactory;
  }
}
