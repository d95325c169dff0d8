/*
 * Builds PingMessageReplyViewModel instances from two use cases, each held behind a provider.
 * get() resolves both providers and passes the results to newInstance, which calls the view model
 * constructor. create wires up the factory itself, and newInstance lets callers that already hold
 * both use cases skip the providers.
 */
package com.teldaria.bluecrew.ui.screens.pingdialogs.message;

import com.teldaria.bluecrew.domain.usecase.PingConversationReplyUseCase;
import com.teldaria.bluecrew.domain.usecase.PingRespondUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PingMessageReplyViewModel_Factory implements Factory<PingMessageReplyViewModel> {
  private final Provider<PingConversationReplyUseCase> pingConversationReplyUseCaseProvider;

  private final Provider<PingRespondUseCase> pingRespondUseCaseProvider;

  public PingMessageReplyViewModel_Factory(
      Provider<PingConversationReplyUseCase> pingConversationReplyUseCaseProvider,
      Provider<PingRespondUseCase> pingRespondUseCaseProvider) {
    this.pingConversationReplyUseCaseProvider = pingConversationReplyUseCaseProvider;
    this.pingRespondUseCaseProvider = pingRespondUseCaseProvider;
  }

  @Override
  public PingMessageReplyViewModel get() {
    // Providers are read in constructor-parameter order, conversation-reply first; each call
    // builds a new view model rather than returning a cached one.
    return newInstance(pingConversationReplyUseCaseProvider.get(), pingRespondUseCaseProvider.get());
  }

  public static PingMessageReplyViewModel_Factory create(
      Provider<PingConversationReplyUseCase> pingConversationReplyUseCaseProvider,
      Provider<PingRespondUseCase> pingRespondUseCaseProvider) {
    return new PingMessageReplyViewModel_Factory(pingConversationReplyUseCaseProvider, pingRespondUseCaseProvider);
  }

  public static PingMessageReplyViewModel newInstance(
      PingConversationReplyUseCase pingConversationReplyUseCase,
      PingRespondUseCase pingRespondUseCase) {
    return new PingMessageReplyViewModel(pingConversationReplyUseCase, pingRespondUseCase);
  }
}
