/*
 * Provides ZendeskFieldsRepository instances to Dagger by calling
 * ApplicationModule.provideZendeskFieldsRepository on a held module and rejecting a null result.
 */
package com.teldaria.bluecrew.di;

import com.teldaria.bluecrew.data.repository.ZendeskFieldsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideZendeskFieldsRepositoryFactory
    implements Factory<ZendeskFieldsRepository> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideZendeskFieldsRepositoryFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ZendeskFieldsRepository get() {
    // Every get reaches the module again, so whether callers share one repository depends on the
    // module method, not on this factory.
    return provideZendeskFieldsRepository(module);
  }

  public static ApplicationModule_ProvideZendeskFieldsRepositoryFactory create(
      ApplicationModule module) {
    return new ApplicationModule_ProvideZendeskFieldsRepositoryFactory(module);
  }

  public static ZendeskFieldsRepository provideZendeskFieldsRepository(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideZendeskFieldsRepository(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
