/*
 * Holds the paycheck amount support form and sends support requests to Zendesk. Each of the two Rx
 * flows runs a use case on the io scheduler and reports loading, success or error through its own
 * LiveData. Both subscriptions go into one CompositeDisposable, which onCleared disposes. The form
 * model is kept in latestModel and republished to shiftPaycheckAmountModel through postModel, so
 * initModel must run before the update methods, which otherwise carry null along.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.contactsupportpaycheckamount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.models.PaycheckDomainModel
import com.teldaria.bluecrew.domain.models.ShiftPaycheckAmountModel
import com.teldaria.bluecrew.domain.models.updateAdditionalInfo
import com.teldaria.bluecrew.domain.models.updateSelectedPaycheck
import com.teldaria.bluecrew.domain.usecase.CreateZendeskInteractionUseCase
import com.teldaria.bluecrew.domain.usecase.GetAllZendeskInteractionsUseCase
import com.teldaria.bluecrew.state.Resource

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import zendesk.support.Request

data class ContactSupportPaycheckAmountViewModel @Inject constructor(
    private val createZendeskInteractionUseCase: CreateZendeskInteractionUseCase,
    private val getAllZendeskInteractionsUseCase: GetAllZendeskInteractionsUseCase
) : ViewModel() {

    val zendeskResultLiveData = MutableLiveData<Resource<Request>>()
    val zendeskInteractionsLiveData = MutableLiveData<Resource<List<Request>>>()
    private val compositeDisposable = CompositeDisposable()

    var shiftPaycheckAmountModel = MutableLiveData<ShiftPaycheckAmountModel>()

    /**
     * Last model produced by postModel and guarded by its lock. It is null until initModel runs.
     */
    private var latestModel: ShiftPaycheckAmountModel? = null

    /**
     * Loading is set when the subscription starts, before success or error. The error branch
     * passes only the throwable's message, which may be null.
     */
    fun createZendeskInteraction(tag: String, supportMessage: String) {
        compositeDisposable.add(createZendeskInteractionUseCase.executeMessage(tag, supportMessage)
            .doOnSubscribe { zendeskResultLiveData.setLoading() }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { request -> zendeskResultLiveData.setSuccess(request) },
                { e -> zendeskResultLiveData.setError(e.message) }
            ))
    }

    /**
     * Returns the result of CompositeDisposable.add: true when the subscription was kept, false if
     * the container was already disposed, in which case the new subscription is disposed at once.
     */
    fun getAllZendeskInteractions(): Boolean =
        compositeDisposable.add(getAllZendeskInteractionsUseCase.execute()
            .doOnSubscribe { zendeskInteractionsLiveData.setLoading() }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { list -> zendeskInteractionsLiveData.setSuccess(list) },
                { e -> zendeskInteractionsLiveData.setError(e.message) }
            ))

    fun initModel() {
        // postValue lands on the main thread later. Until then .value is still null, so the update
        // methods below build on the latest posted model instead.
        postModel { ShiftPaycheckAmountModel(null, "") }
    }

    fun updateModelPaycheck(chosenPaycheck: PaycheckDomainModel) {
        // This builds on the latest posted model, even if that postValue is still pending.
        postModel { it?.updateSelectedPaycheck(chosenPaycheck) }
    }

    fun updateModelAdditionalInfo(additionalInfo: String) {
        // Before initModel, latestModel is null, so null is stored and posted.
        postModel { it?.updateAdditionalInfo(additionalInfo) }
    }

    /**
     * Synchronized so that two updates from different threads cannot read the same latestModel and
     * drop one change. Example: initModel followed at once by updateModelPaycheck(p) gives the
     * initial model with updateSelectedPaycheck(p) applied, even if neither post has landed. If
     * several posts are pending, LiveData delivers only the last one.
     */
    @Synchronized
    private fun postModel(update: (ShiftPaycheckAmountModel?) -> ShiftPaycheckAmountModel?) {
        latestModel = update(latestModel)
        shiftPaycheckAmountModel.postValue(latestModel)
    }

    /**
     * Disposing stops pending use-case callbacks from writing to LiveData after the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }
}
