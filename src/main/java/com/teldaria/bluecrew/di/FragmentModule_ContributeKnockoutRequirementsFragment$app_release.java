package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.KnockoutRequirementsFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects KnockoutRequirementsFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeKnockoutRequirementsFragment$app_release.KnockoutRequirementsFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeKnockoutRequirementsFragment$app_release {
  private FragmentModule_ContributeKnockoutRequirementsFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(KnockoutRequirementsFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      KnockoutRequirementsFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface KnockoutRequirementsFragmentSubcomponent extends AndroidInjector<KnockoutRequirementsFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<KnockoutRequirementsFragment> {}
  }
}
