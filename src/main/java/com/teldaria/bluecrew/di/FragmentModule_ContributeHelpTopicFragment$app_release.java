package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.helpv2.helptopic.HelpTopicFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects HelpTopicFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeHelpTopicFragment$app_release.HelpTopicFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeHelpTopicFragment$app_release {
  private FragmentModule_ContributeHelpTopicFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(HelpTopicFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HelpTopicFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HelpTopicFragmentSubcomponent extends AndroidInjector<HelpTopicFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<HelpTopicFragment> {}
  }
}
