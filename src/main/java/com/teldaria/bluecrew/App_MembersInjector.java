package com.teldaria.bluecrew;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportfragmentInjectorProvider;

  public App_MembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportfragmentInjectorProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
    this.supportfragmentInjectorProvider = supportfragmentInjectorProvider;
  }

  public static MembersInjector<App> create(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportfragmentInjectorProvider) {
    return new App_MembersInjector(activityInjectorProvider, supportfragmentInjectorProvider);
  }

  @Override
  public void injectMembers(App instance) {
    injectActivityInjector(instance, activityInjectorProvider.get());
    injectSupportfragmentInjector(instance, supportfragmentInjectorProvider.get());
  }

  public static void injectActivityInjector(App instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }

  public static void injectSupportfragmentInjector(App instance,
      DispatchingAndroidInjector<Fragment> supportfragmentInjector) {
    instance.supportfragmentInjector = supportfragmentInjector;
  }
}
