/*
 * Wraps a single ping id that may be null.
 */
package com.teldaria.bluecrew.domain.models.bodies

class PingMessageReplyConversationBody constructor(val pingId: String?)
