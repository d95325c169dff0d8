/*
 * Drives the manager terminal screen, which shows a live worker list, a rotating numeric code with
 * a countdown clock, and clock-in actions. observeAll wires three pipelines into the view's
 * disposables. Database flows of workshifts, jobs, workers and timestamps are combined and sorted
 * into list items. A one-second ticker refreshes the time window, fetches new codes and builds the
 * clock UI model. A 15-minute timer re-downloads today's jobs. The login, refresh and clock
 * actions branch on user.isDemo and only simulate network work for demo accounts.
 */
package com.teldaria.bluecrew.ui.screens.mgrterminal

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.data.enums.WorkerSortType
import com.teldaria.bluecrew.data.extensions.Dates
import com.teldaria.bluecrew.data.extensions.Flow3
import com.teldaria.bluecrew.data.extensions.Rx
import com.teldaria.bluecrew.data.extensions.addHours
import com.teldaria.bluecrew.data.extensions.addMinutes
import com.teldaria.bluecrew.data.extensions.formatDate
import com.teldaria.bluecrew.data.extensions.formatTime
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.extensions.set
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.exceptions.NetworkException
import com.teldaria.bluecrew.domain.extensions.clear
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.isNetworkIssue
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.log
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.models.bodies.MgrJobsBody
import com.teldaria.bluecrew.ui.base.UserPresenter
import com.teldaria.bluecrew.ui.base.extensions.disposeBy
import com.teldaria.bluecrew.ui.base.extensions.refresh
import com.teldaria.bluecrew.ui.base.models.Alert
import com.teldaria.bluecrew.ui.base.models.Snack
import com.teldaria.bluecrew.ui.base.util.Span
import com.teldaria.bluecrew.ui.screens.mgrterminal.items.MgrTerminalItem

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.combineLatest

import java.util.Calendar
import java.util.Date
import java.util.Random
import java.util.concurrent.TimeUnit

/**
 * Both failure handlers in observeAll hand this presenter to delayed tasks, and the login and
 * clock alerts receive it as well.
 */
