package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.signupv2.infotext.SignupInfoTextFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects SignupInfoTextFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeSignupInfoTextFragment$app_release.SignupInfoTextFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSignupInfoTextFragment$app_release {
  private FragmentModule_ContributeSignupInfoTextFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SignupInfoTextFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignupInfoTextFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SignupInfoTextFragmentSubcomponent extends AndroidInjector<SignupInfoTextFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SignupInfoTextFragment> {}
  }
}
