/*
 * Holds the browse-jobs screen state as a Resource in LiveData, fed by two RxJava streams that run
 * on the io scheduler and deliver on the main thread. observeJobs keeps a long-lived subscription
 * that turns each emission into a success state, while getJobs starts a fetch for a user.
 * sortJobsBy re-sorts the current data and republishes it. All subscriptions share one
 * CompositeDisposable, which is disposed by cancelAll or when the ViewModel is cleared.
 */
package com.teldaria.bluecrew.ui.screens.browsejobs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.models.BrowseJobsDomainModel
import com.teldaria.bluecrew.domain.models.sortJobList
import com.teldaria.bluecrew.domain.usecase.GetBrowseJobsUseCase
import com.teldaria.bluecrew.domain.usecase.ObserveBrowseJobsUseCase
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.ui.base.extensions.disposeBy
import com.teldaria.bluecrew.ui.screens.browsejobs.sort.SortItem
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class BrowseJobsViewModel @Inject constructor(private val getBrowseJobsUseCase: GetBrowseJobsUseCase,
                                              private val observeBrowseJobsUseCase: ObserveBrowseJobsUseCase) : ViewModel() {

    companion object {
        const val GENERAL_ERROR = "general_error"
        const val INTERNAL_ERROR = "internal_error"
    }

    /**
     * Observed by the screen; each value wraps the domain model in a loading, success or error
     * state set through the extension helpers.
     */
    var browseJobsModel: MutableLiveData<Resource<BrowseJobsDomainModel>> = MutableLiveData()

    private val compositeDisposable = CompositeDisposable()

    fun observeJobs() {
        compositeDisposable.add(
            observeBrowseJobsUseCase.execute()
                .doOnSubscribe { browseJobsModel.setLoading() }
                .subscribeOn(Schedulers.io())
                .observeOnMain()
                .subscribe({
                    // When data already exists, copy replaces its first constructor property with
                    // the new emission and keeps the rest, such as the chosen sort. On the first
                    // emission, a new model is built from the emission alone.
                    val setJobsDomainModel = browseJobsModel.value?.data?.copy(it) ?: BrowseJobsDomainModel(it)
                    browseJobsModel.setSuccess(setJobsDomainModel)
                }, {
                    browseJobsModel.setError()
                }).disposeBy(compositeDisposable)
        )
    }

    /**
     * Results are dropped here and an error sets the error state. On success, only observeJobs
     * moves the model out of the loading state that this call sets.
     */
    fun getJobs(userId: String) {
        compositeDisposable.add(
            getBrowseJobsUseCase.execute(userId)
                .doOnSubscribe { browseJobsModel.setLoading() }
                .subscribeOn(Schedulers.io())
                .observeOnMain()
                .subscribe({}, {
                    browseJobsModel.setError()
                })
                .disposeBy(compositeDisposable)
        )
    }

    /**
     * Does nothing until some data has loaded. The model is mutated in place by sortJobsBy, then
     * the result of sortJobList is posted as a new success value so observers rebuild.
     */
    fun sortJobsBy(sortType: SortItem.SortType) {
        browseJobsModel.value?.data?.let {
            it.sortJobsBy(sortType)
            val jobsList = it.sortJobList(it.sortedJobsList, sortType)
            browseJobsModel.setSuccess(jobsList)
        }
    }

    fun cancelAll() {
        // A disposed CompositeDisposable disposes anything added to it later right away, so after
        // this call observeJobs and getJobs no longer deliver results on this instance.
        compositeDisposable.dispose()
    }

    override fun onCleared() {
        // Skips the dispose when cancelAll has already run.
        if(!compositeDisposable.isDisposed) compositeDisposable.dispose()
        super.onCleared()
    }
}
