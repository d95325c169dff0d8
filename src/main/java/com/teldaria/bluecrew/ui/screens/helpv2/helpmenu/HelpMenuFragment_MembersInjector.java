/*
 * Supplies a HelpMenuFragment's viewModelFactory field: injectMembers pulls a factory from the
 * stored Provider and delegates the assignment to the static injectViewModelFactory.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.helpmenu;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpMenuFragment_MembersInjector implements MembersInjector<HelpMenuFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public HelpMenuFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<HelpMenuFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new HelpMenuFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(HelpMenuFragment instance) {
    // Each injection makes its own get() call; whether fragments end up with the same factory is
    // up to the provider's binding.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(HelpMenuFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns without any null check, replacing any earlier value.
    instance.viewModelFactory = viewModelFactory;
  }
}
