/*
 * Supplies PostApplicationAppealUseCase to Dagger; one static factory is handed out by create(),
 * and every get() goes through newInstance to build a separate use case.
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class PostApplicationAppealUseCase_Factory implements Factory<PostApplicationAppealUseCase> {
  private static final PostApplicationAppealUseCase_Factory INSTANCE = new PostApplicationAppealUseCase_Factory();

  @Override
  public PostApplicationAppealUseCase get() {
    return newInstance();
  }

  public static PostApplicationAppealUseCase_Factory create() {
    return INSTANCE;
  }

  public static PostApplicationAppealUseCase newInstance() {
    return new PostApplicationAppealUseCase();
  }
}
