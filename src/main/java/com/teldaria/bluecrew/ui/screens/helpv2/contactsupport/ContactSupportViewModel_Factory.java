/*
 * Builds ContactSupportViewModel from two use cases, one to create an interaction and one to fetch
 * all interactions. get reads both held providers and passes the results, create use case first,
 * to the static newInstance, which calls the constructor. create wraps the constructor so callers
 * can build the factory from providers.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.contactsupport;

import com.teldaria.bluecrew.domain.usecase.CreateZendeskInteractionUseCase;
import com.teldaria.bluecrew.domain.usecase.GetAllZendeskInteractionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactSupportViewModel_Factory implements Factory<ContactSupportViewModel> {
  private final Provider<CreateZendeskInteractionUseCase> createZendeskInteractionUseCaseProvider;

  private final Provider<GetAllZendeskInteractionsUseCase> getAllZendeskInteractionsUseCaseProvider;

  public ContactSupportViewModel_Factory(
      Provider<CreateZendeskInteractionUseCase> createZendeskInteractionUseCaseProvider,
      Provider<GetAllZendeskInteractionsUseCase> getAllZendeskInteractionsUseCaseProvider) {
    this.createZendeskInteractionUseCaseProvider = createZendeskInteractionUseCaseProvider;
    this.getAllZendeskInteractionsUseCaseProvider = getAllZendeskInteractionsUseCaseProvider;
  }

  @Override
  public ContactSupportViewModel get() {
    // Both providers are read on every get call, so each call builds a new view model with
    // whatever instances they return at that time.
    return newInstance(createZendeskInteractionUseCaseProvider.get(), getAllZendeskInteractionsUseCaseProvider.get());
  }

  public static ContactSupportViewModel_Factory create(
      Provider<CreateZendeskInteractionUseCase> createZendeskInteractionUseCaseProvider,
      Provider<GetAllZendeskInteractionsUseCase> getAllZendeskInteractionsUseCaseProvider) {
    return new ContactSupportViewModel_Factory(createZendeskInteractionUseCaseProvider, getAllZendeskInteractionsUseCaseProvider);
  }

  /**
   * The parameter order, the create use case then the get-all use case, must match the
   * ContactSupportViewModel constructor.
   */
  public static ContactSupportViewModel newInstance(
      CreateZendeskInteractionUseCase createZendeskInteractionUseCase,
      GetAllZendeskInteractionsUseCase getAllZendeskInteractionsUseCase) {
    return new ContactSupportViewModel(createZendeskInteractionUseCase, getAllZendeskInteractionsUseCase);
  }
}
