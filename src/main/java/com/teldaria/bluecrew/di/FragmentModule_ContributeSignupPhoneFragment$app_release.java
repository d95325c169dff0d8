/*
 * Lets dagger.android inject SignupPhoneFragment: the subcomponent's Factory is placed in a
 * multibound map keyed by SignupPhoneFragment.class. When an instance of that class is injected,
 * the map entry is looked up to build its injector.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.signupv2.phone.SignupPhoneFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects SignupPhoneFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeSignupPhoneFragment$app_release.SignupPhoneFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSignupPhoneFragment$app_release {
  private FragmentModule_ContributeSignupPhoneFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SignupPhoneFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignupPhoneFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SignupPhoneFragmentSubcomponent extends AndroidInjector<SignupPhoneFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SignupPhoneFragment> {}
  }
}
