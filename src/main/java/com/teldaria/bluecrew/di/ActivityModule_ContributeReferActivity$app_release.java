/*
 * Registers ReferActivity for Android injection with one subcomponent declaration and one
 * class-keyed factory binding in the injector map.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.refer.ReferActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Installing this module in a component adds ReferActivitySubcomponent as a child of that
 * component, and the activity's map entry along with it.
 */
@dagger.Module(subcomponents = {ActivityModule_ContributeReferActivity$app_release.ReferActivitySubcomponent.class})
public abstract class ActivityModule_ContributeReferActivity$app_release {
  private ActivityModule_ContributeReferActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(ReferActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ReferActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface ReferActivitySubcomponent extends AndroidInjector<ReferActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ReferActivity> {}
  }
}
