/*
 * Wires SelectPaycheckActivity into Dagger's Android injection. The module declares a dedicated
 * subcomponent and publishes its factory in the map of injector factories keyed by activity class.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.helpv2.selectpaycheck.SelectPaycheckActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ActivityModule_ContributeSelectPaycheckActivity$app_release.SelectPaycheckActivitySubcomponent.class})
public abstract class ActivityModule_ContributeSelectPaycheckActivity$app_release {
  private ActivityModule_ContributeSelectPaycheckActivity$app_release() {}

  // The parameter is the subcomponent's own Factory. Binding it here as the wildcard type lets the
  // dispatching injector treat it like every other activity's factory.
  @Binds
  @IntoMap
  @ClassKey(SelectPaycheckActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectPaycheckActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SelectPaycheckActivitySubcomponent extends AndroidInjector<SelectPaycheckActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SelectPaycheckActivity> {}
  }
}
