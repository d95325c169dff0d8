/*
 * Same lambda-to-ZendeskCallback adapter, for calls whose success result is a RequestUpdates
 * object.
 */
package com.teldaria.bluecrew.common

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.support.RequestUpdates

class ZendeskRequestUpdatesCallback(
    onSuccess: (RequestUpdates) -> Unit,
    onError: (ErrorResponse) -> Unit
) : ZendeskCallback<RequestUpdates>() {
    private val onSuccessF = onSuccess
    private val onErrorF = onError

    override fun onSuccess(request: RequestUpdates) {
        onSuccessF(request)
    }

    /**
     * Each ErrorResponse goes straight to the onError lambda, so the caller's function handles
     * failures entirely.
     */
    override fun onError(errorResponse: ErrorResponse) {
        onErrorF(errorResponse)
    }
}
