/*
 * Supplies SupportConversationsViewModel instances to Dagger. get forwards to the static provide
 * method, which calls ApplicationModule.provideSupportConversationsViewModel and passes the result
 * through checkNotNull, so the module's method is where the view model comes from and a null there
 * stops injection with a clear message.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.ui.screens.helpv2.supportconversations.SupportConversationsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideSupportConversationsViewModelFactory
    implements Factory<SupportConversationsViewModel> {
  /**
   * Fixed at construction; every get reads from this module.
   */
  private final ApplicationModule module;

  public ApplicationModule_ProvideSupportConversationsViewModelFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public SupportConversationsViewModel get() {
    return provideSupportConversationsViewModel(module);
  }

  public static ApplicationModule_ProvideSupportConversationsViewModelFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideSupportConversationsViewModelFactory(module);
  }

  public static SupportConversationsViewModel provideSupportConversationsViewModel(
      ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSupportConversationsViewModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
