/*
 * Supplies an already-created SupportConversationsActivity with its ViewModelProvider.Factory
 * using Dagger's MembersInjector contract. The provider is stored at construction, but a factory
 * is resolved from it only when injectMembers runs.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.supportconversations;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SupportConversationsActivity_MembersInjector implements MembersInjector<SupportConversationsActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SupportConversationsActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SupportConversationsActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SupportConversationsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SupportConversationsActivity instance) {
    // Creating this injector does not resolve the factory; the provider is asked only here, once
    // for each activity injected.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SupportConversationsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct assignment, so the viewModelFactory field must be visible within this
    // package.
    instance.viewModelFactory = viewModelFactory;
  }
}
