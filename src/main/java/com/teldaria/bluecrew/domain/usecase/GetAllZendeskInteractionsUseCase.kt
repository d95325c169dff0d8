/*
 * Fetches all Zendesk support requests through the Support request provider. execute returns them
 * as raw Request objects, while getConversations maps them to SupportConversationModel with
 * toModels. Both wrap the callback API in a Single that fails with the callback error's reason, or
 * with a fixed message when the provider lookup yields null.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.common.ZendeskRequestListCallback
import com.teldaria.bluecrew.domain.mappers.entitymappers.toModels
import com.teldaria.bluecrew.domain.models.SupportConversationModel
import io.reactivex.Single
import javax.inject.Inject
import zendesk.support.Request
import zendesk.support.Support

class GetAllZendeskInteractionsUseCase @Inject constructor(
) {
    /**
     * Each subscription starts a new getAllRequests call, and no result is cached here.
     */
    fun execute() = Single.create<List<Request>> { singleSubscriber ->
        Support.INSTANCE.provider()?.requestProvider()?.let { provider ->
            provider.getAllRequests(ZendeskRequestListCallback(onSuccess =
                    {
                        singleSubscriber.onSuccess(it)
                    }, onError = {
                singleSubscriber.onError(Throwable(it.reason))
            }))
        } ?: singleSubscriber.onError(Throwable("Zendesk RequestProvider is null"))
    }

    /**
     * The mapping to SupportConversationModel runs inside the success callback, before the result
     * is emitted.
     */
    fun getConversations() = Single.create<List<SupportConversationModel>> { singleSubscriber ->
        Support.INSTANCE.provider()?.requestProvider()?.let { provider ->
            provider.getAllRequests(ZendeskRequestListCallback(onSuccess =
                    {
                        singleSubscriber.onSuccess(it.toModels())
                    }, onError = {
                singleSubscriber.onError(Throwable(it.reason))
            }))
        } ?: singleSubscriber.onError(Throwable("Zendesk RequestProvider is null"))
    }
}
