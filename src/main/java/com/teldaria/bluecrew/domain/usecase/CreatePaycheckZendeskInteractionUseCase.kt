/*
 * Files a support request about a missing paycheck and emits the created request as a Single. A
 * CreateRequest gets the description, form id and one tag, then goes to the request provider,
 * whose callback ends the Single with the request or an error holding the failure reason.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.ZendeskRequestCallback
import com.teldaria.bluecrew.data.repository.ZendeskFieldsRepository
import com.teldaria.bluecrew.domain.extensions.string

import io.reactivex.Single

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import zendesk.support.CreateRequest
import zendesk.support.Request
import zendesk.support.Support

class CreatePaycheckZendeskInteractionUseCase @Inject constructor(
        val jobIdsRepository: ZendeskFieldsRepository
) {

    fun execute(tag: String,
                date: Date?,
                message: String): Single<Request> = Single.create<Request> { singleSubscriber ->
        val provider = Support.INSTANCE.provider()?.requestProvider()
        val request = CreateRequest()

        // Dates print month first in US form, and the date text is followed by a space, a newline
        // and the message.
        val dateFormat = SimpleDateFormat("MM/dd/yyyy", Locale.US)
        // With a null date the description holds the message alone.
        request.description = date?.let {
            string(R.string.i_didnt_receive_my_paycheck_on, dateFormat.format(it)) + " \n" + message
        } ?: message

        request.ticketFormId = jobIdsRepository.mobileForm
        request.tags = listOf(tag)

        val description = provider?.let { requestProvider ->
            requestProvider.createRequest(request, ZendeskRequestCallback({ request ->
                singleSubscriber.onSuccess(request)

            }, { errorResponse ->
                singleSubscriber.onError(Throwable(errorResponse.reason))
            }))
        }

        // The let yields null only when no request provider is available, so the Single fails at
        // once instead of never completing.
        if (description == null) {
            singleSubscriber.onError(Throwable("Zendesk RequestProvider is null"))
        }
    }
}
