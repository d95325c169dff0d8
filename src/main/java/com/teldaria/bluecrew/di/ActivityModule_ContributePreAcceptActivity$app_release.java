/*
 * Adds PreAcceptActivity to the activity injector map by declaring a subcomponent and binding its
 * factory under the activity's class key.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.preacceptv2.PreAcceptActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ActivityModule_ContributePreAcceptActivity$app_release.PreAcceptActivitySubcomponent.class})
public abstract class ActivityModule_ContributePreAcceptActivity$app_release {
  private ActivityModule_ContributePreAcceptActivity$app_release() {}

  // The method is abstract and never called. Dagger reads its parameter type, return type and
  // annotations to produce the map entry.
  @Binds
  @IntoMap
  @ClassKey(PreAcceptActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PreAcceptActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface PreAcceptActivitySubcomponent extends AndroidInjector<PreAcceptActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PreAcceptActivity> {}
  }
}
