package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.signupv2.info.SignupInfoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects SignupInfoFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeSignupInfoFragment$app_release.SignupInfoFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSignupInfoFragment$app_release {
  private FragmentModule_ContributeSignupInfoFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SignupInfoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignupInfoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SignupInfoFragmentSubcomponent extends AndroidInjector<SignupInfoFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SignupInfoFragment> {}
  }
}
