package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.helpv2.helpsubmenu.HelpSubmenuFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects HelpSubmenuFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeHelpSubmenuFragment$app_release.HelpSubmenuFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeHelpSubmenuFragment$app_release {
  private FragmentModule_ContributeHelpSubmenuFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(HelpSubmenuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HelpSubmenuFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HelpSubmenuFragmentSubcomponent extends AndroidInjector<HelpSubmenuFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<HelpSubmenuFragment> {}
  }
}
