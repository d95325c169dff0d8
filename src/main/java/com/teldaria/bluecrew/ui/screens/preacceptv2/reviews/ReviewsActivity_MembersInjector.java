/*
 * Sets the viewModelFactory field of a ReviewsActivity for Dagger. injectMembers fetches a factory
 * from the stored Provider and passes it to the static setter, which writes the field directly.
 * The activity's factory is null until this runs.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2.reviews;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewsActivity_MembersInjector implements MembersInjector<ReviewsActivity> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public ReviewsActivity_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReviewsActivity> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new ReviewsActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ReviewsActivity instance) {
    // Each injection queries the Provider again, replacing any previously set factory.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ReviewsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
