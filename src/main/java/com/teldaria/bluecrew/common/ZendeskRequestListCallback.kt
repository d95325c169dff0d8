package com.teldaria.bluecrew.common

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.support.Request

/**
 * Same adapter as ZendeskRequestCallback, but for calls that return a list of requests.
 */
class ZendeskRequestListCallback(
    private val onSuccessF: (List<Request>) -> Unit,
    private val onErrorF: (ErrorResponse) -> Unit
) : ZendeskCallback<List<Request>>() {
    override fun onSuccess(request: List<Request>) {
        onSuccessF(request)
    }

    override fun onError(errorResponse: ErrorResponse) {
        onErrorF(errorResponse)
    }
}
