/*
 * Registers VideoViewDialogFragment with dagger.android by mapping VideoViewDialogFragment.class
 * to its subcomponent Factory in the multibound injector-factory map. An injection call for that
 * class looks up this entry to build the injector.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.signupv2.dialogs.VideoViewDialogFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects VideoViewDialogFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeVideoViewDialogFragment$app_release.VideoViewDialogFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeVideoViewDialogFragment$app_release {
  /**
   * Private and never called; Dagger reads the abstract bindings without creating the module.
   */
  private FragmentModule_ContributeVideoViewDialogFragment$app_release() {}

  /**
   * The class key must match the Factory's type; a duplicate key in one component fails the build.
   */
  @Binds
  @IntoMap
  @ClassKey(VideoViewDialogFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      VideoViewDialogFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface VideoViewDialogFragmentSubcomponent extends AndroidInjector<VideoViewDialogFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<VideoViewDialogFragment> {}
  }
}
