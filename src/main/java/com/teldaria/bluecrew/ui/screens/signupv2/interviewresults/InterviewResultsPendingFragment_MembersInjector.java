/*
 * Supplies an InterviewResultsPendingFragment with its ViewModelProvider.Factory: injectMembers
 * reads one factory from the stored provider and passes it to injectViewModelFactory, which
 * assigns the fragment's viewModelFactory field.
 */
package com.teldaria.bluecrew.ui.screens.signupv2.interviewresults;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InterviewResultsPendingFragment_MembersInjector implements MembersInjector<InterviewResultsPendingFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public InterviewResultsPendingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<InterviewResultsPendingFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new InterviewResultsPendingFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(InterviewResultsPendingFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so viewModelFactory must stay visible to this package; until this
   * runs, the field holds no factory for the fragment to use.
   */
  public static void injectViewModelFactory(InterviewResultsPendingFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
