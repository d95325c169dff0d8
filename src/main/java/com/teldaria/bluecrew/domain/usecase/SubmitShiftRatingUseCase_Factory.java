/*
 * Supplies SubmitShiftRatingUseCase to Dagger from one shared factory.
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class SubmitShiftRatingUseCase_Factory implements Factory<SubmitShiftRatingUseCase> {
  private static final SubmitShiftRatingUseCase_Factory INSTANCE = new SubmitShiftRatingUseCase_Factory();

  /**
   * Returns a new use case on each call; nothing is cached, so two calls give two separate
   * objects.
   */
  @Override
  public SubmitShiftRatingUseCase get() {
    return newInstance();
  }

  public static SubmitShiftRatingUseCase_Factory create() {
    return INSTANCE;
  }

  public static SubmitShiftRatingUseCase newInstance() {
    return new SubmitShiftRatingUseCase();
  }
}
