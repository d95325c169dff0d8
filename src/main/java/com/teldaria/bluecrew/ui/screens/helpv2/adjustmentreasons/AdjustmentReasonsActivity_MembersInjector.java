/*
 * Gives an AdjustmentReasonsActivity its ViewModelProvider.Factory. injectMembers reads one
 * factory from the provider kept since construction and hands it to the static
 * injectViewModelFactory, which stores it in the activity's field.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdjustmentReasonsActivity_MembersInjector implements MembersInjector<AdjustmentReasonsActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AdjustmentReasonsActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<AdjustmentReasonsActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AdjustmentReasonsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(AdjustmentReasonsActivity instance) {
    // The provider is read on every call, so injecting two activities reads it twice.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(AdjustmentReasonsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct assignment, so a null from the provider is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
