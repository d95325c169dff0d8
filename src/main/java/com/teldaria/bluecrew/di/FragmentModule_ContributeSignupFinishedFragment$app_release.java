package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.signupv2.finished.SignupFinishedFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects SignupFinishedFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeSignupFinishedFragment$app_release.SignupFinishedFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSignupFinishedFragment$app_release {
  private FragmentModule_ContributeSignupFinishedFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SignupFinishedFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignupFinishedFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SignupFinishedFragmentSubcomponent extends AndroidInjector<SignupFinishedFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SignupFinishedFragment> {}
  }
}
