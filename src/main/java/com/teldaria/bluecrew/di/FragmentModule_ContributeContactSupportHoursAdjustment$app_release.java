/*
 * Wires ContactSupportHoursAdjustmentFragment into dagger.android injection: a subcomponent
 * extends AndroidInjector for that fragment, and its Factory is bound, widened to
 * AndroidInjector.Factory<?>, into a map under the fragment's class.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.helpv2.contactsupporthoursadjustment.ContactSupportHoursAdjustmentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeContactSupportHoursAdjustment$app_release.ContactSupportHoursAdjustmentFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeContactSupportHoursAdjustment$app_release {
  private FragmentModule_ContributeContactSupportHoursAdjustment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(ContactSupportHoursAdjustmentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContactSupportHoursAdjustmentFragmentSubcomponent.Factory builder);

  /**
   * As a subcomponent it sees the bindings of the component that installs this module, and its
   * inherited inject method fills the fragment's injected members.
   */
  @Subcomponent
  public interface ContactSupportHoursAdjustmentFragmentSubcomponent extends AndroidInjector<ContactSupportHoursAdjustmentFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ContactSupportHoursAdjustmentFragment> {}
  }
}
