/*
 * Dagger provider for GetTimestampsUseCase: create() hands back a single shared factory, and get()
 * returns a fresh use case each time, never a cached one.
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class GetTimestampsUseCase_Factory implements Factory<GetTimestampsUseCase> {
  private static final GetTimestampsUseCase_Factory INSTANCE = new GetTimestampsUseCase_Factory();

  @Override
  public GetTimestampsUseCase get() {
    return newInstance();
  }

  public static GetTimestampsUseCase_Factory create() {
    return INSTANCE;
  }

  public static GetTimestampsUseCase newInstance() {
    return new GetTimestampsUseCase();
  }
}
