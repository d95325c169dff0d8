package com.teldaria.bluecrew.ui.screens.schedule

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.teldaria.bluecrew.App
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.data.extensions.combineLatest
import com.teldaria.bluecrew.data.extensions.mapMaybeNull
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.extensions.gson
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.domain.workers.ClockWorker
import com.teldaria.bluecrew.ui.base.UserPresenter
import com.teldaria.bluecrew.ui.base.demo.WorkerDemo
import com.teldaria.bluecrew.ui.base.extensions.disposeBy
import com.teldaria.bluecrew.ui.base.extensions.refresh
import io.reactivex.disposables.Disposable

/**
 * Presents the worker's schedule: the scheduled jobs stored in the database, their refresh from
 * the server, pings, and the end-of-shift summary once offline clocks have been sent.
 */
class SchedulePresenter(controller: ScheduleController)
    : UserPresenter(),
      ScheduleContract.Presenter {

    override val view: ScheduleContract.View = controller

    val crashlytics = CrashlyticsWrapper()

    /**
     * WorkManager state of the offline clocks. Null until the schedule is observed for a user
     * who is not a demo user.
     */
    var scheduledWorkData: LiveData<List<WorkInfo>>? = null
        private set

    // Each observeSchedule call replaces the previous stream, so repeated attaches do not stack.
    private var scheduleDisposable: Disposable? = null

    fun refresh(db: AppDatabase, crashlytics: CrashlyticsWrapper, user: User) {
        if (user.isDemo) {
            // Demo users get the demo jobs written locally and a 400 ms spinner, with no request.
            WorkerDemo().updateDatabaseAsync()
            val swipeRefresh = view.swipeRefresh
            swipeRefresh?.isRefreshing = true
            Handler(Looper.getMainLooper()).postDelayed({ swipeRefresh?.isRefreshing = false }, 400)
        } else {
            val now = System.currentTimeMillis()
            RestAdapter.jobsScheduled(db, user.externalId)
                    .observeOnMain()
                    .refresh { view.swipeRefresh }
                    .subscribe({
                        logEvent(FirebaseEvent.REFRESH,
                                FirebaseParam.SCREEN to "SCHEDULE",
                                FirebaseParam.DURATION to System.currentTimeMillis() - now)
                        checkForPings()
                    }, { if (it.isReportable()) crashlytics.recordException(it) })
                    .disposeBy(view.disposables)
        }
    }

    /**
     * Opens the job of a deep link once it is stored: a scheduled job opens its first shift that
     * has not ended (or its last shift), any other job opens the job list.
     */
    fun observeJob(db: AppDatabase, crashlytics: CrashlyticsWrapper, jobId: String) {
        db.jobDao().observe(jobId)
                .firstElement()
                .observeOnMain()
                .subscribe({ job ->
                    if (job.isRecommended) {
                        view.navFindJobs()
                    } else {
                        (job.shifts.firstOrNull { !it.hasShiftEnded } ?: job.shifts.lastOrNull())
                                ?.let { view.navPostAccept(job.externalId, it.shift) }
                    }
                }, { if (it.isReportable()) crashlytics.recordException(it) })
                .disposeBy(view.disposables)
    }

    /**
     * The scheduled jobs and the count of recommended jobs are mapped together on every change of
     * the job table.
     */
    fun observeSchedule(db: AppDatabase, crashlytics: CrashlyticsWrapper, mapper: ScheduleMapper) {
        scheduleDisposable?.dispose()
        scheduleDisposable = db.jobDao().observeAll(false)
                .combineLatest(db.jobDao().observeAll(true)) { jobs, recommendedJobs -> jobs to recommendedJobs.size }
                .observeOnMain()
                // The mapper calls back into the view, so it runs on the main thread.
                .map { (jobs, numOfRecJobs) -> mapper.toScheduleItems(jobs, numOfRecJobs) }
                .subscribe({ (items, colors) ->
                    view.updateSchedule(items, colors)
                    // The placeholder depends on whether the list is empty.
                    view.displayUserData()
                }, { if (it.isReportable()) crashlytics.recordException(it) })
                .disposeBy(view.disposables)

        if (!user.isDemo) {
            scheduledWorkData = WorkManager.getInstance().getWorkInfosByTagLiveData(ClockWorker.OFFLINE_CLOCK_GROUP)
            view.setWorkerListener()
        }
    }

    /**
     * A ping found on the server is saved; the schedule handles saved pings when prefs change.
     */
    fun checkForPings() {
        if (user.isDemo) return
        RestAdapter.pings()
                .mapMaybeNull { it.toPingData() }
                .observeOnMain()
                .subscribe({ ping -> prefs.save("SAVED_PING" to gson.toJson(ping)) },
                        { if (it.isReportable()) crashlytics.recordException(it) })
                .disposeBy(view.disposables)
    }

    /**
     * Called once no offline clock is still waiting. The scheduled jobs are fetched again and the
     * summary opens for a shift whose timestamps wait for confirmation, the shift clocked out last
     * first.
     */
    fun getUpdatedJobsForEOSS(db: AppDatabase, user: User) {
        if (user.isDemo || App.userHasConfirmedEOSS) return
        RestAdapter.jobsScheduled(db, user.externalId)
                .observeOnMain()
                .subscribe({ jobs ->
                    val shifts = jobs.filter { it.hasUnconfirmedTimestampShifts() }.flatMap { job ->
                        job.shifts.filter { it.isTimestampsConfirmed == false && it.shouldShowEndOfShiftSummary }
                                .map { job.externalId to it.shift }
                    }
                    val clockedOut = App.clockedOutJob
                    val (jobId, shiftId) = shifts.firstOrNull { clockedOut?.jobId == it.first && clockedOut.shiftId == it.second }
                            ?: shifts.firstOrNull() ?: return@subscribe
                    view.removeWorkerListener()
                    view.showEndOfShiftSummary(jobId, shiftId)
                }, { if (it.isReportable()) crashlytics.recordException(it) })
                .disposeBy(view.disposables)
    }
}
