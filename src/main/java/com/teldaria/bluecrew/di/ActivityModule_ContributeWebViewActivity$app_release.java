/*
 * Registers WebViewActivity for Android injection by declaring its subcomponent and contributing
 * that subcomponent's factory to the class-keyed injector map.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.webview.WebViewActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ActivityModule_ContributeWebViewActivity$app_release.WebViewActivitySubcomponent.class})
public abstract class ActivityModule_ContributeWebViewActivity$app_release {
  private ActivityModule_ContributeWebViewActivity$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(WebViewActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(WebViewActivitySubcomponent.Factory builder);

  // Each WebViewActivity instance injected this way gets its own subcomponent, built by Factory
  // from that instance.
  @Subcomponent
  public interface WebViewActivitySubcomponent extends AndroidInjector<WebViewActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebViewActivity> {}
  }
}
