/*
 * Keeps the state of a time-off request being built for support and sends it as a Zendesk
 * interaction. The screen builds a ShiftTimeOffModel step by step. initModel seeds an empty one,
 * and each update method posts a copy with one field changed. Two RxJava calls, one creating the
 * interaction for several shifts and one loading all existing interactions, report loading,
 * success or error through their own LiveData. Every subscription goes into one
 * CompositeDisposable, which onCleared disposes.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.contactsupportrequesttimeoff

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.models.JobWorkshiftDomainModel
import com.teldaria.bluecrew.domain.models.ShiftTimeOffModel
import com.teldaria.bluecrew.domain.models.ShiftTimeOffType
import com.teldaria.bluecrew.domain.models.updateHasNotifiedSupervisor
import com.teldaria.bluecrew.domain.models.updateJobWorkshifts
import com.teldaria.bluecrew.domain.models.updateTimeOffReason
import com.teldaria.bluecrew.domain.models.updateTimeOffType
import com.teldaria.bluecrew.domain.usecase.CreateZendeskInteractionUseCase
import com.teldaria.bluecrew.domain.usecase.GetAllZendeskInteractionsUseCase
import com.teldaria.bluecrew.state.Resource

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import zendesk.support.Request

class ContactSupportRequestTimeOffViewModel @Inject constructor(
    private val createZendeskInteractionUseCase: CreateZendeskInteractionUseCase,
    private val getAllZendeskInteractionsUseCase: GetAllZendeskInteractionsUseCase,
) : ViewModel() {

    val zendeskResultLiveData: MutableLiveData<Resource<Request>> = MutableLiveData()
    val zendeskInteractionsLiveData: MutableLiveData<Resource<List<Request>>> = MutableLiveData()
    private val compositeDisposable = CompositeDisposable()
    val shiftTimeOffModel = MutableLiveData<ShiftTimeOffModel>()

    fun initModel() {
        // Seeds null shifts and type, an empty reason and false. Each update method reads the
        // current value, so this must be posted first.
        shiftTimeOffModel.postValue(ShiftTimeOffModel(null, null, "", false))
    }

    fun updateModelJobWorkshifts(chosenShifts: ArrayList<JobWorkshiftDomainModel>) {
        // If no model exists yet, the safe call yields null, and null is posted in place of a
        // model.
        shiftTimeOffModel.postValue(shiftTimeOffModel.value?.updateJobWorkshifts(chosenShifts))
    }

    fun updateModelTimeOffType(timeOffType: ShiftTimeOffType) {
        shiftTimeOffModel.postValue(shiftTimeOffModel.value?.updateTimeOffType(timeOffType))
    }

    fun updateModelJobTimeOffReason(timeOffReason: String) {
        shiftTimeOffModel.postValue(shiftTimeOffModel.value?.updateTimeOffReason(timeOffReason))
    }

    fun updateModelHasNotifiedSupervisor(hasNotifiedSupervisor: Boolean) {
        shiftTimeOffModel.postValue(shiftTimeOffModel.value?.updateHasNotifiedSupervisor(hasNotifiedSupervisor))
    }

    /**
     * Returns the Boolean from add rather than the request. The created Request only reaches the
     * UI through zendeskResultLiveData.
     */
    fun createZendeskInteraction(
        tag: String,
        jobShifts: List<JobWorkshiftDomainModel>,
        message: String,
    ) = compositeDisposable.add(createZendeskInteractionUseCase.executeMultipleShifts(
        tag,
        jobShifts,
        message,
    )
        .doOnSubscribe {
            // subscribeOn comes after this, so the loading state is set on an io thread at
            // subscription. No observeOn follows, so the callbacks run on whatever thread the use
            // case emits on.
            zendeskResultLiveData.setLoading()
        }
        .subscribeOn(Schedulers.io())
        .subscribe({
            zendeskResultLiveData.setSuccess(it)
        },
            { exception ->
                zendeskResultLiveData.setError(exception.message)
            }
        ))

    fun getAllZendeskInteractions() = compositeDisposable.add(
        getAllZendeskInteractionsUseCase
            .execute()
            .doOnSubscribe {
                zendeskInteractionsLiveData.setLoading()
            }
            .subscribeOn(Schedulers.io())
            .subscribe({ result ->
                zendeskInteractionsLiveData.setSuccess(result)
            },
                { error ->
                    zendeskInteractionsLiveData.setError(error.message)
                }
            ))

    override fun onCleared() {
        // Disposing cancels requests still running so their callbacks stop writing to this
        // LiveData. A disposed CompositeDisposable disposes anything added later straight away.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }
}
