/*
 * Supplies GetJobRejectionReasonsUseCase to Dagger: create() always hands back the one static,
 * field-free factory, while each get() builds a new use case through newInstance().
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class GetJobRejectionReasonsUseCase_Factory implements Factory<GetJobRejectionReasonsUseCase> {
  private static final GetJobRejectionReasonsUseCase_Factory INSTANCE = new GetJobRejectionReasonsUseCase_Factory();

  @Override
  public GetJobRejectionReasonsUseCase get() {
    return newInstance();
  }

  public static GetJobRejectionReasonsUseCase_Factory create() {
    return INSTANCE;
  }

  public static GetJobRejectionReasonsUseCase newInstance() {
    return new GetJobRejectionReasonsUseCase();
  }
}
