/*
 * Supplies GetHelpMenuItemsUseCase to Dagger: create() always returns the same field-free factory,
 * and each get() builds a new use case through newInstance().
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class GetHelpMenuItemsUseCase_Factory implements Factory<GetHelpMenuItemsUseCase> {
  private static final GetHelpMenuItemsUseCase_Factory INSTANCE = new GetHelpMenuItemsUseCase_Factory();

  @Override
  public GetHelpMenuItemsUseCase get() {
    return newInstance();
  }

  public static GetHelpMenuItemsUseCase_Factory create() {
    return INSTANCE;
  }

  public static GetHelpMenuItemsUseCase newInstance() {
    return new GetHelpMenuItemsUseCase();
  }
}
