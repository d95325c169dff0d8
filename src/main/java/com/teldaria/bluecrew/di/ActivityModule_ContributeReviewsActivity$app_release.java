/*
 * Provides injection support for ReviewsActivity. Its subcomponent is declared on the module, and
 * the subcomponent's factory is added to the class-keyed injector map.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.preacceptv2.reviews.ReviewsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ActivityModule_ContributeReviewsActivity$app_release.ReviewsActivitySubcomponent.class})
public abstract class ActivityModule_ContributeReviewsActivity$app_release {
  private ActivityModule_ContributeReviewsActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(ReviewsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReviewsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ReviewsActivitySubcomponent extends AndroidInjector<ReviewsActivity> {
    /**
     * The annotation tells Dagger to implement this interface. The factory it yields receives the
     * ReviewsActivity instance and builds the subcomponent used to inject it.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReviewsActivity> {}
  }
}
