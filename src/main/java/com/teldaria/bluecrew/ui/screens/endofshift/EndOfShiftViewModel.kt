/*
 * Loads an end-of-shift workshift by zipping cached job data, the shift's timestamps and the shift
 * id into a WorkshiftModel. It publishes that model through workshiftData as a Resource and keeps
 * a separate error display state in errorData. Edits, rating and confirmation each replace the
 * current model with a copy produced by a toState helper. The rating, clock and confirm calls set
 * loading on subscribe and send failures to onError. All subscriptions share one
 * CompositeDisposable that is disposed in onCleared.
 */
package com.teldaria.bluecrew.ui.screens.endofshift

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.teldaria.bluecrew.App
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.models.Timesheet
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.setError
import com.teldaria.bluecrew.domain.extensions.setLoading
import com.teldaria.bluecrew.domain.extensions.setSuccess
import com.teldaria.bluecrew.domain.extensions.isNetworkIssue
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.models.EndOfShiftErrorsModel
import com.teldaria.bluecrew.domain.models.toStateGeneralError
import com.teldaria.bluecrew.domain.models.toStateNetworkError
import com.teldaria.bluecrew.domain.models.WorkshiftModel
import com.teldaria.bluecrew.domain.models.toStateClockInEdited
import com.teldaria.bluecrew.domain.models.toStateClockOutEdited
import com.teldaria.bluecrew.domain.models.toStateRatingSubmitted
import com.teldaria.bluecrew.domain.models.toStateTimestampsConfirmed
import com.teldaria.bluecrew.domain.usecase.ClockDataUseCase
import com.teldaria.bluecrew.domain.usecase.ConfirmTimestampsUseCase
import com.teldaria.bluecrew.domain.usecase.GetJobCacheUseCase
import com.teldaria.bluecrew.domain.usecase.GetShiftTimestampsUseCase
import com.teldaria.bluecrew.domain.usecase.SubmitShiftRatingUseCase
import com.teldaria.bluecrew.state.Resource

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Function3
import io.reactivex.schedulers.Schedulers

import java.util.Date

import javax.inject.Inject

