package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.pingdialogs.message.PingMessageDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects PingMessageDialogFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributePingMessageFragment$app_release.PingMessageDialogFragmentSubcomponent.class)
public abstract class FragmentModule_ContributePingMessageFragment$app_release {
  private FragmentModule_ContributePingMessageFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(PingMessageDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PingMessageDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PingMessageDialogFragmentSubcomponent extends AndroidInjector<PingMessageDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PingMessageDialogFragment> {}
  }
}
