/*
 * Drives a job pre-accept screen by loading a cached job and its reviews together, posting them as
 * Resource states through preAcceptLiveData, and then patching that model with a fresh job or
 * reloaded reviews. Accepting reports through jobAcceptLiveData, and a waitlist outcome chains a
 * second request that posts the appeal text before success is shown. accept reads the job from
 * preAcceptLiveData, so getJobDetails must have succeeded first or accept does nothing. Every
 * subscription goes into one CompositeDisposable that onCleared disposes.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.SplitManager
import com.teldaria.bluecrew.domain.extensions.log
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.extensions.isNetworkIssue
import com.teldaria.bluecrew.domain.models.JobAcceptModel
import com.teldaria.bluecrew.domain.models.JobReviewItem
import com.teldaria.bluecrew.domain.models.PreAcceptModel
import com.teldaria.bluecrew.domain.models.toStateWithMapInitObj
import com.teldaria.bluecrew.domain.models.toStateWithReviews
import com.teldaria.bluecrew.domain.models.toStateWithUpdatedJob
import com.teldaria.bluecrew.domain.usecase.AcceptJobUseCase
import com.teldaria.bluecrew.domain.usecase.GetJobCacheUseCase
import com.teldaria.bluecrew.domain.usecase.GetJobUseCase
import com.teldaria.bluecrew.domain.usecase.GetReviewsForJobUseCase
import com.teldaria.bluecrew.domain.usecase.PostApplicationAppealUseCase
import com.teldaria.bluecrew.domain.usecase.RateJobReviewUseCase
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.ui.base.extensions.disposeBy
import com.teldaria.bluecrew.ui.base.models.MapInitObject
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class PreAcceptViewModel @Inject constructor(
    private val getJobCacheUseCase: GetJobCacheUseCase,
    private val getJobUseCase: GetJobUseCase,
    private val getReviewsForJobUseCase: GetReviewsForJobUseCase,
    private val rateJobReviewUseCase: RateJobReviewUseCase,
    private val acceptJobUseCase: AcceptJobUseCase,
    private val appealUseCase: PostApplicationAppealUseCase,
) : ViewModel() {

    /**
     * isApplication is copied from the loaded job on each successful getJobDetails.
     */
    var isApplication = false
    var isJobFilled = false

    companion object {
        /**
         * GENERAL_ERROR is posted in place of the throwable's message whenever the failure counts
         * as a network issue; any other failure posts its own message.
         */
        const val GENERAL_ERROR = "general_error"
        const val INTERNAL_ERROR = "internal_error"
    }

    /**
     * preAcceptLiveData carries the screen model, and jobAcceptLiveData carries only the accept
     * and appeal outcome.
     */
    var preAcceptLiveData = MutableLiveData<Resource<PreAcceptModel>>()
    var jobAcceptLiveData = MutableLiveData<Resource<JobAcceptModel>>()
    private val compositeDisposable = CompositeDisposable()


    fun accept(appeal: String, user: User) {
        // If no model has loaded yet, the safe call skips the request entirely and no loading
        // state is posted.
        preAcceptLiveData.value?.data?.job?.let { job ->
            compositeDisposable.add(
                acceptJobUseCase.execute(job.externalId)
                    .doOnSubscribe { jobAcceptLiveData.setLoading() }
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // A waitlist result is not reported here, so the observer sees loading
                        // again and then whatever submitAppeal posts; every other result string is
                        // passed straight to generateFields.
                        if (it == "ADDED_TO_WAITLIST") {
                            submitAppeal(job.externalId, appeal, user)
                        } else {
                            jobAcceptLiveData.setSuccess(JobAcceptModel.generateFields(it, appeal, user))
                        }
                    },
                        {
                            jobAcceptLiveData.setError(it.message)
                        }
                    ))
        }
    }

    /**
     * Single.zip emits only after all three sources succeed, and it fails as soon as either use
     * case fails, so job and reviews are never combined partially.
     */
    fun combineJobDetailsWithReviews(
        jobId: String,
        companyId: String,
        user: User
    ): Single<PreAcceptModel> {

        val jobObs = getJobCacheUseCase.execute(jobId)
        val reviewObs = getReviewsForJobUseCase.execute(jobId, companyId)
        val userSingle = Single.just(user)

        return Single.zip(jobObs, reviewObs, userSingle, Function3<Job?, List<JobReviewItem>?, User, PreAcceptModel> { job, reviews, currentuser ->
            PreAcceptModel.fromResult(job, reviews, currentuser)
        })
    }

    fun getJobDetails(
        jobId: String,
        companyId: String,
        user: User,
        width: Int,
        height: Int
    ) {
        // Loading is posted on subscribe, and on success the model gets a MapInitObject built from
        // the job's coordinates and the given width and height.
        compositeDisposable.add(
            combineJobDetailsWithReviews(jobId, companyId, user)
                .subscribeOn(Schedulers.io())
                .observeOnMain()
                .doOnSubscribe {
                    preAcceptLiveData.setLoading()
                }
                .subscribe({
                    isApplication = it.job.isApplication
                    val mapInitObject = MapInitObject(it.job.address.coordinates, width, height)
                    val model = it.toStateWithMapInitObj(mapInitObject)
                    preAcceptLiveData.setSuccess(model)
                    // With the reskin flag on, a fresh job fetch runs after the cached one is
                    // shown and replaces it in the model when it arrives.
                    if (SplitManager.isBrowseJobsReskinEnabled) {
                        getUpdatedJob(jobId)
                    }
                }, {
                    log(it.message.toString())
                    if (it.isNetworkIssue()) {
                        preAcceptLiveData.setError(GENERAL_ERROR)
                    } else {
                        preAcceptLiveData.setError(it.message)
                    }
                })
        )
    }

    /**
     * Reviews are merged into the current model; if none has loaded yet the result is dropped,
     * while a failure replaces the whole screen state with an error.
     */
    fun getReviewsForJob(jobId: String, companyId: String) {
        getReviewsForJobUseCase.execute(jobId, companyId)
            .subscribeOn(Schedulers.io())
            .observeOnMain()
            .doOnSubscribe {
            }
            .subscribe({ reviews ->
                val data = preAcceptLiveData.value?.data

                data?.let {
                    val model = it.toStateWithReviews(reviews)
                    preAcceptLiveData.setSuccess(model)
                }
            }, {
                log(it.message.toString())
                if (it.isNetworkIssue()) {
                    preAcceptLiveData.setError(GENERAL_ERROR)
                } else {
                    preAcceptLiveData.setError(it.message)
                }
            }).disposeBy(compositeDisposable)
    }

    /**
     * Failures are ignored and a null job is skipped, so a failed refresh leaves the cached job on
     * screen.
     */
    fun getUpdatedJob(jobId: String) {
        compositeDisposable.add(getJobUseCase.execute(jobId)
            .subscribeOn(Schedulers.io())
            .observeOnMain()
            .doOnSubscribe { }
            .subscribe({ updatedJob ->
                val currentPreAccept = preAcceptLiveData.value?.data
                if (currentPreAccept != null && updatedJob != null) {
                    val model = currentPreAccept.toStateWithUpdatedJob(updatedJob)
                    preAcceptLiveData.setSuccess(model)
                }
            }, { }))
    }

    /**
     * After a successful rating the reviews are fetched again to show the new state, while a
     * failure is only logged and changes no LiveData.
     */
    fun rateReview(jobId: String, companyId: String, reviewToRate: JobReviewItem, rating: Int) {
        rateJobReviewUseCase.execute(reviewToRate.reviewId, rating)
            .doOnSubscribe { }
            .subscribeOn(Schedulers.io())
            .subscribe({
                getReviewsForJob(jobId, companyId)
            }, {
                log(it.message.toString())
            }).disposeBy(compositeDisposable)
    }

    fun submitAppeal(jobId: String, appeal: String, user: User) {
        compositeDisposable.add(
            appealUseCase.execute(jobId, appeal)
                .subscribeOn(Schedulers.io())
                .doOnSubscribe { jobAcceptLiveData.setLoading() }
                .subscribe({
                    // The result is fixed to the waitlist value because this path only runs after
                    // accept returned it, so generateFields builds the same outcome accept would
                    // have.
                    val result = "ADDED_TO_WAITLIST"
                    jobAcceptLiveData.setSuccess(JobAcceptModel.generateFields(result, appeal, user))
                },
                    {
                        jobAcceptLiveData.setError(it.message)
                    }
                ))
    }

    override fun onCleared() {
        // Disposing cancels any accept, appeal, load or rating request still running.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }
}