class EndOfShiftViewModel @Inject constructor(
    private val getJobCacheUseCase: GetJobCacheUseCase,
    private val submitShiftRatingUseCase: SubmitShiftRatingUseCase,
    private val getShiftTimestampsUseCase: GetShiftTimestampsUseCase,
    private val clockDataUseCase: ClockDataUseCase,
    private val confirmTimestampsUseCase: ConfirmTimestampsUseCase
) : ViewModel() {

    /**
     * Set only when the workshift loads successfully, from UserManager.user; putClockData does
     * nothing while it is null.
     */
    var user: User? = null

    val workshiftData = MutableLiveData<Resource<WorkshiftModel>>()
    /**
     * Starts empty, and the error helpers only transform an existing value, so errors can be shown
     * only after a successful load has posted the first model.
     */
    val errorData = MutableLiveData<EndOfShiftErrorsModel>()

    val crashlytics = CrashlyticsWrapper()
    private val compositeDisposable = CompositeDisposable()

    fun getWorkshiftFromData(
        jobId: String,
        shiftId: Int
    ): Single<WorkshiftModel> {
        // Zip emits only after all three Singles succeed and combines them with fromResult; if
        // either use case fails, the whole Single fails.
        return Single.zip(
            getJobCacheUseCase.execute(jobId),
            getShiftTimestampsUseCase.execute(jobId, shiftId),
            Single.just(shiftId),
            Function3(WorkshiftModel.Companion::fromResult))
    }

    fun getWorkshiftModel(
        jobId: String,
        shiftId: Int
    ): Boolean {
        // Returns the result of CompositeDisposable.add, which is false once the container has
        // been disposed.
        return compositeDisposable.add(getWorkshiftFromData(jobId, shiftId)
            .doOnSubscribe {
                // No observeOn is applied in this chain, so the callbacks run on the io scheduler
                // rather than the main thread.
                workshiftData.setLoading()
            }.subscribeOn(Schedulers.io())
            .subscribe({ workshiftModel ->
                if (workshiftModel != null) {
                    user = UserManager.user
                    workshiftData.setSuccess(workshiftModel)
                    // Posts a fresh EndOfShiftErrorsModel so that showGeneralError and
                    // showNetworkError have a value to transform.
                    errorData.postValue(EndOfShiftErrorsModel(0))
                }
            }, { throwable ->
                workshiftData.setError(throwable.message)
            }))
    }

    fun submitRating(
        rating: Int,
        message: String? = null,
        feedback: String? = null
    ) {
        // Does nothing if no model has been loaded yet, because the job id is read from the
        // current model.
        workshiftData.value?.data?.jobId?.let { jobId ->
            compositeDisposable.add(submitShiftRatingUseCase.execute(jobId, rating, message, feedback)
                .observeOnMain()
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    workshiftData.setLoading()
                }.subscribe({
                    setRatingSubmitted()
                }, ::onError)
            )
        }
    }

    /**
     * Sends at most one edited clock entry, and clock-in takes priority. For example, if both
     * times are edited, only a SHIFT_START entry is sent, then confirmTimestamps sends both edited
     * times.
     */
    fun updateAndConfirmTimestamps() {
        workshiftData.value?.data?.let { workshiftModel ->
            if (workshiftModel.clockInEdited != null) {
                // The entry carries zeroed numeric fields and id -1; only the edited time, job,
                // shift and clock type come from the model.
                putClockData(Timesheet(
                    0.0f,
                    workshiftModel.clockInEdited,
                    workshiftModel.jobId,
                    0L,
                    0.0,
                    0.0,
                    workshiftModel.shift,
                    ClockType.SHIFT_START,
                    user?.externalId ?: "",
                    true,
                    id = -1
                ))
            } else if (workshiftModel.clockOutEdited != null) {
                putClockData(Timesheet(
                    0.0f,
                    workshiftModel.clockOutEdited,
                    workshiftModel.jobId,
                    0L,
                    0.0,
                    0.0,
                    workshiftModel.shift,
                    ClockType.SHIFT_END,
                    user?.externalId ?: "",
                    true,
                    id = -1
                ))
            } else {
                confirmTimestamps()
            }
        }
    }

    /**
     * Skipped silently when user is null, so in that case neither the clock entry nor the
     * confirmation is sent.
     */
    fun putClockData(timesheet: Timesheet) {
        if (user != null) {
            compositeDisposable.add(
                clockDataUseCase.execute(timesheet)
                    .doOnSubscribe {
                        workshiftData.setLoading()
                    }
                    .observeOnMain()
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // Confirmation runs only after the clock entry succeeds; a failure goes to
                        // onError instead.
                        confirmTimestamps()
                    }, ::onError)
            )
        }
    }

    fun confirmTimestamps() {
        val jobId = workshiftData.value?.data?.jobId
        val shift = workshiftData.value?.data?.shift
        // An edited time overrides the recorded one. For example, with clockIn 09:00 and
        // clockInEdited 08:45, the value 08:45 is sent.
        val clockIn = workshiftData.value?.data?.clockInEdited ?: workshiftData.value?.data?.clockIn
        val clockOut = workshiftData.value?.data?.clockOutEdited ?: workshiftData.value?.data?.clockOut
        val lunch = workshiftData.value?.data?.lunch

        // Only jobId and shift are required; null clock-in, clock-out or lunch values are passed
        // through unchanged.
        if (jobId != null && shift != null) {
            compositeDisposable.add(
                confirmTimestampsUseCase.execute(jobId, shift, clockIn, clockOut, lunch)
                    .doOnSubscribe {
                        workshiftData.setLoading()
                    }
                    .observeOnMain()
                    .subscribeOn(Schedulers.io())
                    .subscribe({
                        // The app-wide flags are updated before the model moves to its confirmed
                        // state.
                        App.clockedOutJob = null
                        App.userHasConfirmedEOSS = true
                        setTimestampsConfirmed()
                    }, ::onError)
            )
        }
    }

    /**
     * If the state helper returns null, the current value is left unchanged; the same holds for
     * the three methods that follow.
     */
    fun setTimestampsConfirmed() {
        workshiftData.value?.data?.let { workshiftModel ->
            workshiftModel.toStateTimestampsConfirmed()?.let { updatedState ->
                workshiftData.setSuccess(updatedState)
            }
        }
    }

    fun setRatingSubmitted() {
        workshiftData.value?.data?.let { workshiftModel ->
            workshiftModel.toStateRatingSubmitted()?.let { updatedState ->
                workshiftData.setSuccess(updatedState)
            }
        }
    }

    /**
     * Only updates the local model; the new time reaches the server only through
     * updateAndConfirmTimestamps.
     */
    fun clockInEdited(clockIn: Date) {
        workshiftData.value?.data?.let { workshiftModel ->
            workshiftModel.toStateClockInEdited(clockIn)?.let { updatedState ->
                workshiftData.setSuccess(updatedState)
            }
        }
    }

    fun clockOutEdited(clockOut: Date) {
        workshiftData.value?.data?.let { workshiftModel ->
            workshiftModel.toStateClockOutEdited(clockOut)?.let { updatedState ->
                workshiftData.setSuccess(updatedState)
            }
        }
    }

    fun showGeneralError() {
        errorData.value?.toStateGeneralError()?.let { updatedErrorState ->
            errorData.postValue(updatedErrorState)
        }
    }

    fun showNetworkError() {
        errorData.value?.toStateNetworkError()?.let { updatedErrorState ->
            errorData.postValue(updatedErrorState)
        }
    }

    /**
     * Ends the loading state with an error that carries no message; the user-facing detail comes
     * from errorData instead.
     */
    fun onError(e: Throwable) {
        if (e.isReportable()) {
            // The throwable is reported with its original trace, so the report shows where the
            // failure happened.
            crashlytics.recordException(e)
        }
        workshiftData.setError(null)
        if (e.isNetworkIssue()) {
            showNetworkError()
        } else {
            showGeneralError()
        }
    }

    /**
     * Disposing the container stops pending callbacks from writing to the LiveData after the view
     * model is cleared.
     */
    override fun onCleared() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
        super.onCleared()
    }
}
