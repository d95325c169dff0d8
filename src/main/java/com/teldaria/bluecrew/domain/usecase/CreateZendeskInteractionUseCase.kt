/*
 * Builds Zendesk support requests from a message and, optionally, job workshift data, and submits
 * them through the Zendesk Support request provider as an RxJava Single. Each execute method fills
 * a CreateRequest with the form id from ZendeskFieldsRepository and hands it to the provider. The
 * provider's ZendeskRequestCallback forwards the created Request to onSuccess, or the error's
 * reason to onError. Nothing is built or sent until the Single is subscribed. If the Support
 * provider or its request provider is null, the Single fails at once with a fixed message.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.common.ZendeskRequestCallback
import com.teldaria.bluecrew.data.repository.ZendeskFieldsRepository
import com.teldaria.bluecrew.domain.models.JobWorkshiftDomainModel
import io.reactivex.Single
import java.util.Locale
import javax.inject.Inject
import zendesk.support.CreateRequest
import zendesk.support.CustomField
import zendesk.support.Request
import zendesk.support.Support

/**
 * zendeskFieldsRepository supplies the ticket form id and the ids of the job, company id and
 * company name custom fields.
 */
class CreateZendeskInteractionUseCase @Inject constructor(
        val zendeskFieldsRepository: ZendeskFieldsRepository
) {
    /**
     * Sends a request tagged with only the given tag and carrying no custom fields.
     */
    fun executeMessage(tag: String, message: String) = Single.create<Request> { singleSubscriber ->
        val requestProvider = Support.INSTANCE.provider()?.requestProvider()
        val request = CreateRequest().apply {
            ticketFormId = zendeskFieldsRepository.mobileForm
            tags = listOf(tag)
            description = message
        }

        requestProvider?.let { provider ->
            provider.createRequest(request, ZendeskRequestCallback(
                    onSuccess = {
                        singleSubscriber.onSuccess(it)
                    },
                    onError = {
                        singleSubscriber.onError(Throwable(it.reason))
                    }
            ))
        } ?: singleSubscriber.onError(Throwable("Zendesk RequestProvider is null"))
    }

    /**
     * When jobWorkshift is null the request has only the form and description, and ticketTypeTag
     * is dropped, because tags are set only inside the let block.
     */
    fun executeSingleShift(ticketTypeTag: String, jobWorkshift: JobWorkshiftDomainModel? = null, message: String) = Single.create<Request> { singleSubscriber ->
        val requestProvider = Support.INSTANCE.provider()?.requestProvider()
        val request = CreateRequest().apply {
            ticketFormId = zendeskFieldsRepository.mobileForm
            description = message

            jobWorkshift?.let {
                val customFields = arrayListOf<CustomField>().apply {
                    add(CustomField(zendeskFieldsRepository.jobIdField, jobWorkshift.jobId))
                    add(CustomField(zendeskFieldsRepository.companyIdField, jobWorkshift.companyId))
                    add(CustomField(zendeskFieldsRepository.companyNameField, jobWorkshift.companyName))
                }

                this.customFields = customFields

                // Builds the company tag by stripping everything but ASCII letters, digits and
                // spaces, turning spaces into underscores and lowercasing; for example, "Acme &
                // Sons" becomes "Acme  Sons", then "acme__sons".
                val companyNameId = jobWorkshift.companyName.replace("[^A-Za-z0-9 ]".toRegex(), "").replace(" ", "_").lowercase(Locale.US)
                this.tags = listOf(ticketTypeTag, companyNameId)
            }
        }

        requestProvider?.let { provider ->
            provider.createRequest(request, ZendeskRequestCallback(
                    onSuccess = {
                        singleSubscriber.onSuccess(it)
                    },
                    onError = {
                        singleSubscriber.onError(Throwable(it.reason))
                    }
            ))

        } ?: singleSubscriber.onError(Throwable("Zendesk RequestProvider is null"))
    }

    /**
     * As with the single-shift case, a null list leaves out both tags and custom fields, so
     * ticketTypeTag is not sent.
     */
    fun executeMultipleShifts(ticketTypeTag: String, jobWorkshiftList: List<JobWorkshiftDomainModel>? = null, message: String) = Single.create<Request> { singleSubscriber ->
        val requestProvider = Support.INSTANCE.provider()?.requestProvider()
        val request = CreateRequest().apply {
            ticketFormId = zendeskFieldsRepository.mobileForm
            description = message
        }

        val tags = arrayListOf<String>().apply {
            add(ticketTypeTag)
        }

        jobWorkshiftList?.let {
            val customFields = arrayListOf<CustomField>()

            val stringBuilder = StringBuilder()
            // Set.add returns false for an id already seen, so each externalId appears once in the
            // comma-joined string, in first-seen order; ids 7, 7, 9 give "7,9".
            val addedJobIds = mutableSetOf<Any>()
            jobWorkshiftList.forEach { jobWorkshift ->
                if (addedJobIds.add(jobWorkshift.externalId)) {
                    if (stringBuilder.isNotEmpty())
                        stringBuilder.append(",")
                    stringBuilder.append(jobWorkshift.externalId)
                }

                // Company tags are normalised the same way as in executeSingleShift and added only
                // once, after ticketTypeTag.
                val companyNameTag = jobWorkshift.companyName.replace("[^A-Za-z0-9 ]".toRegex(), "").replace(" ", "_").lowercase(Locale.US)
                if (!tags.contains(companyNameTag))
                    tags.add(companyNameTag)
            }

            customFields.apply {
                add(CustomField(zendeskFieldsRepository.jobIdField, stringBuilder))
                // The list is sorted on a copy, so the caller's list is left unchanged. Company id
                // and name both come from the alphabetically first company name, and ties keep
                // their input order. An empty list makes first() throw NoSuchElementException,
                // which the Single reports as an error.
                val jobWorkshiftListCopy = jobWorkshiftList.toMutableList().also { it.sortBy { it.companyName } }
                add(CustomField(zendeskFieldsRepository.companyIdField, jobWorkshiftListCopy.first().companyId))
                add(CustomField(zendeskFieldsRepository.companyNameField, jobWorkshiftListCopy.first().companyName))
            }

            request.customFields = customFields

            request.apply {
                this.tags = tags
            }
        }

        // The submission is the same as in the other two methods.
        requestProvider?.let { provider ->
            provider.createRequest(request, ZendeskRequestCallback(
                    onSuccess = {
                        singleSubscriber.onSuccess(it)
                    },
                    onError = {
                        singleSubscriber.onError(Throwable(it.reason))
                    }
            ))

        } ?: singleSubscriber.onError(Throwable("Zendesk RequestProvider is null"))
    }
}
