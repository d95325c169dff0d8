/*
 * Builds ContactSupportMissingPaycheckViewModel objects from two use-case Providers kept since
 * construction. Unlike the other screens' factories, its first dependency is
 * CreatePaycheckZendeskInteractionUseCase rather than CreateZendeskInteractionUseCase. get pulls
 * one value from each Provider and passes them to the static newInstance, which calls the view
 * model constructor. create is a static shortcut for the constructor.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.contactsupportmissingpaycheck;

import com.teldaria.bluecrew.domain.usecase.CreatePaycheckZendeskInteractionUseCase;
import com.teldaria.bluecrew.domain.usecase.GetAllZendeskInteractionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactSupportMissingPaycheckViewModel_Factory implements Factory<ContactSupportMissingPaycheckViewModel> {
  private final Provider<CreatePaycheckZendeskInteractionUseCase> createPaycheckZendeskInteractionUseCaseProvider;

  private final Provider<GetAllZendeskInteractionsUseCase> getAllZendeskInteractionsUseCaseProvider;

  public ContactSupportMissingPaycheckViewModel_Factory(
      Provider<CreatePaycheckZendeskInteractionUseCase> createPaycheckZendeskInteractionUseCaseProvider,
      Provider<GetAllZendeskInteractionsUseCase> getAllZendeskInteractionsUseCaseProvider) {
    this.createPaycheckZendeskInteractionUseCaseProvider = createPaycheckZendeskInteractionUseCaseProvider;
    this.getAllZendeskInteractionsUseCaseProvider = getAllZendeskInteractionsUseCaseProvider;
  }

  @Override
  public ContactSupportMissingPaycheckViewModel get() {
    // Both Providers are read on every get call, so each view model gets the current values rather
    // than ones captured when this factory was built.
    return newInstance(createPaycheckZendeskInteractionUseCaseProvider.get(), getAllZendeskInteractionsUseCaseProvider.get());
  }

  public static ContactSupportMissingPaycheckViewModel_Factory create(
      Provider<CreatePaycheckZendeskInteractionUseCase> createPaycheckZendeskInteractionUseCaseProvider,
      Provider<GetAllZendeskInteractionsUseCase> getAllZendeskInteractionsUseCaseProvider) {
    return new ContactSupportMissingPaycheckViewModel_Factory(createPaycheckZendeskInteractionUseCaseProvider, getAllZendeskInteractionsUseCaseProvider);
  }

  public static ContactSupportMissingPaycheckViewModel newInstance(
      CreatePaycheckZendeskInteractionUseCase createPaycheckZendeskInteractionUseCase,
      GetAllZendeskInteractionsUseCase getAllZendeskInteractionsUseCase) {
    // Argument order, the paycheck creation use case first and the get-all use case second, must
    // match the view model constructor.
    return new ContactSupportMissingPaycheckViewModel(createPaycheckZendeskInteractionUseCase, getAllZendeskInteractionsUseCase);
  }
}
