/*
 * Runs the help menu query and the unread-count query on the io scheduler and writes Loading, then
 * Success or Error, into two MutableLiveData fields the fragment observes. Each call adds a new
 * subscription to the shared composite rather than replacing an earlier one. Results are set from
 * the io thread, since no observeOn follows.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.helpmenu

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.usecase.GetAllZendeskInteractionsUseCase
import com.teldaria.bluecrew.domain.usecase.GetHelpMenuItemsUseCase
import com.teldaria.bluecrew.domain.usecase.GetUpdatesForDeviceUseCase
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.ui.screens.help.items.HelpMenuItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Loads the help menu and counts the support conversations with updates the user has not seen;
 * every subscription goes through compositeDisposable and ends in onCleared.
 */
class HelpMenuFragmentViewModel @Inject constructor(
    private val getHelpItemsUseCase: GetHelpMenuItemsUseCase,
    private val getAllZendeskInteractionsUseCase: GetAllZendeskInteractionsUseCase,
    private val getUpdatesForDeviceUseCase: GetUpdatesForDeviceUseCase
) : ViewModel() {

    /**
     * Once disposed in onCleared, any subscription added later is disposed at once.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * The fragment reads state and data from these Resource values.
     */
    val helpMenuItemsLiveData = MutableLiveData<Resource<List<HelpMenuItem>>>()
    val unreadConversationsLiveData = MutableLiveData<Resource<Int>>()

    /**
     * Returns the Boolean from CompositeDisposable.add, not the Disposable; the fragment ignores
     * it.
     */
    fun getHelpMenuItems() = compositeDisposable.add(
        getHelpItemsUseCase.execute()
            .doOnSubscribe { helpMenuItemsLiveData.setLoading() }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { items -> helpMenuItemsLiveData.setSuccess(items) },
                { t -> helpMenuItemsLiveData.setError(t.message) }
            )
    )

    /**
     * Loads every request, then the device's request updates, and publishes how many of the
     * requests are unread.
     */
    fun getUnreadConversationsCount() = compositeDisposable.add(
        getAllZendeskInteractionsUseCase.execute()
            .flatMap { requests ->
                getUpdatesForDeviceUseCase.execute().map { updates ->
                    requests.count { updates.isRequestUnread(it.id) }
                }
            }
            .doOnSubscribe { unreadConversationsLiveData.setLoading() }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { count -> unreadConversationsLiveData.setSuccess(count) },
                { t -> unreadConversationsLiveData.setError(t.message) }
            )
    )

    /**
     * Disposing cancels any query still running, so no result is written after the view model is
     * cleared.
     */
    override fun onCleared() {
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }
}
