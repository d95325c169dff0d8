/*
 * Enables Android injection for LoginActivity through a subcomponent declared on this module and a
 * factory binding placed in the class-keyed injector map.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.loginv2.activity.LoginActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ActivityModule_ContributeLoginActivity$app_release.LoginActivitySubcomponent.class})
public abstract class ActivityModule_ContributeLoginActivity$app_release {
  // Private constructor: the module is read only for its annotations and abstract bindings, so it
  // is never instantiated.
  private ActivityModule_ContributeLoginActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(LoginActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LoginActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LoginActivity> {}
  }
}
