/*
 * Sets the viewModelFactory field on a ContactSupportHoursAdjustmentFragment that already exists,
 * taking the value from a Provider kept since construction. injectMembers fetches a factory and
 * passes it to the static injectViewModelFactory, which does the plain field write and can also be
 * called directly.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.contactsupporthoursadjustment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactSupportHoursAdjustmentFragment_MembersInjector implements MembersInjector<ContactSupportHoursAdjustmentFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ContactSupportHoursAdjustmentFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContactSupportHoursAdjustmentFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ContactSupportHoursAdjustmentFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContactSupportHoursAdjustmentFragment instance) {
    // The Provider is read here, at injection time rather than when the injector is built, so each
    // call gets whatever the Provider returns then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ContactSupportHoursAdjustmentFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
