package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.loginv2.forgotpassword.ForgotPasswordFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects ForgotPasswordFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeForgotPasswordFragment$app_release.ForgotPasswordFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeForgotPasswordFragment$app_release {
  private FragmentModule_ContributeForgotPasswordFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(ForgotPasswordFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ForgotPasswordFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ForgotPasswordFragmentSubcomponent extends AndroidInjector<ForgotPasswordFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ForgotPasswordFragment> {}
  }
}
