/*
 * Fills the viewModelFactory field of a SignupInfoInterviewFragment from a provider of
 * ViewModelProvider.Factory. Each injectMembers call asks the provider again and passes the result
 * to the static injectViewModelFactory, which writes the field directly.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.basics;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupInfoInterviewFragment_MembersInjector implements MembersInjector<SignupInfoInterviewFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public SignupInfoInterviewFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SignupInfoInterviewFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new SignupInfoInterviewFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SignupInfoInterviewFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SignupInfoInterviewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Any earlier value of the field is overwritten, and a null factory is stored as given without
    // a check.
    instance.viewModelFactory = viewModelFactory;
  }
}
