/*
 * Builds CreatePaycheckZendeskInteractionUseCase for Dagger from a ZendeskFieldsRepository
 * supplied through a Provider. The Provider is only stored at construction and is not called. Each
 * get() then asks it for a repository and passes it to newInstance, which other code can also call
 * with a repository of its own.
 */
package com.teldaria.bluecrew.domain.usecase;

import com.teldaria.bluecrew.data.repository.ZendeskFieldsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreatePaycheckZendeskInteractionUseCase_Factory implements Factory<CreatePaycheckZendeskInteractionUseCase> {
  private final Provider<ZendeskFieldsRepository> jobIdsRepositoryProvider;

  public CreatePaycheckZendeskInteractionUseCase_Factory(Provider<ZendeskFieldsRepository> jobIdsRepositoryProvider) {
    this.jobIdsRepositoryProvider = jobIdsRepositoryProvider;
  }

  @Override
  public CreatePaycheckZendeskInteractionUseCase get() {
    // Whether repeated get calls share one repository depends on how the Provider is scoped, not
    // on this class.
    return newInstance(jobIdsRepositoryProvider.get());
  }

  public static CreatePaycheckZendeskInteractionUseCase_Factory create(Provider<ZendeskFieldsRepository> jobIdsRepositoryProvider) {
    return new CreatePaycheckZendeskInteractionUseCase_Factory(jobIdsRepositoryProvider);
  }

  public static CreatePaycheckZendeskInteractionUseCase newInstance(ZendeskFieldsRepository jobIdsRepository) {
    return new CreatePaycheckZendeskInteractionUseCase(jobIdsRepository);
  }
}
