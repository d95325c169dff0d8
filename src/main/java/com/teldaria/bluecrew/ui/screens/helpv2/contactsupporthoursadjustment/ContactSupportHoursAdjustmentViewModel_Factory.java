/*
 * Builds ContactSupportHoursAdjustmentViewModel objects from two use-case Providers kept since
 * construction. get pulls one value from each Provider and hands both to the static newInstance,
 * which calls the view model constructor. create is a static shortcut for the constructor. The
 * Zendesk-interaction-creating use case comes first and the get-all use case second, and that
 * order must match the view model constructor.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.contactsupporthoursadjustment;

import com.teldaria.bluecrew.domain.usecase.CreateZendeskInteractionUseCase;
import com.teldaria.bluecrew.domain.usecase.GetAllZendeskInteractionsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContactSupportHoursAdjustmentViewModel_Factory implements Factory<ContactSupportHoursAdjustmentViewModel> {
  private final Provider<CreateZendeskInteractionUseCase> createZendeskInteractionUseCaseProvider;

  private final Provider<GetAllZendeskInteractionsUseCase> getAllZendeskInteractionsUseCaseProvider;

  public ContactSupportHoursAdjustmentViewModel_Factory(
      Provider<CreateZendeskInteractionUseCase> createZendeskInteractionUseCaseProvider,
      Provider<GetAllZendeskInteractionsUseCase> getAllZendeskInteractionsUseCaseProvider) {
    this.createZendeskInteractionUseCaseProvider = createZendeskInteractionUseCaseProvider;
    this.getAllZendeskInteractionsUseCaseProvider = getAllZendeskInteractionsUseCaseProvider;
  }

  @Override
  public ContactSupportHoursAdjustmentViewModel get() {
    // Both Providers are read on every get call, so each new view model receives whatever the
    // Providers return at that moment, not values captured when this factory was built.
    return newInstance(createZendeskInteractionUseCaseProvider.get(), getAllZendeskInteractionsUseCaseProvider.get());
  }

  public static ContactSupportHoursAdjustmentViewModel_Factory create(
      Provider<CreateZendeskInteractionUseCase> createZendeskInteractionUseCaseProvider,
      Provider<GetAllZendeskInteractionsUseCase> getAllZendeskInteractionsUseCaseProvider) {
    return new ContactSupportHoursAdjustmentViewModel_Factory(createZendeskInteractionUseCaseProvider, getAllZendeskInteractionsUseCaseProvider);
  }

  public static ContactSupportHoursAdjustmentViewModel newInstance(
      CreateZendeskInteractionUseCase createZendeskInteractionUseCase,
      GetAllZendeskInteractionsUseCase getAllZendeskInteractionsUseCase) {
    // Takes the use cases as plain values, so a caller that already holds them can build the view
    // model without any Provider.
    return new ContactSupportHoursAdjustmentViewModel(createZendeskInteractionUseCase, getAllZendeskInteractionsUseCase);
  }
}
