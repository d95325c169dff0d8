/*
 * Same lambda adapter as ZendeskRequestCallback, but for calls whose success result is a List of
 * Request objects.
 */
package com.teldaria.bluecrew.common

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.support.Request

class ZendeskRequestListCallback(
    onSuccess: (List<Request>) -> Unit,
    onError: (ErrorResponse) -> Unit
) : ZendeskCallback<List<Request>>() {
    private val onSuccessF = onSuccess
    private val onErrorF = onError

    /**
     * The list reaches onSuccessF exactly as received, despite the singular parameter name.
     */
    override fun onSuccess(request: List<Request>) {
        onSuccessF(request)
    }

    override fun onError(errorResponse: ErrorResponse) {
        onErrorF(errorResponse)
    }
}
