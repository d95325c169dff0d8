/*
 * Registers SortFragment with dagger.android: the subcomponent Factory goes into the
 * injector-factory map under SortFragment.class. Injecting an instance of that class looks this
 * entry up to build its injector.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.browsejobs.sort.SortFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects SortFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeSortFragment$app_release.SortFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSortFragment$app_release {
  private FragmentModule_ContributeSortFragment$app_release() {}

  /**
   * One map entry per class key; binding SortFragment.class twice in one component fails the
   * build.
   */
  @Binds
  @IntoMap
  @ClassKey(SortFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SortFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SortFragmentSubcomponent extends AndroidInjector<SortFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SortFragment> {}
  }
}
