/*
 * Registers SignupPhotoFragment with dagger.android: its subcomponent Factory goes into the
 * multibound injector-factory map keyed by SignupPhotoFragment.class. An injection call for that
 * class pulls this Factory from the map and builds the injector.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.signupv2.profilephoto.SignupPhotoFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the subcomponent that injects SignupPhotoFragment, so that its Factory can be bound below.
 */
@dagger.Module(subcomponents = FragmentModule_ContributeSignupPhotoFragment$app_release.SignupPhotoFragmentSubcomponent.class)
public abstract class FragmentModule_ContributeSignupPhotoFragment$app_release {
  private FragmentModule_ContributeSignupPhotoFragment$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(SignupPhotoFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SignupPhotoFragmentSubcomponent.Factory builder);

  @Subcomponent
  public interface SignupPhotoFragmentSubcomponent extends AndroidInjector<SignupPhotoFragment> {
    @Subcomponent.Factory
    public interface Factory extends AndroidInjector.Factory<SignupPhotoFragment> {}
  }
}
