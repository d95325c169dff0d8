/*
 * Builds ContactSupportRequestTimeOffViewModel objects from two use cases, one that creates a
 * Zendesk interaction and one that fetches all of them. The factory holds a Provider for each;
 * get() draws one value from each provider and passes both to newInstance, which calls the view
 * model constructor, so every get() returns a new view model. The static create does the same as
 * the constructor, and newInstance lets a caller that already holds both use cases build the view
 * model without any providers.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.contactsupportrequesttimeoff;

import com.teldaria.bluecrew.domain.usecase.CreateZendeskInteractionUseCase;
import com.teldaria.bluecrew.domain.usecase.GetAllZendeskInteractionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactSupportRequestTimeOffViewModel_Factory implements Factory<ContactSupportRequestTimeOffViewModel> {
  private final Provider<CreateZendeskInteractionUseCase> createZendeskInteractionUseCaseProvider;

  private final Provider<GetAllZendeskInteractionsUseCase> getAllZendeskInteractionsUseCaseProvider;

  public ContactSupportRequestTimeOffViewModel_Factory(
      Provider<CreateZendeskInteractionUseCase> createZendeskInteractionUseCaseProvider,
      Provider<GetAllZendeskInteractionsUseCase> getAllZendeskInteractionsUseCaseProvider) {
    this.createZendeskInteractionUseCaseProvider = createZendeskInteractionUseCaseProvider;
    this.getAllZendeskInteractionsUseCaseProvider = getAllZendeskInteractionsUseCaseProvider;
  }

  @Override
  public ContactSupportRequestTimeOffViewModel get() {
    // Providers are queried in argument order, the create use case first, then the get-all one;
    // whatever they return, null included, reaches the constructor unchanged.
    return newInstance(createZendeskInteractionUseCaseProvider.get(), getAllZendeskInteractionsUseCaseProvider.get());
  }

  public static ContactSupportRequestTimeOffViewModel_Factory create(
      Provider<CreateZendeskInteractionUseCase> createZendeskInteractionUseCaseProvider,
      Provider<GetAllZendeskInteractionsUseCase> getAllZendeskInteractionsUseCaseProvider) {
    return new ContactSupportRequestTimeOffViewModel_Factory(createZendeskInteractionUseCaseProvider, getAllZendeskInteractionsUseCaseProvider);
  }

  public static ContactSupportRequestTimeOffViewModel newInstance(
      CreateZendeskInteractionUseCase createZendeskInteractionUseCase,
      GetAllZendeskInteractionsUseCase getAllZendeskInteractionsUseCase) {
    // Argument order must match the constructor; since the two use case types differ, swapping
    // them fails to compile.
    return new ContactSupportRequestTimeOffViewModel(createZendeskInteractionUseCase, getAllZendeskInteractionsUseCase);
  }
}
