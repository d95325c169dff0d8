/*
 * Registers SignupActivity for class-keyed Android injection through a subcomponent declaration
 * and a factory binding in the injector map.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ActivityModule_ContributeSignupActivity$app_release.SignupActivitySubcomponent.class})
public abstract class ActivityModule_ContributeSignupActivity$app_release {
  private ActivityModule_ContributeSignupActivity$app_release() {}

  // Adds exactly one map entry. Its key is SignupActivity.class and its value is the factory that
  // builds SignupActivitySubcomponent.
  @Binds
  @IntoMap
  @ClassKey(SignupActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SignupActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SignupActivitySubcomponent extends AndroidInjector<SignupActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SignupActivity> {}
  }
}
