/*
 * Supplies GetReferralsUseCase to Dagger: create() returns one shared, field-free factory
 * instance, and each get() builds a new use case through newInstance().
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class GetReferralsUseCase_Factory implements Factory<GetReferralsUseCase> {
  private static final GetReferralsUseCase_Factory INSTANCE = new GetReferralsUseCase_Factory();

  @Override
  public GetReferralsUseCase get() {
    return newInstance();
  }

  public static GetReferralsUseCase_Factory create() {
    return INSTANCE;
  }

  public static GetReferralsUseCase newInstance() {
    return new GetReferralsUseCase();
  }
}
