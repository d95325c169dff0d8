/*
 * Sets the viewModelFactory field of a KnockoutRequirementsFragment for Dagger. injectMembers
 * obtains a factory from the stored Provider and routes it through the static setter, which
 * assigns the field directly. Until that runs, the fragment's factory field stays null.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2.requirements;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KnockoutRequirementsFragment_MembersInjector implements MembersInjector<KnockoutRequirementsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public KnockoutRequirementsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<KnockoutRequirementsFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new KnockoutRequirementsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(KnockoutRequirementsFragment instance) {
    // The Provider is consulted on every call, so a second injection can swap in a different
    // factory instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(KnockoutRequirementsFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
