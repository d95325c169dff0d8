/*
 * Loads every job through GetAllJobsUseCase on the io scheduler and reduces the result to past or
 * future shifts. It publishes loading, success or error states through jobListData. Each
 * subscription is held in compositeDisposable until onCleared disposes it.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.selectshifts

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.models.JobWorkshiftDomainModel
import com.teldaria.bluecrew.domain.usecase.GetAllJobsUseCase
import com.teldaria.bluecrew.state.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class SelectShiftsViewModel @Inject constructor(
        private val getAllJobsUseCase: GetAllJobsUseCase
) : ViewModel() {
    val jobListData = MutableLiveData<Resource<List<JobWorkshiftDomainModel>>>()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Each call adds a new subscription without cancelling earlier ones. The Boolean result from
     * add is what this returns.
     */
    fun getShifts(shiftTimeType: SelectShiftsActivity.ShiftsType) =
        compositeDisposable.add(
            getAllJobsUseCase.execute().doOnSubscribe {
                jobListData.setLoading()
            }
                .subscribeOn(Schedulers.io())
                .subscribe({ jobs ->
                    when (shiftTimeType) {
                        // The filter applied to the job list is chosen by the argument, and both
                        // enum values are covered.
                        SelectShiftsActivity.ShiftsType.PAST_SHIFTS -> jobListData.setSuccess(JobWorkshiftDomainModel.getPastShiftsFromJobList(jobs))
                        SelectShiftsActivity.ShiftsType.FUTURE_SHIFTS -> jobListData.setSuccess(JobWorkshiftDomainModel.getFutureShiftsFromJobList(jobs))
                    }
                }, { e ->
                    jobListData.setError(e.message)
                })
        )

    override fun onCleared() {
        // Disposing stops pending requests from writing to jobListData after the view model is
        // cleared.
        if (!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }

}
