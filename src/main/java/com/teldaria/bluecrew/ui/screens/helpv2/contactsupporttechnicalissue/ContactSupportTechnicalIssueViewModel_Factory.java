/*
 * Produces ContactSupportTechnicalIssueViewModel instances that depend on a use case for creating
 * a Zendesk interaction and one for reading all interactions. Each call to get() resolves both
 * Providers once and routes the results through newInstance, which always invokes the constructor,
 * so callers receive a distinct view model every time. create mirrors the constructor as a static
 * call, while newInstance serves callers that already hold the two use cases.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.contactsupporttechnicalissue;

import com.teldaria.bluecrew.domain.usecase.CreateZendeskInteractionUseCase;
import com.teldaria.bluecrew.domain.usecase.GetAllZendeskInteractionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactSupportTechnicalIssueViewModel_Factory implements Factory<ContactSupportTechnicalIssueViewModel> {
  private final Provider<CreateZendeskInteractionUseCase> createZendeskInteractionUseCaseProvider;

  private final Provider<GetAllZendeskInteractionsUseCase> getAllZendeskInteractionsUseCaseProvider;

  public ContactSupportTechnicalIssueViewModel_Factory(
      Provider<CreateZendeskInteractionUseCase> createZendeskInteractionUseCaseProvider,
      Provider<GetAllZendeskInteractionsUseCase> getAllZendeskInteractionsUseCaseProvider) {
    this.createZendeskInteractionUseCaseProvider = createZendeskInteractionUseCaseProvider;
    this.getAllZendeskInteractionsUseCaseProvider = getAllZendeskInteractionsUseCaseProvider;
  }

  @Override
  public ContactSupportTechnicalIssueViewModel get() {
    // Resolution order follows the parameter list: creation use case, then the get-all use case;
    // no null checks are applied to either result.
    return newInstance(createZendeskInteractionUseCaseProvider.get(), getAllZendeskInteractionsUseCaseProvider.get());
  }

  public static ContactSupportTechnicalIssueViewModel_Factory create(
      Provider<CreateZendeskInteractionUseCase> createZendeskInteractionUseCaseProvider,
      Provider<GetAllZendeskInteractionsUseCase> getAllZendeskInteractionsUseCaseProvider) {
    return new ContactSupportTechnicalIssueViewModel_Factory(createZendeskInteractionUseCaseProvider, getAllZendeskInteractionsUseCaseProvider);
  }

  public static ContactSupportTechnicalIssueViewModel newInstance(
      CreateZendeskInteractionUseCase createZendeskInteractionUseCase,
      GetAllZendeskInteractionsUseCase getAllZendeskInteractionsUseCase) {
    // Because the two parameter types are distinct, passing them in the wrong order is a compile
    // error, not a silent mix-up.
    return new ContactSupportTechnicalIssueViewModel(createZendeskInteractionUseCase, getAllZendeskInteractionsUseCase);
  }
}
