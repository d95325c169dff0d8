/*
 * Builds PingRespondUseCase objects for Dagger: create() returns one shared factory and each get()
 * makes a new use case with no arguments.
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class PingRespondUseCase_Factory implements Factory<PingRespondUseCase> {
  private static final PingRespondUseCase_Factory INSTANCE = new PingRespondUseCase_Factory();

  @Override
  public PingRespondUseCase get() {
    return newInstance();
  }

  public static PingRespondUseCase_Factory create() {
    return INSTANCE;
  }

  public static PingRespondUseCase newInstance() {
    return new PingRespondUseCase();
  }
}
