/*
 * Registers EndOfShiftActivity for Android injection by pairing a subcomponent, declared on the
 * module, with a map entry keyed by the activity class.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.endofshift.EndOfShiftActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ActivityModule_ContributeEndOfShiftActivity$app_release.EndOfShiftActivitySubcomponent.class})
public abstract class ActivityModule_ContributeEndOfShiftActivity$app_release {
  private ActivityModule_ContributeEndOfShiftActivity$app_release() {}

  // @Binds aliases the concrete subcomponent Factory to the wildcard AndroidInjector.Factory type.
  // This lets one map hold factories for many different activity classes side by side.
  @Binds
  @IntoMap
  @ClassKey(EndOfShiftActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(EndOfShiftActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface EndOfShiftActivitySubcomponent extends AndroidInjector<EndOfShiftActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<EndOfShiftActivity> {}
  }
}
