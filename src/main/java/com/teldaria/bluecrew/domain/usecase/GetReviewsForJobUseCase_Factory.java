/*
 * Supplies GetReviewsForJobUseCase to Dagger: create() always returns the same field-free factory,
 * and each get() builds a new use case through newInstance().
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class GetReviewsForJobUseCase_Factory implements Factory<GetReviewsForJobUseCase> {
  private static final GetReviewsForJobUseCase_Factory INSTANCE = new GetReviewsForJobUseCase_Factory();

  @Override
  public GetReviewsForJobUseCase get() {
    return newInstance();
  }

  public static GetReviewsForJobUseCase_Factory create() {
    return INSTANCE;
  }

  public static GetReviewsForJobUseCase newInstance() {
    return new GetReviewsForJobUseCase();
  }
}
