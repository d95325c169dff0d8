/*
 * Collects a shift-hours adjustment request and sends it to Zendesk. Each request call runs a use
 * case on the io scheduler, reports loading, success or error into its own LiveData, and keeps its
 * subscription in one CompositeDisposable that onCleared disposes. A separate LiveData holds a
 * ShiftHoursAdjustmentModel: initModel seeds it with three nulls, and the update methods replace
 * one field at a time, so initModel must run first.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.contactsupporthoursadjustment

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.models.JobWorkshiftDomainModel
import com.teldaria.bluecrew.domain.models.ShiftHoursAdjustmentModel
import com.teldaria.bluecrew.domain.models.updateAdditionalInfo
import com.teldaria.bluecrew.domain.models.updateAdjustmentReason
import com.teldaria.bluecrew.domain.models.updateJobWorkshift
import com.teldaria.bluecrew.domain.usecase.CreateZendeskInteractionUseCase
import com.teldaria.bluecrew.domain.usecase.GetAllZendeskInteractionsUseCase
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.items.AdjustmentReasonItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import zendesk.support.Request

class ContactSupportHoursAdjustmentViewModel @Inject constructor(
    private val createZendeskInteractionUseCase: CreateZendeskInteractionUseCase,
    private val getAllZendeskInteractionsUseCase: GetAllZendeskInteractionsUseCase
) : ViewModel() {

    val zendeskResultLiveData = MutableLiveData<Resource<Request>>()
    val zendeskInteractionsLiveData = MutableLiveData<Resource<List<Request>>>()
    private val compositeDisposable = CompositeDisposable()

    val shiftHoursAdjustmentModel = MutableLiveData<ShiftHoursAdjustmentModel>()

    fun createZendeskInteraction(
        tag: String,
        jobShift: JobWorkshiftDomainModel,
        message: String
    ): Boolean {
        // Returns what CompositeDisposable.add reports: true when the subscription is kept, or
        // false once onCleared has disposed the container, in which case the new subscription is
        // disposed immediately.
        return compositeDisposable.add(
            createZendeskInteractionUseCase.executeSingleShift(tag, jobShift, message).doOnSubscribe {
                // Loading is set on subscription, before the use case emits. With no observeOn,
                // the result and error callbacks run on an io thread.
                zendeskResultLiveData.setLoading()
            }.subscribeOn(Schedulers.io()).subscribe(
                { result -> zendeskResultLiveData.setSuccess(result) },
                { error -> zendeskResultLiveData.setError(error.message) }
            )
        )
    }

    fun getAllZendeskInteractions(): Boolean {
        return compositeDisposable.add(
            getAllZendeskInteractionsUseCase.execute().doOnSubscribe {
                zendeskInteractionsLiveData.setLoading()
            }.subscribeOn(Schedulers.io()).subscribe(
                { result -> zendeskInteractionsLiveData.setSuccess(result) },
                { error -> zendeskInteractionsLiveData.setError(error.message) }
            )
        )
    }

    fun initModel() {
        shiftHoursAdjustmentModel.postValue(ShiftHoursAdjustmentModel(null, null, null))
    }

    fun updateModelJobWorkshift(chosenShift: JobWorkshiftDomainModel) {
        // postValue takes effect later on the main thread, so value holds the previous model until
        // then. If value is null, for example before initModel's post lands, null is posted and
        // the chosen shift is lost.
        shiftHoursAdjustmentModel.postValue(shiftHoursAdjustmentModel.value?.updateJobWorkshift(chosenShift))
    }

    fun updateModelAdjustmentReason(adjustmentReason: AdjustmentReasonItem) {
        shiftHoursAdjustmentModel.postValue(shiftHoursAdjustmentModel.value?.updateAdjustmentReason(adjustmentReason))
    }

    fun updateModelAdditionalInfo(additionalInfo: String) {
        shiftHoursAdjustmentModel.postValue(shiftHoursAdjustmentModel.value?.updateAdditionalInfo(additionalInfo))
    }

    override fun onCleared() {
        // Disposing stops any requests still in flight, so their callbacks no longer write to the
        // LiveData after the ViewModel is cleared.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }
}
