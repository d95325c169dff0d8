/*
 * Creates SupportConversationsViewModel objects for Dagger from two dependencies: a use case that
 * gets all Zendesk interactions and one that gets updates for the device. The factory holds one
 * provider for each dependency. get resolves both providers and hands the results to newInstance,
 * which calls the view model constructor with them in the same order.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.supportconversations;

import com.teldaria.bluecrew.domain.usecase.GetAllZendeskInteractionsUseCase;
import com.teldaria.bluecrew.domain.usecase.GetUpdatesForDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupportConversationsViewModel_Factory implements Factory<SupportConversationsViewModel> {
  private final Provider<GetAllZendeskInteractionsUseCase> getAllZendeskInteractionsUseCaseProvider;

  private final Provider<GetUpdatesForDeviceUseCase> getUpdatesForDeviceUseCaseProvider;

  public SupportConversationsViewModel_Factory(
      Provider<GetAllZendeskInteractionsUseCase> getAllZendeskInteractionsUseCaseProvider,
      Provider<GetUpdatesForDeviceUseCase> getUpdatesForDeviceUseCaseProvider) {
    this.getAllZendeskInteractionsUseCaseProvider = getAllZendeskInteractionsUseCaseProvider;
    this.getUpdatesForDeviceUseCaseProvider = getUpdatesForDeviceUseCaseProvider;
  }

  @Override
  public SupportConversationsViewModel get() {
    // Arguments are evaluated left to right, so the interactions use case is obtained before the
    // device-updates one. Both are fetched again on every call, so nothing is cached between view
    // models.
    return newInstance(getAllZendeskInteractionsUseCaseProvider.get(), getUpdatesForDeviceUseCaseProvider.get());
  }

  public static SupportConversationsViewModel_Factory create(
      Provider<GetAllZendeskInteractionsUseCase> getAllZendeskInteractionsUseCaseProvider,
      Provider<GetUpdatesForDeviceUseCase> getUpdatesForDeviceUseCaseProvider) {
    // Each call builds a separate factory object, even when the same two providers are passed.
    return new SupportConversationsViewModel_Factory(getAllZendeskInteractionsUseCaseProvider, getUpdatesForDeviceUseCaseProvider);
  }

  public static SupportConversationsViewModel newInstance(
      GetAllZendeskInteractionsUseCase getAllZendeskInteractionsUseCase,
      GetUpdatesForDeviceUseCase getUpdatesForDeviceUseCase) {
    // Passes the dependencies through unchanged. The parameter order here must match the view
    // model constructor.
    return new SupportConversationsViewModel(getAllZendeskInteractionsUseCase, getUpdatesForDeviceUseCase);
  }
}
