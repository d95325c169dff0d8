/*
 * Drives the screen shown after a job is accepted: it loads a shift's timestamps, the cached job
 * and its reviews, and posts a combined PostAcceptModel, with loading, success and error states,
 * to postAcceptLiveData. getPostAcceptModel is the entry point and stores the user, shift and
 * screen sizes. It then runs getJob, which stores the job and starts observeTimestamps, and that
 * method builds a model each time the timestamps or reviews change. clock, terminalClock and
 * leavePosition read that stored state, so they only carry real ids and coordinates once
 * getPostAcceptModel and getJob have succeeded. Every subscription goes into one
 * CompositeDisposable, which onCleared disposes.
 */
package com.teldaria.bluecrew.ui.screens.postacceptv2

import android.location.Location

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.data.models.Review
import com.teldaria.bluecrew.data.models.Timesheet
import com.teldaria.bluecrew.data.models.Timestamp
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.exceptions.NetworkException
import com.teldaria.bluecrew.domain.extensions.isNetworkIssue
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.log
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.models.PostAcceptModel
import com.teldaria.bluecrew.domain.models.toStateValueIsRemoved
import com.teldaria.bluecrew.domain.services.Gps
import com.teldaria.bluecrew.domain.usecase.CancelJobUseCase
import com.teldaria.bluecrew.domain.usecase.ClockDataUseCase
import com.teldaria.bluecrew.domain.usecase.ClockOfflineUseCase
import com.teldaria.bluecrew.domain.usecase.GetJobCacheUseCase
import com.teldaria.bluecrew.domain.usecase.GetReviewsForJobUseCase
import com.teldaria.bluecrew.domain.usecase.GetScheduledJobsUseCase
import com.teldaria.bluecrew.domain.usecase.GetTimestampsUseCase
import com.teldaria.bluecrew.domain.usecase.ObserveReviewsForJobUseCase
import com.teldaria.bluecrew.domain.usecase.ObserveShiftTimestampsUseCase
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.ui.base.extensions.disposeBy
import com.teldaria.bluecrew.ui.base.extensions.getLocation
import com.teldaria.bluecrew.ui.base.models.MapInitObject
import com.teldaria.bluecrew.ui.screens.reviews.ReviewsMapper

import io.reactivex.Flowable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

import java.util.Date

import javax.inject.Inject

/**
 * The view model holds mutable screen state in public vars and in private job and location fields,
 * and every use case result comes back on the main thread through observeOnMain.
 */
