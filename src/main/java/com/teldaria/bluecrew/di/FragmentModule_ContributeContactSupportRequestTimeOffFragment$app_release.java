/*
 * Registers ContactSupportRequestTimeOffFragment for dagger.android injection: a subcomponent
 * extending AndroidInjector for the fragment is declared, and its Factory is bound into the
 * class-keyed map of injector factories.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportrequesttimeoff.ContactSupportRequestTimeOffFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeContactSupportRequestTimeOffFragment$app_release.ContactSupportRequestTimeOffFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeContactSupportRequestTimeOffFragment$app_release {
  private FragmentModule_ContributeContactSupportRequestTimeOffFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(ContactSupportRequestTimeOffFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContactSupportRequestTimeOffFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ContactSupportRequestTimeOffFragmentSubcomponent extends AndroidInjector<ContactSupportRequestTimeOffFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ContactSupportRequestTimeOffFragment> {}
  }
}
