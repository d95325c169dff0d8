/*
 * Lets dagger.android inject SignupSetupFragment by mapping SignupSetupFragment.class to its
 * subcomponent Factory in a multibound map. An injection call looks up the instance's class there
 * and uses the Factory to build its injector.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.signupv2.setup.SignupSetupFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects SignupSetupFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeSignupSetupFragment$app_release.SignupSetupFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSignupSetupFragment$app_release {
  /**
   * Private and never called; Dagger uses the abstract bindings without creating the module.
   */
  private FragmentModule_ContributeSignupSetupFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SignupSetupFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignupSetupFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SignupSetupFragmentSubcomponent extends AndroidInjector<SignupSetupFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SignupSetupFragment> {}
  }
}
