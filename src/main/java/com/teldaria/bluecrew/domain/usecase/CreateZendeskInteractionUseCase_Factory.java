/*
 * Builds CreateZendeskInteractionUseCase for Dagger from a ZendeskFieldsRepository supplied
 * through a Provider. The Provider is only stored at construction and is not called. Each get()
 * asks it for a repository and passes it to newInstance, which other code can also call with a
 * repository of its own.
 */
package com.teldaria.bluecrew.domain.usecase;

import com.teldaria.bluecrew.data.repository.ZendeskFieldsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateZendeskInteractionUseCase_Factory implements Factory<CreateZendeskInteractionUseCase> {
  private final Provider<ZendeskFieldsRepository> zendeskFieldsRepositoryProvider;

  public CreateZendeskInteractionUseCase_Factory(Provider<ZendeskFieldsRepository> zendeskFieldsRepositoryProvider) {
    this.zendeskFieldsRepositoryProvider = zendeskFieldsRepositoryProvider;
  }

  @Override
  public CreateZendeskInteractionUseCase get() {
    // Whether repeated get calls share one repository depends on how the Provider is scoped, not
    // on this class.
    return newInstance(zendeskFieldsRepositoryProvider.get());
  }

  public static CreateZendeskInteractionUseCase_Factory create(Provider<ZendeskFieldsRepository> zendeskFieldsRepositoryProvider) {
    return new CreateZendeskInteractionUseCase_Factory(zendeskFieldsRepositoryProvider);
  }

  public static CreateZendeskInteractionUseCase newInstance(ZendeskFieldsRepository zendeskFieldsRepository) {
    return new CreateZendeskInteractionUseCase(zendeskFieldsRepository);
  }
}
