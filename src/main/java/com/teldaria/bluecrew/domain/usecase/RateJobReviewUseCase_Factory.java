/*
 * Dagger factory for RateJobReviewUseCase that shares one instance via create() and makes a new,
 * argument-free use case on each get() call.
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class RateJobReviewUseCase_Factory implements Factory<RateJobReviewUseCase> {
  private static final RateJobReviewUseCase_Factory INSTANCE = new RateJobReviewUseCase_Factory();

  @Override
  public RateJobReviewUseCase get() {
    return newInstance();
  }

  public static RateJobReviewUseCase_Factory create() {
    return INSTANCE;
  }

  public static RateJobReviewUseCase newInstance() {
    return new RateJobReviewUseCase();
  }
}
