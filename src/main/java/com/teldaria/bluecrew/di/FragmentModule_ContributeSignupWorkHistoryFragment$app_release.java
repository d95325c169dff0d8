/*
 * Registers SignupWorkHistoryFragment with dagger.android: the subcomponent Factory declared below
 * is bound into the injector-factory map under SignupWorkHistoryFragment.class. Injecting an
 * instance of that class looks up this entry to build the injector.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.signupv2.workhistory.SignupWorkHistoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects SignupWorkHistoryFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeSignupWorkHistoryFragment$app_release.SignupWorkHistoryFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSignupWorkHistoryFragment$app_release {
  private FragmentModule_ContributeSignupWorkHistoryFragment$app_release() {}

  /**
   * The map value type is the wildcard AndroidInjector.Factory, so Factories for many fragment
   * types can share one map; the class key picks the right one.
   */
  @Binds
  @IntoMap
  @ClassKey(SignupWorkHistoryFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignupWorkHistoryFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SignupWorkHistoryFragmentSubcomponent extends AndroidInjector<SignupWorkHistoryFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SignupWorkHistoryFragment> {}
  }
}
