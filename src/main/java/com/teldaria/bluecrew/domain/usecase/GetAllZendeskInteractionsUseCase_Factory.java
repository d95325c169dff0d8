/*
 * Supplies GetAllZendeskInteractionsUseCase to Dagger: create() always hands back the one static,
 * field-free factory, while each get() call builds a new use case through newInstance().
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class GetAllZendeskInteractionsUseCase_Factory implements Factory<GetAllZendeskInteractionsUseCase> {
  private static final GetAllZendeskInteractionsUseCase_Factory INSTANCE = new GetAllZendeskInteractionsUseCase_Factory();

  @Override
  public GetAllZendeskInteractionsUseCase get() {
    return newInstance();
  }

  public static GetAllZendeskInteractionsUseCase_Factory create() {
    return INSTANCE;
  }

  public static GetAllZendeskInteractionsUseCase newInstance() {
    return new GetAllZendeskInteractionsUseCase();
  }
}
