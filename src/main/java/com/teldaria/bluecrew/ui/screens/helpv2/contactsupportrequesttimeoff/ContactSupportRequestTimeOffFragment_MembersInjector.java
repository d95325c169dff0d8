/*
 * Fills a ContactSupportRequestTimeOffFragment's viewModelFactory field from a supplied Provider:
 * injectMembers fetches a factory and passes it to the static injectViewModelFactory, which does
 * the assignment.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.contactsupportrequesttimeoff;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactSupportRequestTimeOffFragment_MembersInjector implements MembersInjector<ContactSupportRequestTimeOffFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ContactSupportRequestTimeOffFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContactSupportRequestTimeOffFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ContactSupportRequestTimeOffFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContactSupportRequestTimeOffFragment instance) {
    // The provider is asked again on every call, so whether two fragments share one factory
    // depends on how that provider was bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ContactSupportRequestTimeOffFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Plain field write with no null check; it overwrites any factory set on this instance before.
    instance.viewModelFactory = viewModelFactory;
  }
}
