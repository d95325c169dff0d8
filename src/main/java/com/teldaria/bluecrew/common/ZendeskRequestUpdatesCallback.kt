package com.teldaria.bluecrew.common

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.support.RequestUpdates

/**
 * Same adapter as ZendeskRequestCallback, but for calls that return RequestUpdates instead of a
 * Request.
 */
class ZendeskRequestUpdatesCallback(
    private val onSuccessF: (RequestUpdates) -> Unit,
    private val onErrorF: (ErrorResponse) -> Unit
) : ZendeskCallback<RequestUpdates>() {
    override fun onSuccess(request: RequestUpdates) {
        onSuccessF(request)
    }

    override fun onError(errorResponse: ErrorResponse) {
        onErrorF(errorResponse)
    }
}
