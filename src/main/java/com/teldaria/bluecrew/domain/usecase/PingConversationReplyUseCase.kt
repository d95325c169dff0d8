/*
 * Replies to a ping conversation through RestAdapter and returns its
 * PingConversationReplyResponse, using only the Ping's id as the conversation id.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.models.Ping
import com.teldaria.bluecrew.domain.models.responses.PingConversationReplyResponse

import io.reactivex.Single

import javax.inject.Inject

class PingConversationReplyUseCase @Inject constructor() {
  fun execute(ping: Ping): Single<PingConversationReplyResponse> {
    return RestAdapter.replyToPingConversation(pingConversationId = ping.id)
  }
}
