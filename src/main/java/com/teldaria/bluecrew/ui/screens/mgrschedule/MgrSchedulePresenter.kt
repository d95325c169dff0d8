package com.teldaria.bluecrew.ui.screens.mgrschedule

import android.os.Handler
import android.os.Looper
import android.view.View

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.enums.ConfirmStatus
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.data.extensions.displayDayOfWeek
import com.teldaria.bluecrew.data.extensions.formatTime
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.models.Day
import com.teldaria.bluecrew.data.models.MgrJob
import com.teldaria.bluecrew.data.models.MgrTimestamp
import com.teldaria.bluecrew.data.models.MgrWorkshift
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.dp
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.models.bodies.MgrJobsBody
import com.teldaria.bluecrew.ui.base.UserPresenter
import com.teldaria.bluecrew.ui.base.demo.MgrDemo
import com.teldaria.bluecrew.ui.base.enums.DayColor
import com.teldaria.bluecrew.ui.base.extensions.disposeBy
import com.teldaria.bluecrew.ui.base.extensions.refresh
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem

import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Flowables

import java.util.Date

/**
 * The manager's schedule: one row per job shift of the week the manager's jobs are fetched for,
 * read from the local mgr_* tables, which refresh fills from the server.
 */
class MgrSchedulePresenter(controller: MgrScheduleController) : UserPresenter(),
    MgrScheduleContract.Presenter {

    override val view: MgrScheduleContract.View = controller

    private var scheduleDisposable: Disposable? = null
    val crashlytics = CrashlyticsWrapper()

    fun observeSchedule() {
        // Pull-to-refresh reloads the jobs
        view.swipeRefresh?.setOnRefreshListener(ScheduleRefreshFirst(this))

        // Dispose any earlier subscription first so repeated attaches never leave two pipelines
        // pushing updates into the view.
        scheduleDisposable?.dispose()
        // The same window a default jobs request fills.
        val window = MgrJobsBody()
        scheduleDisposable = db.mgrWorkshiftDao()
            .observeAll(window.startDate, window.endDate)
            .switchMap { workshifts ->
                Flowables.combineLatest(
                    Flowable.just(workshifts),
                    db.mgrJobDao().observeAllWithJobIds(workshifts.map { it.jobId }.distinct()),
                    db.mgrTimestampDao().observeAll()
                ) { shifts, jobs, timestamps -> toMgrScheduleItems(shifts, jobs, timestamps) }
            }
            .observeOnMain()
            .subscribe({ view.updateSchedule(it) },
                { if (it.isReportable()) crashlytics.recordException(it) })
            .disposeBy(view.disposables)
    }

    fun refresh() {
        if (user.isDemo) {
            // Demo accounts have no server: the demo jobs are written to the database again and
            // the spinner shows for 400 ms.
            logEvent(FirebaseEvent.MGR_DEMO)
            MgrDemo().updateDatabaseAsync()
            val swipeRefresh = view.swipeRefresh
            swipeRefresh?.isRefreshing = true
            Handler(Looper.getMainLooper()).postDelayed(RefreshStopper(swipeRefresh), 400)
        } else {
            val timeStart = System.currentTimeMillis()
            RestAdapter.mgrJobs(db, user.companyId)
                .observeOnMain()
                .refresh { view.swipeRefresh }
                .subscribe({
                    logEvent(
                        FirebaseEvent.REFRESH,
                        FirebaseParam.SCREEN to "MGR_SCHEDULE",
                        FirebaseParam.DURATION to System.currentTimeMillis() - timeStart
                    )
                }, { if (it.isReportable()) crashlytics.recordException(it) })
                .disposeBy(view.disposables)
        }
    }

    private fun toMgrScheduleItems(
        workshifts: List<MgrWorkshift>,
        jobs: List<MgrJob>,
        timestamps: List<MgrTimestamp>
    ): List<MgrScheduleItem> {
        val today = Day()
        val now = Date()
        val items = workshifts.mapNotNull { workshift ->
            val job = jobs.firstOrNull { it.id == workshift.jobId } ?: return@mapNotNull null
            // Each worker's last timestamp on this shift is their current clock state.
            val clockTypes = timestamps.asSequence()
                .filter { it.jobId == workshift.jobId && it.shift == workshift.shift }
                .sorted()
                .groupBy { it.workerId }
                .values
                .map { it.last().type }
            // Past days are grey, today orange and later days blue, as on the day strip.
            val dayColor = when {
                workshift.day == today -> DayColor.ORANGE
                workshift.day < today -> DayColor.GREY
                else -> DayColor.BLUE
            }
            MgrScheduleItem(
                colorBackground = color(dayColor.colorDarkID),
                colorDateText = color(R.color.white),
                colorText = color(R.color.white),
                day = workshift.day,
                dayOfWeek = workshift.day.toCalendar().displayDayOfWeek,
                hasConfirmedWorkers = workshift.onsite.isNotEmpty() ||
                        workshift.scheduled.any { it.confirmed == ConfirmStatus.AFFIRM },
                jobId = workshift.jobId,
                jobTitle = job.jobTitle,
                shift = workshift.shift,
                // Clock counts mean something only once the shift has started.
                showDetailsVisibility = if (workshift.startTime.before(now)) View.VISIBLE else View.GONE,
                startTime = workshift.startTime,
                timeRange = workshift.startTime.formatTime(workshift.endTime),
                workerCount = "${workshift.onsite.size}/${job.workersNeeded}",
                workerCountVisibility = View.VISIBLE,
                workersOnLunch = clockTypes.count { it == ClockType.LUNCH_START }.toString(),
                workersClockedIn = clockTypes.count { it.isClockedIn }.toString(),
                workersClockedOut = clockTypes.count { it == ClockType.SHIFT_END }.toString()
            )
        }.sortedWith(naturalOrder<RvItem>())

        // The first row of each day shows the day's name and number and is set apart from the
        // day before.
        return items.mapIndexed { i, item ->
            if (i == 0 || items[i - 1].day != item.day) {
                item.copy(dayNumberVisibility = View.VISIBLE, marginTop = dp(8))
            } else item
        }
    }
}
