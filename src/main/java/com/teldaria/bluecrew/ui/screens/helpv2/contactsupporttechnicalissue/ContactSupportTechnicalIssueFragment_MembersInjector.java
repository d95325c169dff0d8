/*
 * Sets a ContactSupportTechnicalIssueFragment's viewModelFactory field: injectMembers takes one
 * factory from the stored Provider and hands it to the static injectViewModelFactory, which
 * assigns it.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.contactsupporttechnicalissue;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactSupportTechnicalIssueFragment_MembersInjector implements MembersInjector<ContactSupportTechnicalIssueFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ContactSupportTechnicalIssueFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ContactSupportTechnicalIssueFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ContactSupportTechnicalIssueFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ContactSupportTechnicalIssueFragment instance) {
    // A fresh get() happens for each injected fragment; sharing of the returned factory is decided
    // by the provider, not here.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ContactSupportTechnicalIssueFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct assignment with no checks; a later call replaces the factory set by an earlier one.
    instance.viewModelFactory = viewModelFactory;
  }
}
