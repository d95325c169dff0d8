/*
 * Makes SupportConversationsActivity injectable. The module declares a subcomponent for the
 * activity and contributes that subcomponent's factory to the injector map under the activity's
 * class.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.helpv2.supportconversations.SupportConversationsActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = {ActivityModule_ContributeSupportConversationsActivity$app_release.SupportConversationsActivitySubcomponent.class})
public abstract class ActivityModule_ContributeSupportConversationsActivity$app_release {
  private ActivityModule_ContributeSupportConversationsActivity$app_release() {}

  // If this binding were removed, requesting injection for SupportConversationsActivity would find
  // no factory in the map and fail when that request is made.
  @Binds
  @IntoMap
  @ClassKey(SupportConversationsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SupportConversationsActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface SupportConversationsActivitySubcomponent extends AndroidInjector<SupportConversationsActivity> {
    /**
     * Dagger supplies the implementation. Calling create with an activity yields a subcomponent
     * bound to that one instance.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SupportConversationsActivity> {}
  }
}
