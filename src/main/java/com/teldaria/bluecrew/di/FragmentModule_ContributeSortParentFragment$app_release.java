/*
 * Lets dagger.android inject SortParentFragment. Its subcomponent Factory is bound into a
 * multibound map keyed by SortParentFragment.class, and an injection call for that class uses the
 * entry to build an injector.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.browsejobs.sort.SortParentFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects SortParentFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeSortParentFragment$app_release.SortParentFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSortParentFragment$app_release {
  private FragmentModule_ContributeSortParentFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SortParentFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SortParentFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SortParentFragmentSubcomponent extends AndroidInjector<SortParentFragment> {
    /**
     * create receives the SortParentFragment instance, so each injection call builds a fresh
     * subcomponent for that fragment.
     */
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SortParentFragment> {}
  }
}
