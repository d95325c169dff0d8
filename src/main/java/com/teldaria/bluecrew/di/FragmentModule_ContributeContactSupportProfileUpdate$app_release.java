/*
 * Registers ContactSupportProfileUpdateFragment with dagger.android by declaring a subcomponent
 * for it and binding that subcomponent's Factory into the injector-factory map under
 * ContactSupportProfileUpdateFragment.class.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportprofileupdate.ContactSupportProfileUpdateFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeContactSupportProfileUpdate$app_release.ContactSupportProfileUpdateFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeContactSupportProfileUpdate$app_release {
  /**
   * Private constructor: the module is only read through its annotations and abstract binding,
   * never instantiated.
   */
  private FragmentModule_ContributeContactSupportProfileUpdate$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(ContactSupportProfileUpdateFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContactSupportProfileUpdateFragmentSubcomponent.Factory builder);

  /**
   * Its inject method, from AndroidInjector, fills the fragment's injected members.
   */
  @Subcomponent
  public interface ContactSupportProfileUpdateFragmentSubcomponent extends AndroidInjector<ContactSupportProfileUpdateFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ContactSupportProfileUpdateFragment> {}
  }
}
