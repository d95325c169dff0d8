package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.pingdialogs.messagereply.PingMessageReplyDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects PingMessageReplyDialogFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributePingMessageReplyFragment$app_release.PingMessageReplyDialogFragmentSubcomponent.class)
public abstract class FragmentModule_ContributePingMessageReplyFragment$app_release {
  private FragmentModule_ContributePingMessageReplyFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(PingMessageReplyDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PingMessageReplyDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface PingMessageReplyDialogFragmentSubcomponent extends AndroidInjector<PingMessageReplyDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<PingMessageReplyDialogFragment> {}
  }
}
