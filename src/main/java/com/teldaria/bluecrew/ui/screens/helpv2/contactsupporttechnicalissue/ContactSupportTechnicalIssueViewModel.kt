/*
 * Holds a technical-issue form and runs the two Zendesk calls that file the request and then fetch
 * the requests. The fragment pushes field changes through the update methods, calls
 * createZendeskInteraction on submit and getAllZendeskInteractions after a successful create; each
 * call reports LOADING, SUCCESS or ERROR through its own LiveData.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.contactsupporttechnicalissue

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.models.TechnicalIssueModel
import com.teldaria.bluecrew.domain.models.updateHasUserRestartedApp
import com.teldaria.bluecrew.domain.models.updateTechnicalIssueDetail
import com.teldaria.bluecrew.domain.usecase.CreateZendeskInteractionUseCase
import com.teldaria.bluecrew.domain.usecase.GetAllZendeskInteractionsUseCase
import com.teldaria.bluecrew.state.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import zendesk.support.Request

/**
 * Holds the technical issue being described and the state of both Zendesk calls; every Rx
 * subscription goes through compositeDisposable and ends in onCleared.
 */
class ContactSupportTechnicalIssueViewModel @Inject constructor(
    private val createZendeskInteractionUseCase: CreateZendeskInteractionUseCase,
    private val getAllZendeskInteractionsUseCase: GetAllZendeskInteractionsUseCase
) : ViewModel() {

    /**
     * On error the Resource keeps only the throwable's message, not the throwable itself.
     */
    val zendeskResultLiveData: MutableLiveData<Resource<Request>> = MutableLiveData()
    val zendeskInteractionsLiveData: MutableLiveData<Resource<List<Request>>> = MutableLiveData()
    private val compositeDisposable = CompositeDisposable()
    val technicalIssueModel = MutableLiveData<TechnicalIssueModel>()

    /**
     * Starts with empty details and the restart box unticked.
     */
    fun initModel() {
        technicalIssueModel.postValue(TechnicalIssueModel("", false))
    }

    /**
     * Copies the current model with the new detail and posts it, so observers see it on the main
     * thread later; with no current model null is posted.
     */
    fun updateModelTechnicalIssueDetail(technicalIssueDetail: String) {
        technicalIssueModel.postValue(technicalIssueModel.value?.updateTechnicalIssueDetail(technicalIssueDetail))
    }

    fun updateModelHasRestartedApp(hasRestartedApp: Boolean) {
        technicalIssueModel.postValue(technicalIssueModel.value?.updateHasUserRestartedApp(hasRestartedApp))
    }

    /**
     * The message is the typed details, followed by a line saying the app was restarted when the
     * user ticked it. Nothing is sent while the model has no value.
     */
    fun createZendeskInteraction(tag: String) {
        // Worked case: details App freezes with the box ticked give App freezes, a blank line,
        // then the restart sentence ending in a full stop; unticked, the details are sent as
        // typed.
        technicalIssueModel.value?.let { model ->
            val message = if (model.hasUserRestartedApp) {
                "${model.technicalIssueDetail} \n\n ${string(R.string.i_restarted_the_app)}."
            } else {
                model.technicalIssueDetail
            }
            // subscribeOn puts the subscription, including the doOnSubscribe above it, on an io
            // thread, and no observeOn follows, so the LiveData writes happen off the main thread.
            compositeDisposable.add(createZendeskInteractionUseCase.executeMessage(tag, message)
                .doOnSubscribe { zendeskResultLiveData.setLoading() }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { request -> zendeskResultLiveData.setSuccess(request) },
                    { e -> zendeskResultLiveData.setError(e.message) }
                ))
        }
    }

    /**
     * Returns CompositeDisposable.add's result: false once the view model is cleared, in which
     * case the new subscription is disposed at once.
     */
    fun getAllZendeskInteractions(): Boolean =
        compositeDisposable.add(getAllZendeskInteractionsUseCase.execute()
            .doOnSubscribe { zendeskInteractionsLiveData.setLoading() }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { list -> zendeskInteractionsLiveData.setSuccess(list) },
                { e -> zendeskInteractionsLiveData.setError(e.message) }
            ))

    /**
     * Disposing stops calls still running, so their callbacks no longer write to the LiveData
     * after the screen is gone.
     */
    override fun onCleared() {
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }
}
