/*
 * Lets dagger.android inject SignupZipcodeFragment. The subcomponent Factory is bound into a
 * multibound map keyed by SignupZipcodeFragment.class, and an injection call for that class uses
 * this entry to build its injector.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.signupv2.zipcode.SignupZipcodeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects SignupZipcodeFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeSignupZipcodeFragment$app_release.SignupZipcodeFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSignupZipcodeFragment$app_release {
  private FragmentModule_ContributeSignupZipcodeFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SignupZipcodeFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignupZipcodeFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SignupZipcodeFragmentSubcomponent extends AndroidInjector<SignupZipcodeFragment> {
    /**
     * Dagger generates this Factory; its create method takes the fragment instance and returns a
     * new subcomponent whose inject fills that fragment.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SignupZipcodeFragment> {}
  }
}
