/*
 * Registers AdjustmentReasonsActivity for Dagger's Android injection. The module declares a
 * subcomponent for this activity and adds that subcomponent's factory to the map that
 * AndroidInjector consults, keyed by activity class.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.AdjustmentReasonsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ActivityModule_ContributeAdjustmentReasonsActivity$app_release.AdjustmentReasonsActivitySubcomponent.class})
public abstract class ActivityModule_ContributeAdjustmentReasonsActivity$app_release {
  private ActivityModule_ContributeAdjustmentReasonsActivity$app_release() {}

  // Puts the subcomponent factory into the class-keyed multibinding map. A second binding with the
  // same ClassKey anywhere in the graph would make Dagger reject the graph as a duplicate map key.
  @Binds
  @IntoMap
  @ClassKey(AdjustmentReasonsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdjustmentReasonsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface AdjustmentReasonsActivitySubcomponent extends AndroidInjector<AdjustmentReasonsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AdjustmentReasonsActivity> {}
  }
}
