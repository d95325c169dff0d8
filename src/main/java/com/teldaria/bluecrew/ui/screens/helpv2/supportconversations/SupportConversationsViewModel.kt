package com.teldaria.bluecrew.ui.screens.helpv2.supportconversations

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.models.SupportConversationModel
import com.teldaria.bluecrew.domain.usecase.GetAllZendeskInteractionsUseCase
import com.teldaria.bluecrew.domain.usecase.GetUpdatesForDeviceUseCase
import com.teldaria.bluecrew.state.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import zendesk.support.RequestUpdates

class SupportConversationsViewModel @Inject constructor(
    private val getAllZendeskInteractionsUseCase: GetAllZendeskInteractionsUseCase,
    private val getUpdatesForDeviceUseCase: GetUpdatesForDeviceUseCase
) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    val conversationListData = MutableLiveData<Resource<List<SupportConversationModel>>>()

    /**
     * Loads conversations, then chains the unread lookup, so success is only published once both
     * finish. A refresh skips the loading state so the current list stays on screen.
     */
    fun getConversationList(isRefresh: Boolean) =
        compositeDisposable.add(
            getAllZendeskInteractionsUseCase.getConversations()
                .doOnSubscribe { if (!isRefresh) conversationListData.setLoading() }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { data ->
                        getUpdatesForDevice(isRefresh, data)
                    },
                    { t -> conversationListData.setError(t.message) }
                )
        )

    /**
     * Sets each model's unread flag in place from the device's request updates, then publishes
     * that same list. A failure in either request publishes the throwable's message, which may be
     * null.
     */
    fun getUpdatesForDevice(isRefresh: Boolean, conversationList: List<SupportConversationModel>) =
        compositeDisposable.add(
            getUpdatesForDeviceUseCase.execute()
                .doOnSubscribe { if (!isRefresh) conversationListData.setLoading() }
                .subscribeOn(Schedulers.io())
                .subscribe(
                    { updates: RequestUpdates ->
                        conversationList.forEach {
                            it.updateUnread(updates.isRequestUnread(it.id))
                        }
                        conversationListData.setSuccess(conversationList)
                    },
                    { t -> conversationListData.setError(t.message) }
                )
        )

    override fun onCleared() {
        // Disposing stops both chained requests, so no result is posted after the model is
        // cleared.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }
}
