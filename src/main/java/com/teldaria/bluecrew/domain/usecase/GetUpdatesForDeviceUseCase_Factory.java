/*
 * Gives Dagger new GetUpdatesForDeviceUseCase objects through one shared factory.
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class GetUpdatesForDeviceUseCase_Factory implements Factory<GetUpdatesForDeviceUseCase> {
  private static final GetUpdatesForDeviceUseCase_Factory INSTANCE = new GetUpdatesForDeviceUseCase_Factory();

  /**
   * Nothing is cached here: each call goes through newInstance and builds another use case with
   * the no-argument constructor.
   */
  @Override
  public GetUpdatesForDeviceUseCase get() {
    return newInstance();
  }

  public static GetUpdatesForDeviceUseCase_Factory create() {
    return INSTANCE;
  }

  public static GetUpdatesForDeviceUseCase newInstance() {
    return new GetUpdatesForDeviceUseCase();
  }
}
