/*
 * Gives a SelectPaycheckActivity its viewModelFactory: injectMembers obtains a factory from the
 * stored Provider and passes it to the static injectViewModelFactory, which writes the activity's
 * field.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.selectpaycheck;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectPaycheckActivity_MembersInjector implements MembersInjector<SelectPaycheckActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SelectPaycheckActivity_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SelectPaycheckActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SelectPaycheckActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SelectPaycheckActivity instance) {
    // The provider is consulted once per injected activity, so a new activity triggers a new get()
    // call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SelectPaycheckActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Writes the field directly with no checks; a second call overwrites the first factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
