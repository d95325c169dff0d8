/*
 * Registers ContactSupportMissingPaycheckFragment for dagger.android injection by declaring a
 * per-fragment subcomponent and putting its factory into the injector-factory map keyed by the
 * fragment class.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportmissingpaycheck.ContactSupportMissingPaycheckFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeContactSupportMissingPaycheckFragment$app_release.ContactSupportMissingPaycheckFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeContactSupportMissingPaycheckFragment$app_release {
  private FragmentModule_ContributeContactSupportMissingPaycheckFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(ContactSupportMissingPaycheckFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContactSupportMissingPaycheckFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ContactSupportMissingPaycheckFragmentSubcomponent extends AndroidInjector<ContactSupportMissingPaycheckFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ContactSupportMissingPaycheckFragment> {}
  }
}
