/*
 * Hands a PostAcceptActivity its ViewModelProvider.Factory: injectMembers reads the provider once
 * per call and passes the result to injectViewModelFactory, which overwrites the activity's
 * viewModelFactory field.
 */
package com.teldaria.bluecrew.ui.screens.postacceptv2;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostAcceptActivity_MembersInjector implements MembersInjector<PostAcceptActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public PostAcceptActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PostAcceptActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PostAcceptActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(PostAcceptActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * A second call replaces any factory already stored, so the last injection wins. A null instance
   * fails with NullPointerException on the assignment.
   */
  public static void injectViewModelFactory(PostAcceptActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
