/*
 * Fetches paychecks through GetPaychecksUseCase on the io scheduler and publishes LOADING, SUCCESS
 * or ERROR Resources into paycheckListData, which the activity observes. Subscriptions are
 * collected in a CompositeDisposable and released in onCleared.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.selectpaycheck

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.models.PaycheckDomainModel
import com.teldaria.bluecrew.domain.usecase.GetPaychecksUseCase
import com.teldaria.bluecrew.state.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SelectPaycheckViewModel @Inject constructor(
    private val getPaychecksUseCase: GetPaychecksUseCase
) : ViewModel() {

    val paycheckListData: MutableLiveData<Resource<List<PaycheckDomainModel>>> = MutableLiveData()
    private val compositeDisposable = CompositeDisposable()

    fun getPaychecks() = compositeDisposable.add(
        getPaychecksUseCase.execute()
            .doOnSubscribe {
                paycheckListData.setLoading()
            }
            .subscribeOn(Schedulers.io())
            .subscribe({
                paycheckListData.setSuccess(it)
            }, {
                // The message may be null, and the activity then shows its fallback text.
                paycheckListData.setError(it.message)
            })
    )

    override fun onCleared() {
        // Disposing cancels any fetch still running, so no state is set after the view model is
        // cleared.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }
}
