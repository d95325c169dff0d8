/*
 * Makes HelpActivity injectable by listing its subcomponent on the module and exposing that
 * subcomponent's factory under the HelpActivity class key.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.helpv2.activity.HelpActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * The subcomponents attribute makes HelpActivitySubcomponent a child of whichever component
 * installs this module, so the binding below has a Factory to refer to.
 */
@dagger.Module(subcomponents = {ActivityModule_ContributeHelpActivity$app_release.HelpActivitySubcomponent.class})
public abstract class ActivityModule_ContributeHelpActivity$app_release {
  private ActivityModule_ContributeHelpActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(HelpActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HelpActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface HelpActivitySubcomponent extends AndroidInjector<HelpActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HelpActivity> {}
  }
}
