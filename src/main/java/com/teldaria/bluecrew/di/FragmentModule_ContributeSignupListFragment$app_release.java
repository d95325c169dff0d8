package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.signupv2.list.SignupListFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects SignupListFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeSignupListFragment$app_release.SignupListFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSignupListFragment$app_release {
  private FragmentModule_ContributeSignupListFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SignupListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignupListFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SignupListFragmentSubcomponent extends AndroidInjector<SignupListFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SignupListFragment> {}
  }
}
