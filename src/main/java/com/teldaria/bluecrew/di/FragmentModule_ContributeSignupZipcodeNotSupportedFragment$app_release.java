/*
 * Registers SignupZipcodeNotSupportedFragment with dagger.android: its subcomponent Factory is put
 * in the injector-factory map under SignupZipcodeNotSupportedFragment.class. When an instance of
 * that class is injected, this entry is looked up and used to build its injector.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.signupv2.zipcode.SignupZipcodeNotSupportedFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects SignupZipcodeNotSupportedFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeSignupZipcodeNotSupportedFragment$app_release.SignupZipcodeNotSupportedFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSignupZipcodeNotSupportedFragment$app_release {
  private FragmentModule_ContributeSignupZipcodeNotSupportedFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SignupZipcodeNotSupportedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignupZipcodeNotSupportedFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SignupZipcodeNotSupportedFragmentSubcomponent extends AndroidInjector<SignupZipcodeNotSupportedFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SignupZipcodeNotSupportedFragment> {}
  }
}
