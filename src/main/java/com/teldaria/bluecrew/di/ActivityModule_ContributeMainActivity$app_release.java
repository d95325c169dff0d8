/*
 * Registers MainActivity with class-keyed Android injection by declaring its subcomponent and
 * contributing that subcomponent's factory to the injector map.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ActivityModule_ContributeMainActivity$app_release.MainActivitySubcomponent.class})
public abstract class ActivityModule_ContributeMainActivity$app_release {
  private ActivityModule_ContributeMainActivity$app_release() {}

  // Maps MainActivity.class to the subcomponent factory. The injector looks up this entry when
  // injection is requested for a MainActivity instance.
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
