/*
 * Hands Dagger PingConversationReplyUseCase objects through one shared factory.
 */
package com.teldaria.bluecrew.domain.usecase;

import dagger.internal.Factory;

public final class PingConversationReplyUseCase_Factory implements Factory<PingConversationReplyUseCase> {
  private static final PingConversationReplyUseCase_Factory INSTANCE = new PingConversationReplyUseCase_Factory();

  @Override
  public PingConversationReplyUseCase get() {
    return newInstance();
  }

  /**
   * Always returns the same static instance; the factory has no other fields that could differ
   * between uses.
   */
  public static PingConversationReplyUseCase_Factory create() {
    return INSTANCE;
  }

  public static PingConversationReplyUseCase newInstance() {
    return new PingConversationReplyUseCase();
  }
}
