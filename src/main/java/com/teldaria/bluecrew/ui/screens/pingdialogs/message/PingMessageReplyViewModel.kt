/*
 * Holds the send steps for a ping dialog that can both reply to a conversation and answer a ping.
 * Each call builds an Rx chain that subscribes on the io scheduler, observes on the main thread,
 * and exposes its outcome through LiveData. pingReplyState moves through loading, success and
 * error as a Resource. pingRespondNotNow receives a string on success and on failure alike. Every
 * subscription is kept in compositeDisposable so onCleared can cancel it.
 */
package com.teldaria.bluecrew.ui.screens.pingdialogs.message

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldaria.bluecrew.data.enums.PingResponseType
import com.teldaria.bluecrew.data.enums.TransportType
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.models.Ping
import com.teldaria.bluecrew.domain.usecase.PingConversationReplyUseCase
import com.teldaria.bluecrew.domain.usecase.PingRespondUseCase
import com.teldaria.bluecrew.state.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PingMessageReplyViewModel @Inject constructor(
    private val pingConversationReplyUseCase: PingConversationReplyUseCase,
    private val pingRespondUseCase: PingRespondUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val pingReplyState = MutableLiveData<Resource<String>>()
    val pingRespondNotNow = MutableLiveData<String>()

    fun replyToPingConversation(ping: Ping) {
        // Loading is set when the subscription starts, so observers see it before either success
        // or error.
        val single = pingConversationReplyUseCase.execute(ping)
            .doOnSubscribe { pingReplyState.setLoading() }
            .subscribeOn(Schedulers.io())

        compositeDisposable.add(
            single.observeOnMain()
                .subscribe(
                    { pingReplyState.setSuccess(it.requestId) },
                    { pingReplyState.setError(it.message) }
                )
        )
    }

    fun respondToPing(
        ping: Ping,
        loc: Location?,
        responseType: PingResponseType,
        transportType: TransportType? = null
    ) {
        // Same flow as PingMessageViewModel.respondToPing, except that success and failure text
        // both go to pingRespondNotNow.
        val completable = pingRespondUseCase.execute(ping, loc, responseType, transportType)
            .doOnSubscribe { }
            .subscribeOn(Schedulers.io())

        compositeDisposable.add(
            completable.observeOnMain()
                .subscribe(
                    {
                        if (responseType == PingResponseType.POSITIVE) {
                            // A POSITIVE answer posts the Ping's confirmResponse; any other
                            // response type posts rejectResponse.
                            pingRespondNotNow.postValue(ping.confirmResponse)

                        } else {
                            pingRespondNotNow.postValue(ping.rejectResponse)
                        }
                    },
                    { pingRespondNotNow.postValue(it.message) }
                )
        )
    }

    override fun onCleared() {
        // Disposing cancels pending calls, so their callbacks cannot post to LiveData after the
        // view model is gone.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }
}
