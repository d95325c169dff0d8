package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.signupv2.basics.SignupInfoInterviewFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects SignupInfoInterviewFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeSignupInfoInterviewFragment$app_release.SignupInfoInterviewFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSignupInfoInterviewFragment$app_release {
  private FragmentModule_ContributeSignupInfoInterviewFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SignupInfoInterviewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignupInfoInterviewFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SignupInfoInterviewFragmentSubcomponent extends AndroidInjector<SignupInfoInterviewFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SignupInfoInterviewFragment> {}
  }
}
