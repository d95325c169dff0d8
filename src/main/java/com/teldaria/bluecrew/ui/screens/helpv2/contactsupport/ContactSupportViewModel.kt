/*
 * Exposes a support-message draft and two Zendesk request flows to the UI through LiveData, each
 * result wrapped in a Resource that moves from loading to success or error. The draft is stored by
 * updateContactSupportText and read when an interaction is created, so it must be posted before
 * the create call. Both requests subscribe on the io scheduler and are gathered in one
 * CompositeDisposable, which is disposed when the ViewModel is cleared.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.contactsupport

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.usecase.CreateZendeskInteractionUseCase
import com.teldaria.bluecrew.domain.usecase.GetAllZendeskInteractionsUseCase
import com.teldaria.bluecrew.state.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import zendesk.support.Request

class ContactSupportViewModel @Inject constructor(
    private val createZendeskInteractionUseCase: CreateZendeskInteractionUseCase,
    private val getAllZendeskInteractionsUseCase: GetAllZendeskInteractionsUseCase
) : ViewModel() {

    val contactSupportTextLiveData = MutableLiveData<String>()
    val zendeskResultLiveData = MutableLiveData<Resource<Request>>()
    val zendeskInteractionsLiveData = MutableLiveData<Resource<List<Request>>>()

    private val compositeDisposable = CompositeDisposable()

    fun createZendeskInteraction(tag: String) = compositeDisposable.add(
        createZendeskInteractionUseCase
            .executeMessage(tag, contactSupportTextLiveData.value ?: "")
            .doOnSubscribe { zendeskResultLiveData.setLoading() }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { zendeskResultLiveData.setSuccess(it) },
                { zendeskResultLiveData.setError(it.message) }
            )
    )

    fun getAllZendeskInteractions() = compositeDisposable.add(
        getAllZendeskInteractionsUseCase
            .execute()
            .doOnSubscribe { zendeskInteractionsLiveData.setLoading() }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { zendeskInteractionsLiveData.setSuccess(it) },
                { zendeskInteractionsLiveData.setError(it.message) }
            )
    )

    fun updateContactSupportText(newText: String) {
        // postValue lets callers use any thread, but the value is only set later on the main
        // thread, so an immediate read may still see the old draft.
        contactSupportTextLiveData.postValue(newText)
    }

    override fun onCleared() {
        // Disposing cancels in-flight requests so their callbacks stop updating LiveData after the
        // screen is gone.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }
}
