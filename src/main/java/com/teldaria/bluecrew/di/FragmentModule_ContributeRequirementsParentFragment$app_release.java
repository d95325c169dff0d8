package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.RequirementsParentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects RequirementsParentFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeRequirementsParentFragment$app_release.RequirementsParentFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeRequirementsParentFragment$app_release {
  private FragmentModule_ContributeRequirementsParentFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(RequirementsParentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RequirementsParentFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RequirementsParentFragmentSubcomponent extends AndroidInjector<RequirementsParentFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<RequirementsParentFragment> {}
  }
}
