/*
 * Adapts AndroidModule's context provider method to Dagger's Factory interface. The factory holds
 * the module instance and forwards every get call to that method without caching the result.
 */
package com.teldaria.bluecrew.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AndroidModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final AndroidModule module;

  public AndroidModule_ProvideApplicationContextFactory(AndroidModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module);
  }

  public static AndroidModule_ProvideApplicationContextFactory create(AndroidModule module) {
    return new AndroidModule_ProvideApplicationContextFactory(module);
  }

  public static Context provideApplicationContext(AndroidModule instance) {
    // A null from the module is turned into a NullPointerException carrying this message, so
    // consumers of the non-nullable Context binding never receive null.
    return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
