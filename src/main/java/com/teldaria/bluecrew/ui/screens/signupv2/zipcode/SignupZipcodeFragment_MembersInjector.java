/*
 * Writes a ViewModelProvider.Factory into a SignupZipcodeFragment's viewModelFactory field.
 * injectMembers asks the stored provider for a factory and passes it to the static
 * injectViewModelFactory, which does the plain field assignment and can also be called on its own.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.zipcode;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignupZipcodeFragment_MembersInjector implements MembersInjector<SignupZipcodeFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignupZipcodeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignupZipcodeFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignupZipcodeFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignupZipcodeFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SignupZipcodeFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Assigns straight to the field from another class, so viewModelFactory cannot be private, and
    // it holds whatever the caller passed, null included.
    instance.viewModelFactory = viewModelFactory;
  }
}
