package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.pingdialogs.alert.PingAlertDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects PingAlertDialogFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributePingAlertFragment$app_release.PingAlertDialogFragmentSubcomponent.class)
public abstract class FragmentModule_ContributePingAlertFragment$app_release {
  private FragmentModule_ContributePingAlertFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(PingAlertDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PingAlertDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PingAlertDialogFragmentSubcomponent extends AndroidInjector<PingAlertDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PingAlertDialogFragment> {}
  }
}
