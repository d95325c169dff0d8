package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.loginv2.submitlogin.LoginSubmitFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects LoginSubmitFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeLoginSubmitFragment$app_release.LoginSubmitFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeLoginSubmitFragment$app_release {
  private FragmentModule_ContributeLoginSubmitFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(LoginSubmitFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LoginSubmitFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface LoginSubmitFragmentSubcomponent extends AndroidInjector<LoginSubmitFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<LoginSubmitFragment> {}
  }
}
