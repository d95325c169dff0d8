/*
 * Sets the viewModelFactory field of a PingMessageReplyDialogFragment from a provider captured at
 * construction. injectMembers is the instance path, and injectViewModelFactory is the static one
 * that writes the field.
 */
package com.teldaria.bluecrew.ui.screens.pingdialogs.messagereply;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PingMessageReplyDialogFragment_MembersInjector implements MembersInjector<PingMessageReplyDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PingMessageReplyDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PingMessageReplyDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PingMessageReplyDialogFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PingMessageReplyDialogFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The field is assigned by direct access, so the fragment's field must stay non-private and in
   * this package for this line to compile.
   */
  public static void injectViewModelFactory(PingMessageReplyDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
