/*
 * Lets dagger.android inject SneakPeekFragment by binding its subcomponent Factory into a
 * multibound map keyed by SneakPeekFragment.class. An injection call for that class finds this
 * entry and builds an injector from it.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.signupv2.sneakpeek.SneakPeekFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects SneakPeekFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeSneakPeekFragment$app_release.SneakPeekFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSneakPeekFragment$app_release {
  private FragmentModule_ContributeSneakPeekFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SneakPeekFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SneakPeekFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SneakPeekFragmentSubcomponent extends AndroidInjector<SneakPeekFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SneakPeekFragment> {}
  }
}
