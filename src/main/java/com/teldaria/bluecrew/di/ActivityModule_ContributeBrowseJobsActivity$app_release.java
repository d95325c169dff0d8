/*
 * Lets Dagger inject BrowseJobsActivity. The abstract module cannot be instantiated and exists
 * only to declare the subcomponent below and publish its factory under the activity's class key.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.browsejobs.BrowseJobsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ActivityModule_ContributeBrowseJobsActivity$app_release.BrowseJobsActivitySubcomponent.class})
public abstract class ActivityModule_ContributeBrowseJobsActivity$app_release {
  private ActivityModule_ContributeBrowseJobsActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(BrowseJobsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BrowseJobsActivitySubcomponent.Factory builder);

  // Built through Factory with the activity instance bound into it, so inject can fill that
  // activity's fields from this graph and from the parent component's bindings.
  @Subcomponent
  public interface BrowseJobsActivitySubcomponent extends AndroidInjector<BrowseJobsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<BrowseJobsActivity> {}
  }
}
