/*
 * Sets the viewModelFactory field of an ApplicationRequirementFragment for Dagger. injectMembers
 * pulls a factory from the stored Provider and hands it to the static setter, which writes the
 * field directly. The fragment must not use that field before injection has happened.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2.requirements;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ApplicationRequirementFragment_MembersInjector implements MembersInjector<ApplicationRequirementFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ApplicationRequirementFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ApplicationRequirementFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ApplicationRequirementFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ApplicationRequirementFragment instance) {
    // One Provider lookup per call: repeated injection replaces the field rather than keeping the
    // first factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ApplicationRequirementFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
