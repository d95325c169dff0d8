/*
 * Data holder with only a requestId string; equality and hashing use it.
 */
package com.teldaria.bluecrew.domain.models.responses

data class PingConversationReplyResponse(val requestId: String)
