/*
 * Constructs HelpMenuFragmentViewModel objects from three use cases: help menu items, all Zendesk
 * interactions, and updates for the device. A Provider for each is stored at construction; get()
 * calls every provider once, in that order, and passes the three values to newInstance, which runs
 * the view model constructor, so each get() yields a separate view model. The static create is
 * equivalent to the constructor, and newInstance builds the view model straight from use case
 * instances without providers.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.helpmenu;

import com.teldaria.bluecrew.domain.usecase.GetAllZendeskInteractionsUseCase;
import com.teldaria.bluecrew.domain.usecase.GetHelpMenuItemsUseCase;
import com.teldaria.bluecrew.domain.usecase.GetUpdatesForDeviceUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpMenuFragmentViewModel_Factory implements Factory<HelpMenuFragmentViewModel> {
  /**
   * Holds the provider of GetHelpMenuItemsUseCase under the name getHelpItemsUseCaseProvider; the
   * two names differ but refer to the same dependency.
   */
  private final Provider<GetHelpMenuItemsUseCase> getHelpItemsUseCaseProvider;

  private final Provider<GetAllZendeskInteractionsUseCase> getAllZendeskInteractionsUseCaseProvider;

  private final Provider<GetUpdatesForDeviceUseCase> getUpdatesForDeviceUseCaseProvider;

  public HelpMenuFragmentViewModel_Factory(
      Provider<GetHelpMenuItemsUseCase> getHelpItemsUseCaseProvider,
      Provider<GetAllZendeskInteractionsUseCase> getAllZendeskInteractionsUseCaseProvider,
      Provider<GetUpdatesForDeviceUseCase> getUpdatesForDeviceUseCaseProvider) {
    this.getHelpItemsUseCaseProvider = getHelpItemsUseCaseProvider;
    this.getAllZendeskInteractionsUseCaseProvider = getAllZendeskInteractionsUseCaseProvider;
    this.getUpdatesForDeviceUseCaseProvider = getUpdatesForDeviceUseCaseProvider;
  }

  @Override
  public HelpMenuFragmentViewModel get() {
    // Three provider lookups per call: help items first, then interactions, then device updates;
    // their results go to the constructor as returned, null included.
    return newInstance(getHelpItemsUseCaseProvider.get(), getAllZendeskInteractionsUseCaseProvider.get(), getUpdatesForDeviceUseCaseProvider.get());
  }

  public static HelpMenuFragmentViewModel_Factory create(
      Provider<GetHelpMenuItemsUseCase> getHelpItemsUseCaseProvider,
      Provider<GetAllZendeskInteractionsUseCase> getAllZendeskInteractionsUseCaseProvider,
      Provider<GetUpdatesForDeviceUseCase> getUpdatesForDeviceUseCaseProvider) {
    return new HelpMenuFragmentViewModel_Factory(getHelpItemsUseCaseProvider, getAllZendeskInteractionsUseCaseProvider, getUpdatesForDeviceUseCaseProvider);
  }

  public static HelpMenuFragmentViewModel newInstance(GetHelpMenuItemsUseCase getHelpItemsUseCase,
      GetAllZendeskInteractionsUseCase getAllZendeskInteractionsUseCase,
      GetUpdatesForDeviceUseCase getUpdatesForDeviceUseCase) {
    // Order must match the constructor's three parameters; as all three types differ, a reordering
    // is rejected at compile time.
    return new HelpMenuFragmentViewModel(getHelpItemsUseCase, getAllZendeskInteractionsUseCase, getUpdatesForDeviceUseCase);
  }
}
