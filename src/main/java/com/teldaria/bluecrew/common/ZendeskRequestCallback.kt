/*
 * Lets callers hand the Zendesk SDK two lambdas for a single Request result instead of subclassing
 * ZendeskCallback.
 */
package com.teldaria.bluecrew.common

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import zendesk.support.Request

class ZendeskRequestCallback(
    onSuccess: (Request) -> Unit,
    onError: (ErrorResponse) -> Unit
) : ZendeskCallback<Request>() {
    /**
     * Plain constructor parameters are not properties, so these fields keep the lambdas for the
     * overrides.
     */
    private val onSuccessF = onSuccess
    private val onErrorF = onError

    override fun onSuccess(request: Request) {
        onSuccessF(request)
    }

    override fun onError(errorResponse: ErrorResponse) {
        onErrorF(errorResponse)
    }
}
