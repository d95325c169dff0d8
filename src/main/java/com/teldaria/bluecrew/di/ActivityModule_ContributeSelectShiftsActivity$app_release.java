/*
 * Lets Dagger inject SelectShiftsActivity by declaring a subcomponent on this module and adding
 * its factory under the activity's class key.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.helpv2.selectshifts.SelectShiftsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ActivityModule_ContributeSelectShiftsActivity$app_release.SelectShiftsActivitySubcomponent.class})
public abstract class ActivityModule_ContributeSelectShiftsActivity$app_release {
  private ActivityModule_ContributeSelectShiftsActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SelectShiftsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectShiftsActivitySubcomponent.Factory builder);

  // Bindings requested by SelectShiftsActivity are resolved in this subcomponent. Any binding this
  // subcomponent does not declare falls back to its parent component.
  @Subcomponent
  public interface SelectShiftsActivitySubcomponent extends AndroidInjector<SelectShiftsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectShiftsActivity> {}
  }
}
