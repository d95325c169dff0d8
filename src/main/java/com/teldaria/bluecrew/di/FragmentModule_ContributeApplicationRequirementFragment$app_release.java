/*
 * Registers ApplicationRequirementFragment with dagger.android: the module declares a subcomponent
 * for that fragment and binds the subcomponent's factory into a map keyed by the fragment class,
 * from which an injector is created to fill the fragment's injected members.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.preacceptv2.requirements.ApplicationRequirementFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentModule_ContributeApplicationRequirementFragment$app_release.ApplicationRequirementFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeApplicationRequirementFragment$app_release {
  private FragmentModule_ContributeApplicationRequirementFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(ApplicationRequirementFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ApplicationRequirementFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface ApplicationRequirementFragmentSubcomponent extends AndroidInjector<ApplicationRequirementFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<ApplicationRequirementFragment> {}
  }
}
