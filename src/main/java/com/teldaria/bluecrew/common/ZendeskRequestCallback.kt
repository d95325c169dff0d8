package com.teldaria.bluecrew.common

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.support.Request

/**
 * Forwards each Zendesk result, unchanged, to the matching lambda and adds no handling of its own.
 */
class ZendeskRequestCallback(
    private val onSuccessF: (Request) -> Unit,
    private val onErrorF: (ErrorResponse) -> Unit
) : ZendeskCallback<Request>() {
    override fun onSuccess(request: Request) {
        onSuccessF(request)
    }

    override fun onError(errorResponse: ErrorResponse) {
        onErrorF(errorResponse)
    }
}
