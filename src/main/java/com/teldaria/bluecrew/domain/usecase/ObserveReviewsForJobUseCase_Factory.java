/*
 * Supplies ObserveReviewsForJobUseCase objects to Dagger from one shared, stateless factory.
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class ObserveReviewsForJobUseCase_Factory implements Factory<ObserveReviewsForJobUseCase> {
  private static final ObserveReviewsForJobUseCase_Factory INSTANCE = new ObserveReviewsForJobUseCase_Factory();

  @Override
  public ObserveReviewsForJobUseCase get() {
    return newInstance();
  }

  public static ObserveReviewsForJobUseCase_Factory create() {
    return INSTANCE;
  }

  /**
   * Being static, this can build the use case without a factory object; get() delegates here, so
   * each request yields a new one.
   */
  public static ObserveReviewsForJobUseCase newInstance() {
    return new ObserveReviewsForJobUseCase();
  }
}
