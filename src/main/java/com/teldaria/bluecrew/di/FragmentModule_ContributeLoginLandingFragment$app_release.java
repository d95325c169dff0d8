package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.loginv2.landing.LoginLandingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects LoginLandingFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeLoginLandingFragment$app_release.LoginLandingFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeLoginLandingFragment$app_release {
  private FragmentModule_ContributeLoginLandingFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(LoginLandingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginLandingFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LoginLandingFragmentSubcomponent extends AndroidInjector<LoginLandingFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LoginLandingFragment> {}
  }
}
