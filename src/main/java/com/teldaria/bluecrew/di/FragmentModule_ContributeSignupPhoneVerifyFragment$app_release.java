/*
 * Lets dagger.android inject SignupPhoneVerifyFragment by adding its subcomponent Factory to the
 * injector-factory map under SignupPhoneVerifyFragment.class. Injecting an instance of that class
 * finds this entry and builds an injector for it.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.signupv2.phoneverify.SignupPhoneVerifyFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects SignupPhoneVerifyFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeSignupPhoneVerifyFragment$app_release.SignupPhoneVerifyFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSignupPhoneVerifyFragment$app_release {
  private FragmentModule_ContributeSignupPhoneVerifyFragment$app_release() {}

  /**
   * The class key must name the same type the Factory is declared for, or the looked-up injector
   * would not match the fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(SignupPhoneVerifyFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignupPhoneVerifyFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SignupPhoneVerifyFragmentSubcomponent extends AndroidInjector<SignupPhoneVerifyFragment> {
    /**
     * create takes the fragment instance, so each injection call builds a fresh subcomponent for
     * that fragment.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SignupPhoneVerifyFragment> {}
  }
}
