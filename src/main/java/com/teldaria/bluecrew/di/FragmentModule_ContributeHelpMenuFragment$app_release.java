package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.helpv2.helpmenu.HelpMenuFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects HelpMenuFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeHelpMenuFragment$app_release.HelpMenuFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeHelpMenuFragment$app_release {
  private FragmentModule_ContributeHelpMenuFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(HelpMenuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HelpMenuFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface HelpMenuFragmentSubcomponent extends AndroidInjector<HelpMenuFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<HelpMenuFragment> {}
  }
}
