/*
 * Loads rejection reasons and submits a job rejection through two use cases, publishing each as a
 * Resource on its own LiveData that the fragment observes. All subscriptions share one
 * CompositeDisposable, which onCleared disposes.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2.rejection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.usecase.GetJobRejectionReasonsUseCase
import com.teldaria.bluecrew.domain.usecase.RejectJobUseCase
import com.teldaria.bluecrew.state.Resource

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class RejectJobViewModel @Inject constructor(
    private val rejectJobUseCase: RejectJobUseCase,
    private val getRejectionReasonsUseCase: GetJobRejectionReasonsUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    var rejectionReasonsModel = MutableLiveData<Resource<List<String>>>()
    var rejectJobModel = MutableLiveData<Resource<String>>()

    /**
     * Loading is set when the subscription starts; success or error then replaces it with the
     * emitted list or an error state.
     */
    fun getRejectionReasons() {
        // subscribeOn moves the subscription, and so the doOnSubscribe callback above it, onto the
        // io scheduler; no observeOn is applied here.
        compositeDisposable.add(getRejectionReasonsUseCase.execute()
            .doOnSubscribe { rejectionReasonsModel.setLoading<List<String>>() }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { rejectionReasonsModel.setSuccess(it) },
                { rejectionReasonsModel.setError<List<String>>() }
            )
        )
    }

    /**
     * Each call adds another subscription; repeated calls each update rejectJobModel in the order
     * they finish.
     */
    fun rejectJob(jobId: String, reason: String) {
        compositeDisposable.add(rejectJobUseCase.execute(jobId, reason)
            .doOnSubscribe { rejectJobModel.setLoading<String>() }
            .subscribeOn(Schedulers.io())
            .subscribe(
                { rejectJobModel.setSuccess(it) },
                { rejectJobModel.setError<String>() }
            )
        )
    }

    override fun onCleared() {
        // Disposing stops pending requests, so no result is written after the view model is
        // cleared.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }

        super.onCleared()
    }
}
