/*
 * Sets a SignupPhotoFragment's viewModelFactory field for Dagger. injectMembers fetches a
 * ViewModelProvider.Factory from the provider and hands it to the static injectViewModelFactory,
 * which assigns it.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.profilephoto;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupPhotoFragment_MembersInjector implements MembersInjector<SignupPhotoFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignupPhotoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignupPhotoFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignupPhotoFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignupPhotoFragment instance) {
    // A fresh provider lookup happens on every injectMembers call.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Callers can use this directly to set the field with a factory they already hold, bypassing the
   * provider; no null check is made.
   */
  public static void injectViewModelFactory(SignupPhotoFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
