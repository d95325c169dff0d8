/*
 * Injects a ContactSupportFragment's viewModelFactory field. injectMembers pulls a
 * ViewModelProvider.Factory from the stored provider and passes it to the static
 * injectViewModelFactory, which assigns it directly.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.contactsupport;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactSupportFragment_MembersInjector implements MembersInjector<ContactSupportFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ContactSupportFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContactSupportFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ContactSupportFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContactSupportFragment instance) {
    // The fragment field is set only when injectMembers or injectViewModelFactory runs, so it
    // stays unset until then.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ContactSupportFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Overwrites any earlier value.
    instance.viewModelFactory = viewModelFactory;
  }
}
