/*
 * Makes PostAcceptActivity injectable. The module names a subcomponent for the activity and
 * contributes that subcomponent's factory to the map of injector factories keyed by activity
 * class.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.postacceptv2.PostAcceptActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ActivityModule_ContributePostAcceptActivity$app_release.PostAcceptActivitySubcomponent.class})
public abstract class ActivityModule_ContributePostAcceptActivity$app_release {
  private ActivityModule_ContributePostAcceptActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(PostAcceptActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PostAcceptActivitySubcomponent.Factory builder);

  // Each subcomponent built from this interface serves one PostAcceptActivity instance. It injects
  // that instance's members using bindings inherited from the parent component.
  @Subcomponent
  public interface PostAcceptActivitySubcomponent extends AndroidInjector<PostAcceptActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PostAcceptActivity> {}
  }
}
