/*
 * Sends the user's answer to a Ping through PingRespondUseCase and reports the result. The work
 * subscribes on the io scheduler and delivers on the main thread. Success and failure go to
 * separate LiveData, which PingMessageDialogFragment observes in order to dismiss itself.
 */
package com.teldaria.bluecrew.ui.screens.pingdialogs.message

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldaria.bluecrew.data.enums.PingResponseType
import com.teldaria.bluecrew.data.enums.TransportType
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.domain.models.Ping
import com.teldaria.bluecrew.domain.usecase.PingRespondUseCase
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PingMessageViewModel @Inject constructor(
    private val pingRespondUseCase: PingRespondUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    val pingRespondComplete = MutableLiveData<String>()
    val pingRespondError = MutableLiveData<String>()


    fun respondToPing(
        ping: Ping,
        loc: Location?,
        responseType: PingResponseType,
        transportType: TransportType? = null
    ) {
        val completable = pingRespondUseCase.execute(ping, loc, responseType, transportType)
            .doOnSubscribe { }
            .subscribeOn(Schedulers.io())

        // Keeping the subscription lets onCleared cancel a pending response when the view model is
        // cleared.
        compositeDisposable.add(
            completable.observeOnMain()
                .subscribe(
                    {
                        // For example, a NEGATIVE answer posts ping.rejectResponse; only POSITIVE
                        // selects confirmResponse.
                        if (responseType == PingResponseType.POSITIVE) {
                            pingRespondComplete.postValue(ping.confirmResponse)

                        } else {
                            pingRespondComplete.postValue(ping.rejectResponse)
                        }
                    },
                    { pingRespondError.postValue(it.message) }
                )
        )
    }

    override fun onCleared() {
        // The isDisposed check skips a second dispose if onCleared runs again.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }
}