class PostAcceptViewModel @Inject constructor(
    private val getJobCacheUseCase: GetJobCacheUseCase,
    private val cancelJobUseCase: CancelJobUseCase,
    private val getTimestampsUseCase: GetTimestampsUseCase,
    private val observeShiftTimestampsUseCase: ObserveShiftTimestampsUseCase,
    private val clockDataUseCase: ClockDataUseCase,
    private val getScheduledJobsUseCase: GetScheduledJobsUseCase,
    private val getReviewsForJobUseCase: GetReviewsForJobUseCase,
    private val observeReviewsForJobUseCase: ObserveReviewsForJobUseCase,
    private val clockOfflineUseCase: ClockOfflineUseCase
) : ViewModel() {

    /**
     * Set by getPostAcceptModel; while null, observeTimestamps yields no model and refreshJob does
     * nothing.
     */
    var user: User? = null
    /**
     * Set to true only after a successful online clock-out; nothing in this class sets it back to
     * false.
     */
    var isClockedOut: Boolean = false
    /**
     * Copied into each model's MapInitObject together with mapHeight.
     */
    var screenWidth = 0
    var mapHeight = 0
    /**
     * Set by terminalClock and never cleared here, so later clocks keep sending it; a timesheet
     * sends -1 while it is null.
     */
    var terminalCode: Int? = null

    var postAcceptLiveData: MutableLiveData<Resource<PostAcceptModel>> = MutableLiveData()
    private var job: Job? = null
    private var location: Location? = null

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Stays -1 until getPostAcceptModel supplies the real shift.
     */
    var shift = -1
    /**
     * Passed unchanged as requiredShiftForDayOff; nothing in this class changes it.
     */
    var minShiftsForDayOff = 999

    // Each reload observes the shift's timestamps again; the previous observation is dropped so that it cannot post an older model.
    private var timestampsDisposable: Disposable? = null

    /**
     * Each timestamps emission is switched to a new combineLatest, so a newer timestamps list
     * cancels the review observation that belonged to the older one. The job is read from the
     * field when each emission arrives, and reviews are observed by the job's externalId, or by an
     * empty id if no job is stored.
     */
    fun observeTimestamps(jobId: String, shiftId: Int) {
        // CompositeDisposable.remove also disposes the removed subscription, so the old stream
        // stops before the new one is added.
        timestampsDisposable?.let { compositeDisposable.remove(it) }
        compositeDisposable.add(
            observeShiftTimestampsUseCase.execute(jobId, shiftId)
                .subscribeOn(Schedulers.io())
                .observeOnMain()
                .switchMap { timestamps ->
                    Flowable.combineLatest(
                        Flowable.just(job),
                        observeReviewsForJobUseCase.execute(job?.externalId ?: ""),
                        Flowable.just(timestamps),
                        Function3 { job: Job?, reviews: List<Review>, ts: List<Timestamp> ->
                            val listOfReviews = ReviewsMapper.toReviewItemsFromResponse(reviews)
                            // Copied to a local so the null check and the later uses see the same
                            // user.
                            val user = this.user
                            if (job != null && user != null) {
                                PostAcceptModel(
                                    job = job,
                                    address = job.address,
                                    description = job.description,
                                    displayAddress = if (!job.isStandby) {
                                        // Standby jobs show only "city, state", for example city
                                        // "Springfield" and state "IL" give "Springfield, IL"; all
                                        // other jobs show the full display address.
                                        job.address.displayAddressFull
                                    } else {
                                        String.format("%s, %s", job.address.city, job.address.state)
                                    },
                                    logo = job.logo.toString(),
                                    jobTitle = job.title,
                                    dressCode = job.dressCode,
                                    requirements = job.requirements,
                                    isTerminalJob = job.isTerminal,
                                    isInterview = job.isInterview,
                                    isApplication = job.isApplication,
                                    isStandby = job.isStandby,
                                    supervisor = job.supervisor,
                                    supervisorNumber = job.supervisorNumber,
                                    user = user,
                                    userIsOnInterview = user.isOnInterview,
                                    shift = this.shift,
                                    requiredShiftForDayOff = minShiftsForDayOff,
                                    ws = job.shifts.first { it.shift == shift },
                                    ts = ts,
                                    reviewsList = listOfReviews,
                                    wage = if (job.isInterview) "" else job.wage,
                                    mapInitObject = MapInitObject(
                                        job.address.coordinates,
                                        screenWidth,
                                        mapHeight
                                    ),
                                    isClockedOut = isClockedOut
                                )
                            } else {
                                null
                            }
                        }
                    )
                }
                .subscribe({
                        // A combined value of null, which happens when job or user is missing, is
                        // posted as a generic error instead of a model.
                        if (it == null) {
                            postAcceptLiveData.setError("Unable to get data")
                        } else {
                            postAcceptLiveData.setSuccess(it)
                        }
                }, {
                    // Errors thrown while building the model land here as well, including the
                    // NoSuchElementException from first when no job shift matches this.shift.
                    postAcceptLiveData.setError(it.message)
                }).also { timestampsDisposable = it }
        )
    }

    /**
     * Only failures have an effect here: they are logged, and the emitted value is ignored.
     */
    fun getReviewsForJob(jobId: String, companyId: String) {
        getReviewsForJobUseCase.execute(jobId, companyId)
            .subscribeOn(Schedulers.io())
            .observeOnMain()
            .subscribe(
                {
                    /** TODO handle not having ratings and review count. **/
                },
                { log(it.message.toString()) }
            )
            .disposeBy(compositeDisposable)
    }

    /**
     * setLoading runs when the subscription starts, before the cached job arrives.
     */
    fun getJob(jobId: String, shiftId: Int, crashlyticsWrapper: CrashlyticsWrapper) {
        compositeDisposable.add(
            getJobCacheUseCase.execute(jobId).doOnSubscribe {
                postAcceptLiveData.setLoading()
            }.subscribeOn(Schedulers.io())
                .observeOnMain()
                .subscribe({ job ->
                    this.job = job
                    // The job field is assigned first because observeTimestamps reads it when it
                    // builds each model.
                    getReviewsForJob(jobId, job.companyId)
                    observeTimestamps(jobId, shiftId)
                }, {
                    // Only reportable failures go to Crashlytics, but every failure is posted as
                    // an error state.
                    if (it.isReportable()) {
                        crashlyticsWrapper.logException(it)
                    }
                    postAcceptLiveData.setError(it.message)
                })
        )
    }

    /**
     * Stores the arguments in fields that clock, refreshJob and observeTimestamps read later, then
     * fetches timestamps for this user and shift.
     */
    fun getPostAcceptModel(
        jobId: String,
        user: User,
        shift: Int,
        screenWidth: Int,
        mapHeight: Int,
        crashlytics: CrashlyticsWrapper
    ) {
        this.shift = shift
        this.user = user
        this.screenWidth = screenWidth
        this.mapHeight = mapHeight
        // When Gps has no current location, the location from the user's address is used for later
        // timesheets.
        this.location = Gps.currentLocation ?: user.address.getLocation()

        compositeDisposable.add(
            getTimestampsUseCase.execute(jobId, shift, user.externalId)
                .subscribeOn(Schedulers.io())
                .observeOnMain()
                .doOnSubscribe {
                    postAcceptLiveData.setLoading()
                }
                .subscribe(
                    {
                        // The fetched timestamps are not used here; a success only moves on to
                        // loading the job.
                        getJob(jobId, shift, crashlytics)
                    },
                    {
                        // Network failures still continue to the job load; any other failure is
                        // logged and posted as an error.
                        log(it.localizedMessage)
                        if (it.isNetworkIssue()) {
                            getJob(jobId, shift, crashlytics)
                        } else {
                            postAcceptLiveData.setError(it.message)
                        }
                    }
                )
        )
    }

    /**
     * Maps the tag to a ClockType; a null tag, or a tag not listed, is sent as LUNCH_END.
     */
    fun clock(clockTag: PostAcceptModel.ClockTag?, isOffline: Boolean, crashlytics: CrashlyticsWrapper) {
        val clockType = when (clockTag) {
            PostAcceptModel.ClockTag.CLOCK_IN -> ClockType.SHIFT_START
            PostAcceptModel.ClockTag.CLOCK_OUT -> ClockType.SHIFT_END
            PostAcceptModel.ClockTag.CLOCK_LUNCH_START -> ClockType.LUNCH_START
            PostAcceptModel.ClockTag.CLOCK_OUT_FROM_LUNCH -> ClockType.LUNCH_END
            else -> ClockType.LUNCH_END
        }
        // Missing state falls back to defaults: without a location, accuracy is 0f, time is 0L and
        // coordinates are 0.0; without a job or user, the ids are empty strings.
        val timesheet = Timesheet(
            accuracy = location?.accuracy ?: 0f,
            date = Date(),
            jobId = job?.externalId ?: "",
            lastUpdateAt = location?.time ?: 0L,
            latitude = location?.latitude ?: 0.0,
            longitude = location?.longitude ?: 0.0,
            shift = this.shift,
            type = clockType,
            userId = user?.externalId ?: "",
            code = terminalCode ?: -1
        )
        // The offline path never calls refreshJob, so neither isClockedOut nor the model changes
        // until a later reload.
        if (isOffline) {
            clockLater(timesheet)
        } else {
            compositeDisposable.add(
                clockDataUseCase.execute(timesheet)
                    .subscribeOn(Schedulers.io())
                    .observeOnMain()
                    .subscribe({
                        // Only CLOCK_OUT flips the flag, and each rebuilt model then carries it.
                        if (clockTag == PostAcceptModel.ClockTag.CLOCK_OUT) {
                            isClockedOut = true
                        }
                        // A successful clock reloads the scheduled jobs and then the whole model.
                        refreshJob(crashlytics)
                    }, {
                        // Only a NetworkException carries its reason to the error state; any other
                        // failure, or a null reason, posts an empty message.
                        postAcceptLiveData.setError(
                            when (it) {
                                is NetworkException -> it.reason ?: ""
                                else -> ""
                            }
                        )
                    })
            )
        }
    }

    private fun clockLater(timesheet: Timesheet) {
        // The offline Timestamp keeps only the date, job id, shift and type, so location, accuracy
        // and terminal code are not stored.
        val timestamp = with(timesheet) { Timestamp(date = date, jobId = jobId, shift = shift, type = type) }
        // The offline timestamp is recorded through the use case inside
        // DatabaseManager.asyncTransaction.
        DatabaseManager.asyncTransaction {
            clockOfflineUseCase.execute(timestamp)
        }
        timesheet.clockLater()
    }

    fun terminalClock(clockTag: PostAcceptModel.ClockTag?, code: Int, crashlyticsWrapper: CrashlyticsWrapper) {
        // The code is stored before clocking so that clock puts it into the timesheet.
        terminalCode = code
        // Terminal clocks always take the online path.
        clock(clockTag, false, crashlyticsWrapper)
    }

    fun leavePosition(jobId: String, reason: String?, isManagerNotified: Boolean, crashlyticsWrapper: CrashlyticsWrapper) {
        compositeDisposable.add(
            cancelJobUseCase.execute(jobId, reason, isManagerNotified)
                .doOnSubscribe {
                    // Loading is posted at subscription time, so the screen shows progress while
                    // the cancel request runs.
                    postAcceptLiveData.setLoading()
                }
                .subscribeOn(Schedulers.io())
                .observeOnMain()
                .subscribe(
                    {
                        // On success the current model is copied with its removed state set to
                        // true; if no model is held, nothing is posted.
                        val newValue = postAcceptLiveData.value?.data?.toStateValueIsRemoved(true)
                        newValue?.let { postAcceptLiveData.setSuccess(it) }
                    }, {
                        if (it.isReportable()) {
                            crashlyticsWrapper.logException(it)
                        }
                        // Every failure posts the same fixed string, whatever the cause.
                        postAcceptLiveData.setError("leave_position_error")
                    }
                )
        )
    }

    private fun refreshJob(crashlyticsWrapper: CrashlyticsWrapper) {
        // Nothing is refreshed unless both a job and a user are stored.
        job?.let { job ->
            user?.let { user ->
                compositeDisposable.add(
                    getScheduledJobsUseCase.execute(user.externalId)
                        .doOnSubscribe {
                            postAcceptLiveData.setLoading()
                        }
                        .subscribeOn(Schedulers.io())
                        .observeOnMain()
                        .subscribe({
                            // The scheduled jobs result is discarded, and the full load chain runs
                            // again with the stored job id, user, shift and sizes.
                            getPostAcceptModel(job.externalId, user, shift, screenWidth, mapHeight, crashlyticsWrapper)
                        }, { postAcceptLiveData.setError(it.message) })
                )
            }
        }
    }

    override fun onCleared() {
        // After disposal, any Disposable added to a CompositeDisposable is disposed at once, so
        // late callbacks cannot start new work.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }
}
