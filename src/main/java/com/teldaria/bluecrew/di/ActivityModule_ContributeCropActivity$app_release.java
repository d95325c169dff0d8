/*
 * Wires CropActivity into class-keyed activity injection by declaring a dedicated subcomponent and
 * mapping the activity class to that subcomponent's factory.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.cropv2.CropActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ActivityModule_ContributeCropActivity$app_release.CropActivitySubcomponent.class})
public abstract class ActivityModule_ContributeCropActivity$app_release {
  private ActivityModule_ContributeCropActivity$app_release() {}

  // Without this entry, a lookup for CropActivity finds no factory in the injector map, and any
  // injection request for that activity fails at run time.
  @Binds
  @IntoMap
  @ClassKey(CropActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CropActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface CropActivitySubcomponent extends AndroidInjector<CropActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CropActivity> {}
  }
}
