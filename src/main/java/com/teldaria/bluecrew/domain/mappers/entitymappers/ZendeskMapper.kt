/*
 * Maps Zendesk support requests, singly or by list, into conversation models; a request counts as
 * finished when its status is Solved or Closed.
 */
package com.teldaria.bluecrew.domain.mappers.entitymappers

import com.teldaria.bluecrew.domain.models.SupportConversationModel
import zendesk.support.Request
import zendesk.support.RequestStatus

fun Request.toDataModel(): SupportConversationModel {
    // A missing id becomes an empty string, and the fifth argument is always false.
    return SupportConversationModel(
        this.id ?: "",
        this.firstComment?.body,
        this.lastComment?.body,
        this.updatedAt,
        false,
        this.status == RequestStatus.Solved || this.status == RequestStatus.Closed
    )

}

fun List<Request>.toModels(): List<SupportConversationModel> {
    return map { request -> request.toDataModel() }
}
