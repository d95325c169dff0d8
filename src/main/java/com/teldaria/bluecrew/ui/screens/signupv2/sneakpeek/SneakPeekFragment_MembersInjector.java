/*
 * Sets a SneakPeekFragment's viewModelFactory field for Dagger. injectMembers fetches a
 * ViewModelFactory from the provider and passes it to the static injectViewModelFactory, which
 * assigns it.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.sneakpeek;

import com.teldaria.bluecrew.common.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SneakPeekFragment_MembersInjector implements MembersInjector<SneakPeekFragment> {
  /**
   * The field is typed as the app's own ViewModelFactory, so the fragment's field must accept that
   * type.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public SneakPeekFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SneakPeekFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new SneakPeekFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SneakPeekFragment instance) {
    // The provider is consulted on each call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SneakPeekFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
