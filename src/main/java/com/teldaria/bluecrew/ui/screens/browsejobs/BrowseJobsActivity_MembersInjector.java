/*
 * Sets the view-model factory field on a BrowseJobsActivity. injectMembers asks the held provider
 * for a ViewModelProvider.Factory and hands it to the static injectViewModelFactory, which writes
 * it straight into the activity's field.
 */
package com.teldaria.bluecrew.ui.screens.browsejobs;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrowseJobsActivity_MembersInjector implements MembersInjector<BrowseJobsActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BrowseJobsActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BrowseJobsActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BrowseJobsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BrowseJobsActivity instance) {
    // The provider is read on each call, so every injected activity gets whatever instance the
    // provider returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BrowseJobsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
