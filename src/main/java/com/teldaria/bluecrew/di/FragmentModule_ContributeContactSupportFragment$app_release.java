/*
 * Lets dagger.android inject ContactSupportFragment by declaring a subcomponent for it and
 * contributing that subcomponent's factory to the class-keyed map of injector factories.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.helpv2.contactsupport.ContactSupportFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeContactSupportFragment$app_release.ContactSupportFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeContactSupportFragment$app_release {
  /**
   * The private constructor keeps this abstract module from being subclassed or created from
   * outside; Dagger reads its annotations, not an instance.
   */
  private FragmentModule_ContributeContactSupportFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(ContactSupportFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContactSupportFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ContactSupportFragmentSubcomponent extends AndroidInjector<ContactSupportFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ContactSupportFragment> {}
  }
}
