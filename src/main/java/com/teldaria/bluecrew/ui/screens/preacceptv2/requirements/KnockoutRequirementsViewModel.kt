/*
 * Loads a cached job, then turns its requirement strings into unchecked RequirementItem entries
 * and tracks their checked state. getJob reports progress through jobModel and, on success, chains
 * getAcceptRequirements, whose result lands in requirementsModel. updateKnockoutRequirements edits
 * that stored list in place. All subscriptions share compositeDisposable, which is cleared in
 * onCleared.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2.requirements

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.domain.extensions.log
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.models.AcceptRequirementsModel
import com.teldaria.bluecrew.domain.usecase.AcceptRequirementsUseCase
import com.teldaria.bluecrew.domain.usecase.GetJobCacheUseCase
import com.teldaria.bluecrew.state.Resource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class KnockoutRequirementsViewModel @Inject constructor(
    private val getJobCacheUseCase: GetJobCacheUseCase,
    private val acceptRequirementsUseCase: AcceptRequirementsUseCase
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    var jobModel: MutableLiveData<Resource<Job>> = MutableLiveData()
    var requirementsModel: MutableLiveData<AcceptRequirementsModel> = MutableLiveData()

    fun getJob(jobId: String, userIsOnInterview: Boolean) {
        compositeDisposable.add(
            getJobCacheUseCase.execute(jobId)
                .doOnSubscribe { jobModel.setLoading() }
                .subscribeOn(Schedulers.io())
                .observeOnMain()
                .subscribe({ job ->
                    jobModel.setSuccess(job)
                    // The requirements lookup starts only after the job arrives, using the job's
                    // own requirement strings and the interview flag passed to getJob.
                    getAcceptRequirements(userIsOnInterview, job.requirements)
                }, { jobModel.setError() })
        )
    }

    /**
     * This chain has no observeOn, so its result arrives on an io thread and is published with
     * postValue rather than setValue.
     */
    private fun getAcceptRequirements(userIsOnInterview: Boolean, requirements: List<String>) {
        compositeDisposable.add(
            acceptRequirementsUseCase.execute(
                userIsOnInterview,
                requirements
            )
                .subscribeOn(Schedulers.io())
                .map {
                    // Every requirement starts unchecked, in the order the use case returns them;
                    // two strings give two items, both with isChecked false.
                    val list: MutableList<RequirementItem> = mutableListOf()
                    it.forEach { requirement ->
                        list.add(RequirementItem(requirement, false))
                    }
                    AcceptRequirementsModel(list)
                }
                .subscribe({ model ->
                    requirementsModel.postValue(model)
                }, { e -> log(e.message.toString()) })
        )
    }

    fun updateKnockoutRequirements(itemToUpdate: RequirementItem) {
        // Matches by title, so with duplicate titles only the first match changes. The list is
        // changed in place and then reposted inside a new AcceptRequirementsModel so observers are
        // notified.
        val requirements = requirementsModel.value?.requirementsList?.apply {
            find { requirementItem -> requirementItem.title == itemToUpdate.title }?.isChecked =
                itemToUpdate.isChecked
        }
        requirementsModel.postValue(AcceptRequirementsModel(requirements as List<RequirementItem>))
    }

    override fun onCleared() {
        // Disposes every subscription, so no callback posts to the LiveData after the view model
        // is gone.
        compositeDisposable.clear()
        super.onCleared()
    }
}
