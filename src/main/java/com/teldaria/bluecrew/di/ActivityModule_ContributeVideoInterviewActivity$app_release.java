/*
 * Connects VideoInterviewActivity to Dagger's Android injection through a subcomponent named on
 * this module and a factory binding keyed by the activity's class.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.videointerview.VideoInterviewActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ActivityModule_ContributeVideoInterviewActivity$app_release.VideoInterviewActivitySubcomponent.class})
public abstract class ActivityModule_ContributeVideoInterviewActivity$app_release {
  private ActivityModule_ContributeVideoInterviewActivity$app_release() {}

  // The class key ties this factory to VideoInterviewActivity alone. Map values are typed as
  // wildcard factories so that entries for different activities can share one map.
  @Binds
  @IntoMap
  @ClassKey(VideoInterviewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideoInterviewActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface VideoInterviewActivitySubcomponent extends AndroidInjector<VideoInterviewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideoInterviewActivity> {}
  }
}
