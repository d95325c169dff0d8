package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.signupv2.input.SignupInputFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects SignupInputFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeSignupInputFragment$app_release.SignupInputFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSignupInputFragment$app_release {
  private FragmentModule_ContributeSignupInputFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SignupInputFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignupInputFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SignupInputFragmentSubcomponent extends AndroidInjector<SignupInputFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SignupInputFragment> {}
  }
}
