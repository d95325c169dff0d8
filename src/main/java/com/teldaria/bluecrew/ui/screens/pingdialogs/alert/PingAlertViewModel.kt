/*
 * Sends a user's answer to a ping through PingRespondUseCase on an IO thread and reports the
 * outcome through two LiveData fields. On success the ping's confirm or reject text is posted, and
 * on failure the error message is posted. Every request's subscription goes into one
 * CompositeDisposable, which is disposed when the view model is cleared.
 */
package com.teldaria.bluecrew.ui.screens.pingdialogs.alert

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

class PingAlertViewModel @Inject constructor(
    private val pingRespondUseCase: PingRespondUseCase
): ViewModel(){
    /**
     * Holds confirmResponse after a POSITIVE answer and rejectResponse after any other type.
     */
    val pingRespondComplete = MutableLiveData<String>()
    val pingRespondError = MutableLiveData<String>()

    //Init disposable
    private val compositeDisposable = CompositeDisposable()

    /**
     * Each call adds a separate subscription, so pressing a button twice sends two requests.
     */
    fun respondToPing(ping: Ping, loc: Location?, responseType: PingResponseType, transportType: TransportType? = null){
        compositeDisposable.add(
            pingRespondUseCase.execute(ping, loc, responseType, transportType)
                .doOnSubscribe {

                }
                .subscribeOn(Schedulers.io())
                .observeOnMain()
                .subscribe({
                    // NEGATIVE, and any type other than POSITIVE, falls through to the reject
                    // text.
                    if(responseType == PingResponseType.POSITIVE) {
                        pingRespondComplete.postValue(ping.confirmResponse)
                    } else {
                        pingRespondComplete.postValue(ping.rejectResponse)
                    }
                }, { e ->
                        pingRespondError.postValue(e.message)
                })
        )
    }

    override fun onCleared() {
        // Disposing cancels any request still running; anything added afterwards would be disposed
        // at once by RxJava.
        if(!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
        super.onCleared()
    }
}
