/*
 * Loads adjustment reasons through GetAdjustmentReasonsUseCase and publishes progress as Resource
 * values on reasonList. getAdjustmentReasons marks loading on subscription, runs the work on the
 * io scheduler, and then writes either the result or the error message. Each subscription is held
 * in compositeDisposable and dropped in onCleared.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.usecase.GetAdjustmentReasonsUseCase
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.items.AdjustmentReasonItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AdjustmentReasonsViewModel @Inject constructor(
    private val getAdjustmentReasonsUseCase: GetAdjustmentReasonsUseCase
) : ViewModel() {

    val reasonList = MutableLiveData<Resource<List<AdjustmentReasonItem>>>()
    private val compositeDisposable = CompositeDisposable()

    /**
     * Returns whether the subscription was added. Each call starts a separate request, with no
     * check for one already running.
     */
    fun getAdjustmentReasons() = compositeDisposable.add(
        getAdjustmentReasonsUseCase.execute()
            .doOnSubscribe { reasonList.setLoading() }
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    reasonList.setSuccess(it)
                },
                {
                    // Only the message is kept, and it can be null for a throwable that has none.
                    reasonList.setError(it.message)
                }
            )
    )

    override fun onCleared() {
        // Disposing cancels any running request, so its callbacks stop writing to reasonList once
        // the view model is cleared.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }
}
