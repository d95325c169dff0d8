package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.preacceptv2.rejection.RejectJobFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects RejectJobFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeRejectJobFragment$app_release.RejectJobFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeRejectJobFragment$app_release {
  private FragmentModule_ContributeRejectJobFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(RejectJobFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RejectJobFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface RejectJobFragmentSubcomponent extends AndroidInjector<RejectJobFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<RejectJobFragment> {}
  }
}