class MgrTerminalPresenter(controller: MgrTerminalController)
    : UserPresenter(),
      MgrTerminalContract.Presenter {

    // Keep a reference to the view that attached to this presenter.
    override val view: MgrTerminalContract.View = controller

    /**
     * Current list ordering, seeded with NAME_DESC. Emitting a new value re-sorts the last
     * combined data without waiting for the database.
     */
    val sortType = Rx.behaviorSubject(WorkerSortType.NAME_DESC)

    /**
     * Workshift query window of three hours either side of now. The ticker replaces it on every
     * tick whose value is a multiple of 900.
     */
    private val timePeriod = Rx.behaviorSubject(Pair(Date().addHours(-3), Date().addHours(3)))
    /**
     * Latest terminal code and its validity window. The seed code 0 forces a fetch on the first
     * tick.
     */
    private val code = Rx.behaviorSubject(Code(0, Date(), Date()))
    val crashlytics = CrashlyticsWrapper()

    /**
     * Opens the password prompt. Passing true flags the previous attempt as wrong, which login
     * does after an INCORRECT_PASSWORD error.
     */
    fun alertLogin(isIncorrectPassword: Boolean = false) {
        view.show(Alert(title = R.string.alert_pw_required, init = AlertLoginBuilder(isIncorrectPassword, this)))
    }

    /**
     * Warns before clocking a worker who has no phone. The alert receives the item and this
     * presenter so it can continue the clock action.
     */
    fun alertNoPhoneClock(emp: MgrTerminalItem) {
        view.show(Alert(R.string.alert_no_phone_warning_msg,
                R.string.alert_no_phone_warning_title,
                NoPhoneClockAlert(emp, this)))
    }

    /**
     * Clearing the view's disposables first drops earlier subscriptions, so the error tasks can
     * call this again without stacking duplicate pipelines.
     */
    fun observeAll() {
        view.disposables.clear()

        //Step 1. All time data observations
        val workshiftsObservable =
            timePeriod
                .toFlowable(BackpressureStrategy.LATEST)
                .switchMap { (startCutoff, endCutoff) ->
                    db.mgrWorkshiftDao()
                      .observeAll(startCutoff, endCutoff)
                      .distinctUntilChanged()
                }
        // Each workshift emission rebuilds the three dependent queries, and switchMap drops the
        // queries built for the previous list. The timestamp window of one day back to one hour
        // ahead is fixed when these queries are built.
        val jobsWorkersTimestampsObservable =
            workshiftsObservable
                .switchMap { workshifts ->
                    Log.i("MgrTerminalPresenter", "workshifts changed: ${workshifts.size}")
                    // Worker ids are each shift's scheduled ids plus its onsite ids, deduplicated.
                    // No item is produced until each of the three flows has emitted at least once.
                    Flow3(
                            db.mgrJobDao()
                              .observeAllWithJobIds(workshifts.map { it.jobId }.distinct())
                              .distinctUntilChanged()
                              .also { this@MgrTerminalPresenter.log("jobs changed") },
                            db.mgrWorkerDao()
                              .observeAllWorkersWithIds(workshifts.flatMap { it.scheduled.map { it.id } + it.onsite }.distinct())
                              .distinctUntilChanged()
                              .also { this@MgrTerminalPresenter.log("workers changed") },
                            db.mgrTimestampDao()
                              .observeAllBetweenDates(Dates.fromNow(days = -1), Dates.fromNow(hours = 1))
                              .distinctUntilChanged()
                              .also { this@MgrTerminalPresenter.log("timestamps changed") })
                            .let { flows ->
                                Flowables.combineLatest(
                                        Flowable.just(workshifts), flows.f1, flows.f2, flows.f3
                                ) { a, b, c, d ->
                                    MgrTerminalMapper(a, b, c, d)
                                }
                            }
                }

        //Step 2. observe sort type
        val sortTypeObservable =
            sortType
                .toFlowable(BackpressureStrategy.LATEST)
                .distinctUntilChanged()

        // throttleLatest limits database-driven rebuilds to one per 3 seconds and keeps the newest
        // data. A sort change combines with the last data at once.
        val disposable = Flowables.combineLatest(
                jobsWorkersTimestampsObservable.throttleLatest(3, TimeUnit.SECONDS),
                sortTypeObservable
        ) { binder, sortType -> binder.toMgrTerminalItems(sortType) }
            .observeOnMain()
            .subscribe({ items ->
                log("subscribe, items: ${items.size}")
                // Items are delivered on the main thread because of observeOnMain.
                view.updateWorkforce(items)
            }, {
                if (it.isReportable()) crashlytics.recordException(it)
                // After an error, this pipeline is finished. A task holding this presenter is
                // posted to the main looper after 1000 ms.
                Handler(Looper.getMainLooper())
                        .postDelayed(ObserveAllAfterWorkforceErrorTask(this), 1000)
            })

        disposable.disposeBy(view.disposables)

        // Current time with its seconds and milliseconds zeroed, so the value is never later than
        // now.
        val minuteStartMillis = Calendar.getInstance()
                                .set(second = 0, millis = 0)
                                .timeInMillis

        // Integer division truncates toward zero. At 42.3 s past the minute, (-42300)/1000 gives
        // -42.
        val clockUpdateInterval = (minuteStartMillis - System.currentTimeMillis()) / 1000

        // Second ticks aligned to the start of the current minute
        Flowable.interval(0, 1, TimeUnit.SECONDS)
                .startWith(-clockUpdateInterval)
                .map { clockUpdateInterval + it }
                .combineLatest(code.toFlowable(BackpressureStrategy.LATEST))
                .map { (seconds, code) ->
                    val codeMillis = (code.codeEnd.time - code.codeStart.time).coerceAtLeast(1)
                    // Negative once the code has expired, which pushes the progress value past 100
                    // and keeps the colour red.
                    val remainingMillis = code.codeEnd.time - System.currentTimeMillis()
                    val timeNow = Date()

                    // The first emission is startWith's 42 plus -42, which gives 0, so the window
                    // refreshes immediately. The interval then yields -42, -41 and so on, and the
                    // window refreshes again at every multiple of 900.
                    if (seconds % 900 == 0L) {
                        timePeriod.onNext(Pair(Dates.fromNow(hours = -3), Dates.fromNow(hours = 3)))
                    }

                    // A fetch runs when no code exists yet, or on every fifth tick once less than
                    // 8 seconds remain. Overlapping requests are possible until a new code
                    // arrives.
                    if (code.code == 0 || (seconds % 5 == 0L && code.codeEnd.time - System.currentTimeMillis() < 8000)) {
                        if (user.isDemo) {
                            // nextInt(8999)+1000 gives a four-digit code from 1000 to 9998 that is
                            // valid for one minute.
                            this.code.onNext(Code(Random().nextInt(8999) + 1000, Date(), Date().addMinutes(1)))
                        } else {
                            RestAdapter.mgrTerminalCode()
                                    .map {
                                        // The code is treated as starting one minute before its
                                        // expiry. A missing expiry falls back to a window from now
                                        // to one minute ahead.
                                        Code(it.code, (it.expires?.addMinutes(-1) ?: Date()), (it.expires ?: Date().addMinutes(1)))
                                    }
                                    .observeOnMain()
                                    .subscribe({ code -> this.code.onNext(code) },
                                               { if (it.isReportable()) crashlytics.recordException(it) })
                        }
                    }

                    // Progress is 100 minus the percentage remaining. With a 60000 ms window and
                    // 15000 ms left, it is 100-25=75. The colour is red under 8 s, yellow under 12
                    // s, and white otherwise.
                    MgrTerminalUiModel(
                            ((remainingMillis * 100L / codeMillis).let { 100 - it.toInt() }),
                            (if (remainingMillis < 8000) Color.RED else if (remainingMillis < 12000) Color.YELLOW else Color.WHITE),
                            timeNow.formatDate(true),
                            timeNow.formatTime(false).run {
                                // The last two characters of the formatted time are drawn at 75%
                                // size.
                                Span().append(dropLast(2)).append(takeLast(2), size = 0.75f)
                            }, code.code, code.codeEnd
                    )

                }
                .observeOnMain()
                .subscribe({ view.updateUiModel(it) }, {
                    if (it.isReportable()) crashlytics.recordException(it)
                    Handler(Looper.getMainLooper())
                            .postDelayed(ObserveAllAfterClockErrorTask(this), 1000)
                }).disposeBy(view.disposables)

        // Fires at once and then every 15 minutes. The spinner is set before each job download and
        // cleared on success or error.
        Flowable.interval(0, 15, TimeUnit.MINUTES)
                    .observeOnMain()
                    .doOnNext { view.swipeRefresh?.isRefreshing = true }
                    .flatMapMaybe { RestAdapter.mgrJobs(db, user.companyId,
                                                         MgrJobsBody.today())
                                        .observeOnMain()
                                        .doOnError {
                                            // onErrorComplete below swallows the failure, so one
                                            // bad download does not stop the timer.
                                            if (it.isReportable()) crashlytics.recordException(it)
                                            view.swipeRefresh?.isRefreshing = false
                                        }
                                        .toMaybe()
                                        .onErrorComplete() }
                    .observeOnMain()
                    .doOnNext { view.swipeRefresh?.isRefreshing = false }
                    .doOnTerminate { view.swipeRefresh?.isRefreshing = false }
                    .subscribe({ }, { if (it.isReportable()) crashlytics.recordException(it) })
                    .disposeBy(view.disposables)
    }

    /**
     * now is captured before the request so the logged DURATION covers the full round trip.
     */
    fun refresh() {
        val now = System.currentTimeMillis()
        // Demo accounts only show the spinner for 400 ms.
        if (user.isDemo) {
            val swipeRefresh = view.swipeRefresh
            swipeRefresh?.isRefreshing = true
            Handler(Looper.getMainLooper())
                    .postDelayed(RefreshStopper(swipeRefresh), 400)
        }
        else {
            // refresh ties the spinner to the request. A success logs a REFRESH event tagged with
            // the TERMINAL screen.
            RestAdapter.mgrJobs(db, user.companyId, MgrJobsBody.today())
                    .observeOnMain()
                    .refresh { view.swipeRefresh }
                    .subscribe({ logEvent(FirebaseEvent.REFRESH,
                                          FirebaseParam.SCREEN to "TERMINAL",
                                          FirebaseParam.DURATION to
                                                  System.currentTimeMillis() - now)},
                               { if (it.isReportable()) crashlytics.recordException(it) })
                    .disposeBy(view.disposables)
        }
    }

    /**
     * Leaving the terminal requires the account password. Success removes the SAVED_TERMINAL
     * preference before moving to the schedule.
     */
    internal fun login(password: String) {

        if (user.isDemo) {
            prefs.clear("SAVED_TERMINAL")

            // Navigation is posted 60 ms later. An exception from navSchedule is reported rather
            // than thrown.
            Handler(Looper.getMainLooper())
                .postDelayed(Runnable {
                    try { view.navSchedule() } catch (e: Exception) {
                        CrashlyticsWrapper().run {
                            if (e.isReportable()) recordException(e)
                        }
                    }
                }, 60)
        }
        else {
            // Failures other than INCORRECT_PASSWORD offer a retry with the same password.
            RestAdapter.login(user.email, password)
                    .observeOnMain()
                    .refresh { view.swipeRefresh }
                    .subscribe(
                            {
                                prefs.clear("SAVED_TERMINAL")
                                view.navSchedule()
                            },
                            {
                                if (it.isReportable()) crashlytics.recordException(it)
                                // A wrong password reopens the prompt flagged as incorrect. Other
                                // errors offer a retry with the same password.
                                if ((it as? NetworkException)?.reason == "INCORRECT_PASSWORD")
                                    alertLogin(true) else
                                    view.alertError(R.string.alert_verify_user_fail, throwable = it,
                                            retry = { login(password) })
                            }).disposeBy(view.disposables)
        }
    }

    /**
     * noPhoneClock is passed through unchanged to the server call.
     */
    internal fun putClockData(emp : MgrTerminalItem, type : ClockType,
                             noPhoneClock : String) {

        // Demo accounts only simulate the clock locally
        if (user.isDemo) {
            val swipeRefresh = view.swipeRefresh
            swipeRefresh?.isRefreshing = true
            Handler(Looper.getMainLooper())
                    .postDelayed(PutClockRefreshStopper(swipeRefresh), 300)
            // The local insert stands in for the server call, and the method returns before any
            // analytics or network work.
            DatabaseManager.asyncTransaction(ClockDataInsert(emp, type))
            return
        }

        logEvent(FirebaseEvent.CLOCK, FirebaseParam.SCREEN to "TERMINAL", FirebaseParam.CLOCK_TYPE to type.name)

        // The request includes the current terminal code, which may be null. retry(2) allows up to
        // three attempts before the error handler runs.
        RestAdapter.mgrClockData(emp.jobExternalId, emp.shift,
                emp.workerExternalId, type, noPhoneClock, code.value?.code)
                    .retry(2)
                    .observeOnMain()
                    .refresh { view.swipeRefresh }
                    .subscribe({
                    },
                    {
                        if (it.isReportable()) crashlytics.recordException(it)
                        // Network failures get a snack naming the worker with a retry action. Any
                        // other failure shows the incorrect-phone-number message.
                        view.show(
                            if (it.isNetworkIssue()) Snack(
                                    "${string(R.string.snack_clock_failed)} ${emp.name}",
                                    action = PutClockRetryAction(this, emp, type, noPhoneClock))
                            else Snack(R.string.snack_incorrect_phone_number)
                        )
                    }).disposeBy(view.disposables)
    }

    /**
     * Code 0 means no code has been received yet. codeStart and codeEnd bound the countdown used
     * for progress and refetching.
     */
    private data class Code(val code : Int, val codeStart : Date, val codeEnd : Date)
}
