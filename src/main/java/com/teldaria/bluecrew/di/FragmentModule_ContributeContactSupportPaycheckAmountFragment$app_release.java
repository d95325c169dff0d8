/*
 * Makes ContactSupportPaycheckAmountFragment injectable through dagger.android: a subcomponent for
 * the fragment is declared, and its factory is bound into the class-keyed map of AndroidInjector
 * factories.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.helpv2.contactsupportpaycheckamount.ContactSupportPaycheckAmountFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeContactSupportPaycheckAmountFragment$app_release.ContactSupportPaycheckAmountFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeContactSupportPaycheckAmountFragment$app_release {
  private FragmentModule_ContributeContactSupportPaycheckAmountFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(ContactSupportPaycheckAmountFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ContactSupportPaycheckAmountFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ContactSupportPaycheckAmountFragmentSubcomponent extends AndroidInjector<ContactSupportPaycheckAmountFragment> {
    /**
     * The inherited create method takes the fragment instance and returns an injector for that
     * instance.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ContactSupportPaycheckAmountFragment> {}
  }
}
