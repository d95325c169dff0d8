/*
 * Runs a job's detail screen. It feeds location, timestamp-edit and terminal-code streams into
 * DetailMapper, caches the latest job and workshift it emits, and passes the UI models it produces
 * to the view. A clock tap goes through clock(), which checks location providers, permission, fix
 * quality, distance from the job and terminal rules. It then either posts a Timesheet through
 * putClockData or first shows a dialog: far from work, use the terminal, confirm clock-out, or
 * enter a four-field verification code. putClockData posts to the server and reloads scheduled
 * jobs and timestamps; on network failure it stores the timesheet locally through clockLater, and
 * demo users never reach the server. The terminal dialog view and its AlertDialog are lateinit
 * fields that promptVerificationCode creates and updateTerminalErrors reuses, so the dialog must
 * be built before any terminal error is shown.
 */
package com.teldaria.bluecrew.ui.screens.detail

import android.Manifest
import android.app.AlertDialog
import android.location.Location
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import com.teldaria.bluecrew.App
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.enums.ClockType.LUNCH_END
import com.teldaria.bluecrew.data.enums.ClockType.LUNCH_START
import com.teldaria.bluecrew.data.enums.ClockType.SHIFT_END
import com.teldaria.bluecrew.data.enums.ClockType.SHIFT_START
import com.teldaria.bluecrew.data.enums.ConfirmType
import com.teldaria.bluecrew.data.enums.FirebaseEvent.CLOCK
import com.teldaria.bluecrew.data.enums.FirebaseEvent.CLOCK_WARNING
import com.teldaria.bluecrew.data.enums.FirebaseEvent.REFRESH
import com.teldaria.bluecrew.data.enums.FirebaseParam.CLOCK_TYPE
import com.teldaria.bluecrew.data.enums.FirebaseParam.DISTANCE_FROM_JOB
import com.teldaria.bluecrew.data.enums.FirebaseParam.DURATION
import com.teldaria.bluecrew.data.enums.FirebaseParam.LOCATION_ACCURACY
import com.teldaria.bluecrew.data.enums.FirebaseParam.LOCATION_AGE
import com.teldaria.bluecrew.data.enums.FirebaseParam.SCREEN
import com.teldaria.bluecrew.data.enums.FirebaseParam.WARNING
import com.teldaria.bluecrew.data.enums.HoursStatus
import com.teldaria.bluecrew.data.enums.JobTime
import com.teldaria.bluecrew.data.extensions.Rx
import com.teldaria.bluecrew.data.extensions.addMinutes
import com.teldaria.bluecrew.data.extensions.formatTime
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.data.models.Timesheet
import com.teldaria.bluecrew.data.models.Timestamp
import com.teldaria.bluecrew.data.models.Workshift
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.exceptions.NetworkException
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.isNetworkIssue
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.logCrashlytics
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.services.Gps
import com.teldaria.bluecrew.domain.services.NetworkMonitor
import com.teldaria.bluecrew.domain.util.Permission
import com.teldaria.bluecrew.ui.base.UserPresenter
import com.teldaria.bluecrew.ui.base.extensions.disposeBy
import com.teldaria.bluecrew.ui.base.extensions.coordinates
import com.teldaria.bluecrew.ui.base.extensions.getLocation
import com.teldaria.bluecrew.ui.base.extensions.refresh
import com.teldaria.bluecrew.ui.base.extensions.update
import com.teldaria.bluecrew.ui.base.models.Alert
import com.teldaria.bluecrew.ui.base.models.Snack
import com.teldaria.bluecrew.ui.base.widgets.listeners.AfterTextWatcher
import io.reactivex.BackpressureStrategy
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * The controller serves as both the view contract and the source of the activity used to build
 * dialogs. jobId and shift pick one workshift of one job, and every timesheet and REST call here
 * uses that same pair.
 */
class DetailPresenter(
    val controller: DetailController,
    val jobId: String,
    val shift: Int
) : UserPresenter(), DetailContract.Presenter {

    /**
     * Dialog kinds for promptDialog and error kinds for updateTerminalErrors share one integer
     * range and never overlap (0–7). updateTerminalErrors treats any value other than REQUIRED or
     * EXPIRED as invalid.
     */
    companion object {
        const val DIALOG_TYPE_EARLY = 0
        const val DIALOG_TYPE_LOCATION_SETTING = 1
        const val DIALOG_TYPE_FAR_FROM_WORK = 2
        const val DIALOG_TYPE_GENERAL_ERROR = 3
        const val DIALOG_TYPE_GO_TO_TERMINAL = 7
        const val TERMINAL_ERROR_INVALID = 4
        const val TERMINAL_ERROR_REQUIRED = 5
        const val TERMINAL_ERROR_EXPIRED = 6
    }

    /**
     * Only clockLater sets this, after a SHIFT_END is queued offline. From then on,
     * shouldEnableClockButtons keeps the buttons off unless the past-shift support case applies.
     */
    private var isOfflineUpdate = false
    /**
     * job and ws are assigned only when DetailMapper emits a DetailJobModel. Until then clock,
     * cancelJob, navigate and editTimestamp return early, and putClockData stops at its
     * companyName check.
     */
    var job: Job? = null
        private set
    var ws: Workshift? = null
        private set
    /**
     * Built on first access, seeded with the last GPS fix or, when there is none, the user's
     * address location, so the mapper always has a starting value.
     */
    val location by lazy {
        Rx.behaviorSubject(Gps.currentLocation ?: user.address.getLocation())
    }
    private var listOfTimestamps: List<Timestamp>? = null
    override val view: DetailContract.View = controller
    /**
     * Becomes true when editTimestamp starts, so the mapper can react to a manual edit. The snack
     * action can send false.
     */
    private val timestampEdit = Rx.behaviorSubject(false)
    /**
     * -1 means no code has been entered. clock() copies the current value into Timesheet.code, and
     * a positive value lets a terminal clock skip the code prompt.
     */
    val terminalCode = Rx.behaviorSubject(-1)
    val crashlytics = CrashlyticsWrapper()
    private lateinit var terminalDialogView: View
    private lateinit var verificationAlertDialog: AlertDialog
    private var mealBreakMinutesRemaining: Int = 0

    /**
     * Does nothing when the controller has no activity. If Android says no rationale is needed
     * (for example after "don't ask again"), a request would be ignored, so a settings dialog is
     * shown instead; otherwise the permission is requested again and the result is dropped.
     */
    fun alertLocationPermission() {
        controller.activity?.let {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(it, Manifest.permission.ACCESS_FINE_LOCATION))
                promptDialog(DIALOG_TYPE_LOCATION_SETTING, null)
            else {
                view.checkPermissions(arrayOf(Permission.ACCESS_FINE_LOCATION)) { }
            }
        }
    }

    /**
     * Ignored while a refresh is running or before job and ws are loaded. A non-standby job goes
     * to the confirm screen with the shift start time; a standby job is cancelled at once.
     */
    fun cancelJob() {
        if (isRefreshing) return
        val job = job ?: return
        val ws = ws ?: return
        if (!job.isStandby) {
            view.navConfirm(ConfirmType.CANCEL, jobId, null, ws.startTime)
            return
        }
        if (user.isDemo) {
            // Demo users have no server job, so the job row is deleted locally and navigation is
            // posted 300 ms later on the main thread. Any exception from the view is reported only
            // if it is reportable.
            DatabaseManager.asyncTransaction { jobDao().delete(jobId) }
            Handler(Looper.getMainLooper()).postDelayed({
                try { view.navSchedule() } catch (e: Exception) {
                    CrashlyticsWrapper().apply { if (e.isReportable()) recordException(e) }
                }
            }, 300)
        } else {
            // Navigation to the schedule happens only after the server accepts the cancel; a
            // failure is reported and the user stays on the screen.
            RestAdapter.jobCancel(db, jobId, false, false, null)
                    .refresh { view.swipeRefresh }
                    .observeOnMain()
                    .subscribe({ view.navSchedule() },
                            { if (it.isReportable()) crashlytics.recordException(it) }).disposeBy(view.disposables)
        }
    }

    /**
     * True when the GPS or network provider is on. If the view has no LocationManager, both stay
     * false and clocking is blocked.
     */
    fun checkLocationEnabled(): Boolean {
        var gpsEnabled = false
        var networkEnabled = false
        view.locationManager?.apply {
            gpsEnabled = isProviderEnabled(LocationManager.GPS_PROVIDER)
            networkEnabled = isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        }
        return gpsEnabled || networkEnabled
    }

    /**
     * Checks run in order: a provider is on, fine-location permission is granted, the job is
     * loaded, and the fix passes checkGpsValid. Only then is the timesheet routed to a dialog or
     * to putClockData.
     */
    fun clock(type: ClockType) {
        if (!checkLocationEnabled()) {
            view.showEnableLocationSetting()
            return
        }

        // Whatever follows runs in the permission callback, which receives whether the permission
        // was granted.
        view.checkPermissions(arrayOf(Permission.ACCESS_FINE_LOCATION)) {
            if (!it) {
                alertLocationPermission()
                return@checkPermissions
            }

            val thisJob = job ?: return@checkPermissions

            val loc = Gps.currentLocation

            // A missing fix yields zero accuracy, time and coordinates, but in that case
            // checkGpsValid rejects the clock below, so such a timesheet is never posted from
            // here.
            val timesheet = Timesheet(
                    accuracy = loc?.accuracy ?: 0f,
                    date = Date(),
                    jobId = jobId,
                    lastUpdateAt = loc?.time ?: 0L,
                    latitude = loc?.latitude ?: 0.0,
                    longitude = loc?.longitude ?: 0.0,
                    shift = shift,
                    type = type,
                    userId = user.externalId,
                    code = this.terminalCode.value ?: -1
            )

            // -1 stands for unknown distance. It stays -1 when there is no fix or the fix has no
            // coordinates.
            var distanceFromJob = -1f

            if (loc != null) {
                distanceFromJob = loc.coordinates?.distanceTo(thisJob.address.latitude, thisJob.address.longitude)
                        ?: -1f
            }

            // Meal-break clocks on jobs that override the terminal for lunch skip both the
            // distance check and the terminal code.
            val overrideLunchTerminal = thisJob.overrideTerminalLunch && (type == LUNCH_START || type == LUNCH_END)

            // checkGpsValid shows its own alert when it fails, so a false result just ends the
            // flow. The loc check also lets the compiler treat loc as non-null below.
            if (checkGpsValid(loc, type) && loc != null) {
                // check if location is too far from job
                if (distanceFromJob > thisJob.clockRadius && !overrideLunchTerminal) {
                    // LOCATION_AGE is in whole seconds; for example, a fix taken 45,800 ms ago
                    // logs 45.
                    logEvent(CLOCK_WARNING,
                            WARNING to "TOO_FAR_FROM_JOB",
                            DISTANCE_FROM_JOB to distanceFromJob,
                            LOCATION_ACCURACY to loc.accuracy,
                            LOCATION_AGE to (System.currentTimeMillis() - loc.time) / 1000)
                    // The timesheet is passed along so that Continue in the far-from-work dialog
                    // can still clock with it.
                    promptDialog(DIALOG_TYPE_FAR_FROM_WORK, timesheet)
                } else if (thisJob.isTerminal && NetworkMonitor.currentQuality == NetworkMonitor.Quality.NONE) {
                    // A terminal job with no network shows only a dialog that sends the user to
                    // the physical terminal; nothing is recorded.
                    promptDialog(DIALOG_TYPE_GO_TO_TERMINAL, null)
                } else {
                    // A code that is already known (terminalCode above 0) posts at once. Otherwise
                    // the four-field dialog collects one and posts from its button.
                    if (thisJob.isTerminal && !overrideLunchTerminal) {
                        logClockClick(type, loc, distanceFromJob)
                        if (timesheet.code > 0) {
                            putClockData(timesheet)
                        } else {
                            promptVerificationCode(timesheet)
                        }
                    } else {
                        logClockClick(type, loc, distanceFromJob)
                        // On a non-terminal job, clocking out asks for confirmation first, while
                        // the other clock types post straight away.
                        if (type == ClockType.SHIFT_END) {
                            promptCancelDialog(timesheet)
                        } else {
                            putClockData(timesheet)
                        }
                    }
                }
            }
        }
    }

    /**
     * Posts a manual correction of one time. A workshift in OFFSITE_ONSITE status is taken as
     * needing its clock-in edited, and any other status edits the clock-out. The Timesheet is
     * flagged isUserInput and uses the chosen date instead of now.
     */
    fun editTimestamp(updatedTime: Date) {
        val thisWorkshift = ws ?: return
        val loc = Gps.currentLocation
        val timesheet = Timesheet(
                accuracy = loc?.accuracy ?: 0f,
                date = updatedTime,
                jobId = jobId,
                lastUpdateAt = loc?.time ?: 0L,
                latitude = loc?.latitude ?: 0.0,
                longitude = loc?.longitude ?: 0.0,
                shift = shift,
                type = if (thisWorkshift.status == HoursStatus.OFFSITE_ONSITE) {
                    SHIFT_START
                } else {
                    SHIFT_END
                },
                userId = user.externalId,
                isUserInput = true
        )

        // Tells the mapper an edit has started before the write, in both the demo and server
        // paths.
        timestampEdit.onNext(true)

        if (user.isDemo) {
            DatabaseManager.asyncTransaction {
                // demo jobs keep the edited time locally
                jobDao().update(jobId) { job ->
                    job.shifts.getOrNull(shift)?.let { workshift ->
                        if (thisWorkshift.status == HoursStatus.OFFSITE_ONSITE) workshift.clockIn = timesheet.date
                        else workshift.clockOut = timesheet.date
                    }
                    job
                }
            }
        } else {
            // After the server accepts the edit, jobs and timestamps are reloaded before the snack
            // is shown, so the screen already holds the new time.
            RestAdapter.clockData(timesheet)
                    .observeOnMain()
                    .refresh { view.swipeRefresh }
                    .flatMapSingle { refreshJob() }
                    .observeOnMain()
                    .subscribe({
                        // showUndo is false here, so the snack's action does nothing.
                        snackConfirmClock(timesheet, R.string.snack_timestamp_edited, false)
                    }, {
                        if (it.isReportable()) {
                            crashlytics.recordException(it)
                        }
                    })
                    .disposeBy(view.disposables)
        }
    }

    /**
     * Does nothing before the job loads and for standby or application jobs.
     */
    fun navigate() {
        job?.let { job ->
            // don't open map for standby or application jobs
            if (!job.isStandby && !job.isApplication) {
                view.navMap(job.address)
            }
        }
    }

    fun observeJobDetails() {
        // The terminal-code stream ignores repeats, then timeInterval measures whole seconds since
        // the previous distinct value; if that gap is over 90 the mapper gets -1 instead of the
        // new code. For example, a code entered 120 s after the prior value reaches the mapper as
        // -1. BackpressureStrategy.LATEST keeps only the newest location or flag when the mapper
        // lags.
        DetailMapper(view, jobId, shift)
                .toUiModels(
                        locFlowable = location.toFlowable(BackpressureStrategy.LATEST),
                        timestampEditFlowable = timestampEdit.toFlowable(BackpressureStrategy.LATEST),
                        terminalCodeFlowable = terminalCode.toFlowable(BackpressureStrategy.LATEST)
                                .distinctUntilChanged()
                                .timeInterval(TimeUnit.SECONDS)
                                .map { if (it.time() > 90L) -1 else it.value() },
                        screenWidth = view.screenSize.width)
                .observeOnMain()
                .subscribe({
                    // Only DetailJobModel changes presenter state; the other models go straight to
                    // their view update, and unknown types are ignored.
                    when (it) {
                        is DetailJobModel -> {
                            job = it.job
                            ws = it.ws
                            // Button visibility is recomputed on every job emission, so the time
                            // limits in shouldEnableClockButtons are checked again each time data
                            // arrives.
                            view.toggleClockButtonsVisibility(shouldEnableClockButtons(it))

                            // dismiss the offline banner for terminal jobs
                            if (it.job.isTerminal)
                                view.dismissOfflineBanner(it.job)
                        }
                        is DetailUiClockInModel -> view.updateClockIn(it)
                        is DetailUiCurrentScreen -> view.updateCurrentScreen(it)
                        is DetailUiHoursModel -> view.updateHours(it)
                        is DetailUiJobModel -> view.updateJob(it)
                        else -> {}
                    }
                }, { if (it.isReportable()) crashlytics.recordException(it) })
                .disposeBy(view.disposables)
    }

    /**
     * Before clock-in, the buttons stay enabled until the shift end time. After clock-in, they
     * stay enabled until the end time plus the job's clockOutBuffer minutes, unless the shift is
     * complete; both cases turn off after an offline clock-out. For example, with an end of 17:00
     * and a buffer of 30, a worker who clocked in can still clock at 17:20 but not at 17:31. A
     * past job that needs contact support overrides all of this.
     */
    private fun shouldEnableClockButtons(jobModel: DetailJobModel): Boolean {
        val jobInPastAndNeedsSupport = jobModel.ws.needsContactSupport && jobModel.ws.jobTime(jobModel.job) == JobTime.PAST

        // if there's no clockIn time
        val shouldEnableButtons: Boolean = if (jobModel.ws.clockIn == null) {
            // should not enable button if end time has passed
            Calendar.getInstance().time.before(jobModel.ws.endTime) && !isOfflineUpdate
        } else {
            // there is a clockIn time
            Calendar.getInstance().time.before(jobModel.ws.endTime.addMinutes(jobModel.job.clockOutBuffer)) && !jobModel.ws.isCompleteShift && !isOfflineUpdate
        }
        return jobInPastAndNeedsSupport || shouldEnableButtons
    }

    /**
     * Demo mode only shows the spinner for 400 ms. Otherwise jobs and timestamps are reloaded and
     * the duration in milliseconds is logged as REFRESH.
     */
    fun refresh() {
        if (user.isDemo) {
            val swipeRefresh = view.swipeRefresh
            swipeRefresh?.isRefreshing = true
            Handler(Looper.getMainLooper()).postDelayed({ swipeRefresh?.isRefreshing = false }, 400)
        } else {
            val refreshStart = System.currentTimeMillis()
            refreshJob()
                    .refresh { view.swipeRefresh }
                    .observeOnMain()
                    .subscribe({
                        logEvent(REFRESH,
                                SCREEN to "JOB_DETAILS",
                                DURATION to System.currentTimeMillis() - refreshStart)
                    }, { if (it.isReportable()) crashlytics.recordException(it) })
                    .disposeBy(view.disposables)
        }
    }

    /**
     * Demo users return before observeJobDetails, so no mapper subscription starts from here. For
     * other users, doFinally starts observing after the timestamp load succeeds, fails or is
     * disposed.
     */
    fun loadJobData() {
        if (user.isDemo) return
        RestAdapter.timestamps(db, jobId, shift, user.externalId)
                .refresh { view.swipeRefresh }
                .doFinally { observeJobDetails() }
                .subscribe({
                    listOfTimestamps = it
                }, { if (it.isReportable()) crashlytics.recordException(it) })
                .disposeBy(view.disposables)
    }

    /**
     * msgId 0 means the fix is usable and no alert is shown. A titleId or negativeButtonId of 0
     * means the alert has no title or no negative button.
     */
    private data class GpsMsg(
            val status: String,
            val msgId: Int,
            val titleId: Int = 0,
            val negativeButtonId: Int = 0)

    /**
     * With a fix and the IGNORE_LOCATION_MODE preference set, every other check is skipped.
     * Otherwise the first matching case wins: a null fix, then a mocked fix, then GPS, network or
     * passive provider state. For example, a mocked fix fails even with GPS on, logging GPS_MOCKED
     * and returning false.
     */
    private fun checkGpsValid(loc: Location?, clockType: ClockType): Boolean {
        if (loc != null) {
            if (prefs.getBoolean("IGNORE_LOCATION_MODE", false))
                return true
        }
        val manager = view.locationManager
        val (status, msgId, titleId, negativeButtonId) =
                when {
                    loc == null -> GpsMsg("NULL", R.string.alert_gps_null_msg, R.string.alert_gps_null_title, 0)
                    loc.isFromMockProvider -> GpsMsg("MOCKED", R.string.alert_mock_gps_warning, R.string.alert_mock_gps_warning_title)
                    manager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true -> GpsMsg("GPS", 0)
                    manager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true -> GpsMsg("NETWORK", 0)
                    manager?.isProviderEnabled(LocationManager.PASSIVE_PROVIDER) == true -> GpsMsg("PASSIVE", R.string.alert_location_passive_msg, R.string.alert_location_low_accuracy_title, android.R.string.cancel)
                    else -> GpsMsg("OFF", R.string.alert_location_off_msg, R.string.alert_location_low_accuracy_title)
                }

        /**
         * The status is logged on every check that reaches here, valid or not.
         */
        logCrashlytics("checkGpsValid location status: $status")

        if (msgId != 0) {
            // Only the passive-provider case sets a negative button, so the Cancel option appears
            // just for that warning.
            view.show(Alert(msgId, titleId) {
                if (negativeButtonId != 0) setNegativeButton(negativeButtonId, null)
            })
            logEvent(CLOCK_WARNING, WARNING to "GPS_$status")
        }

        /**
         * Valid exactly when the chosen case carries no message, which here means GPS or network.
         */
        return msgId == 0
    }

    /**
     * Sends the same fields as the distance warning in clock(), but under the CLOCK event, with
     * the clock type name and screen added.
     */
    private fun logClockClick(type: ClockType, loc: Location, distanceFromJob: Float) {
        logEvent(CLOCK,
                SCREEN to "JOB_DETAILS",
                CLOCK_TYPE to type.name,
                DISTANCE_FROM_JOB to distanceFromJob,
                LOCATION_ACCURACY to loc.accuracy,
                LOCATION_AGE to (System.currentTimeMillis() - loc.time) / 1000)
    }

    /**
     * The confirm button posts the timesheet and closes the dialog; cancel closes it without
     * clocking. Touching outside does not close it, so the user must choose.
     */
    private fun promptCancelDialog(timesheet: Timesheet) {
        val alertDialogBuilder = AlertDialog.Builder(controller.activity)
        val v = controller.view?.findViewById<ViewGroup>(android.R.id.content)
        val dialog = LayoutInflater.from(controller.activity).inflate(R.layout.dialog_error, v, false)
        alertDialogBuilder.setView(dialog)
        val alertDialog = alertDialogBuilder.create()

        val title = dialog.findViewById<TextView>(R.id.tvErrorTitle)
        val prompt = dialog.findViewById<TextView>(R.id.tvErrorPrompt)
        val action = dialog.findViewById<TextView>(R.id.bErrorAction)
        val source = dialog.findViewById<TextView>(R.id.bErrorCancel)

        title.text = string(R.string.ready_to_clock_out)
        prompt.text = string(R.string.clock_out_warning)
        action.text = string(R.string.btn_clock_out)
        source.text = string(R.string.btn_cancel)

        source.visibility = View.VISIBLE

        action.setOnClickListener {
            putClockData(timesheet)
            alertDialog.dismiss()
        }

        source.setOnClickListener {
            alertDialog.dismiss()
        }

        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()

        // Re-enables the clock buttons as soon as the dialog is up, so a cancelled dialog does not
        // leave them disabled.
        view.resetClockButtonAbility()
    }

    /**
     * Inflates the shared error layout and fills its icon, title, prompt and buttons by type. A
     * type not listed here leaves the layout's own texts, and only the far-from-work case shows
     * the second button. Every case ends the same way: no dismissal by touching outside, and clock
     * buttons reset.
     */
    fun promptDialog(type: Int, timesheet: Timesheet?) {
        val alertDialogBuilder = AlertDialog.Builder(controller.activity)
        val v = controller.view?.findViewById<ViewGroup>(android.R.id.content)
        val dialog = LayoutInflater.from(controller.activity).inflate(R.layout.dialog_error, v, false)
        alertDialogBuilder.setView(dialog)
        val alertDialog = alertDialogBuilder.create()

        val title = dialog.findViewById<TextView>(R.id.tvErrorTitle)
        val prompt = dialog.findViewById<TextView>(R.id.tvErrorPrompt)
        val icon = dialog.findViewById<ImageView>(R.id.ivErrorIcon)
        val action = dialog.findViewById<TextView>(R.id.bErrorAction)
        val source = dialog.findViewById<TextView>(R.id.bErrorCancel)

        when (type) {
            DIALOG_TYPE_EARLY -> {
                icon.setImageDrawable(drawable(R.drawable.ic_error_x_circle_red))
                title.text = string(R.string.youre_early_to_clock_in)
                // The prompt shows the shift start time; if ws is not loaded, the argument comes
                // out as the text "null".
                prompt.text = string(R.string.you_cannot_clock_in_until, ws?.startTime?.formatTime(ws?.startTime).toString())
                action.text = string(R.string.got_it)

                action.setOnClickListener {
                    alertDialog.dismiss()
                }
            }

            DIALOG_TYPE_LOCATION_SETTING -> {
                icon.setImageDrawable(drawable(R.drawable.ic_location_arrow_circle_blue))
                title.text = string(R.string.we_need_your_location)
                prompt.text = string(R.string.turn_on_location)
                action.text = string(R.string.go_to_settings)

                action.setOnClickListener {
                    // Dismisses inside the permission callback, whether or not permission is
                    // granted.
                    controller.checkPermissions(arrayOf(Permission.ACCESS_FINE_LOCATION)) {
                        alertDialog.dismiss()
                    }
                }
            }

            DIALOG_TYPE_FAR_FROM_WORK -> {
                icon.setImageDrawable(drawable(R.drawable.ic_location_circle_blue))
                title.text = string(R.string.youre_far_from_work)
                prompt.text = string(R.string.current_location_too_far)
                action.text = string(R.string.btn_continue)
                action.setOnClickListener {
                    // With no timesheet, Continue does nothing. A terminal job whose code is still
                    // -1 swaps to the verification dialog instead of posting, so a clock never
                    // goes out without a code.
                    timesheet?.let {
                        if (job?.isTerminal == true && terminalCode.value == -1) {
                            alertDialog.dismiss()
                            promptVerificationCode(it)
                        } else {
                            putClockData(it)
                            alertDialog.dismiss()
                        }
                    }
                }

                source.visibility = View.VISIBLE
                source.setOnClickListener {
                    alertDialog.dismiss()
                }
            }

            DIALOG_TYPE_GENERAL_ERROR -> {
                icon.setImageDrawable(drawable(R.drawable.ic_error_x_circle_red))
                title.text = string(R.string.something_went_wrong)
                prompt.text = string(R.string.whoops_try_again)
                action.text = string(R.string.got_it)

                action.setOnClickListener {
                    alertDialog.dismiss()
                }
            }

            DIALOG_TYPE_GO_TO_TERMINAL -> {
                icon.setImageDrawable(drawable(R.drawable.ic_error_x_circle_red))
                title.text = string(R.string.no_internet_connection)
                prompt.text = string(R.string.please_use_terminal_to_clockin)
                action.text = string(R.string.got_it)

                action.setOnClickListener {
                    alertDialog.dismiss()
                }
            }
        }

        alertDialog.setCanceledOnTouchOutside(false)
        alertDialog.show()

        view.resetClockButtonAbility()
    }

    /**
     * Builds the code-entry dialog and stores its view and dialog in fields that
     * updateTerminalErrors needs later. Calling this again replaces both.
     */
    private fun promptVerificationCode(timesheet: Timesheet) {
        val alertDialogBuilder = AlertDialog.Builder(controller.activity)
        val v = controller.view?.findViewById<ViewGroup>(android.R.id.content)
        terminalDialogView = LayoutInflater.from(controller.activity).inflate(R.layout.dialog_terminal_clock, v, false)
        alertDialogBuilder.setView(terminalDialogView)
        verificationAlertDialog = alertDialogBuilder.create()
        val editTextTerminalCode1 = terminalDialogView.findViewById<EditText>(R.id.etTerminalCode1)
        val editTextTerminalCode2 = terminalDialogView.findViewById<EditText>(R.id.etTerminalCode2)
        val editTextTerminalCode3 = terminalDialogView.findViewById<EditText>(R.id.etTerminalCode3)
        val editTextTerminalCode4 = terminalDialogView.findViewById<EditText>(R.id.etTerminalCode4)
        val buttonClockIn = terminalDialogView.findViewById<Button>(R.id.bClockInTerminal)
        // The submit label follows the clock type, and anything other than start, lunch start or
        // lunch end reads as clock-out.
        val buttonClockInText = when (timesheet.type) {
            SHIFT_START -> string(R.string.btn_clock_in)
            LUNCH_START -> string(R.string.btn_meal_break_start)
            LUNCH_END -> string(R.string.btn_meal_break_end_terminal)
            else -> string(R.string.btn_clock_out)
        }
        buttonClockIn.text = buttonClockInText

        // each field moves focus to its neighbour and clears the error state
        editTextTerminalCode1.addTextChangedListener(AfterTextWatcher.textWatcher {
            // Typing moves focus forward and deleting moves it back, so the four fields act like
            // one input. Each change clears the error state and recolours the submit button.
            if (!it.isNullOrEmpty()) editTextTerminalCode2.requestFocus()
            updateTerminalErrors(false, 0)
        })
        editTextTerminalCode2.addTextChangedListener(AfterTextWatcher.textWatcher {
            if (it.isNullOrEmpty()) editTextTerminalCode1.requestFocus() else editTextTerminalCode3.requestFocus()
            updateTerminalErrors(false, 0)
        })
        editTextTerminalCode3.addTextChangedListener(AfterTextWatcher.textWatcher {
            if (it.isNullOrEmpty()) editTextTerminalCode2.requestFocus() else editTextTerminalCode4.requestFocus()
            updateTerminalErrors(false, 0)
        })
        editTextTerminalCode4.addTextChangedListener(AfterTextWatcher.textWatcher {
            if (it.isNullOrEmpty()) editTextTerminalCode3.requestFocus()
            updateTerminalErrors(false, 0)
        })
        buttonClockIn.setOnClickListener {
            // A complete entry posts a copy of the timesheet with the typed code and closes the
            // dialog; otherwise the fields are marked as required. toInt drops leading zeros, so
            // "0123" is sent as 123.
            var validatedCodeResult = validateTerminalCode(
                    editTextTerminalCode1.text.toString(),
                    editTextTerminalCode2.text.toString(),
                    editTextTerminalCode3.text.toString(),
                    editTextTerminalCode4.text.toString()
            )
            if (validatedCodeResult.length == 4) {
                putClockData(timesheet.copy(code = validatedCodeResult.toInt()))
                verificationAlertDialog.dismiss()
            } else {
                val error = terminalDialogView.findViewById<TextView>(com.teldaria.terminal.R.id.tvError)
                updateTerminalErrors(true, TERMINAL_ERROR_REQUIRED)
            }
        }

        // The button starts grey; updateTerminalErrors turns it blue once all four digits are
        // present.
        buttonClockIn.setBackgroundColor(color(R.color.aluminum))
        terminalDialogView.findViewById<Button>(R.id.bCancelTerminal).setOnClickListener {
            verificationAlertDialog.dismiss()
        }

        verificationAlertDialog.setCanceledOnTouchOutside(false)
        verificationAlertDialog.show()

        view.resetClockButtonAbility()
    }

    /**
     * Nothing is posted until the job is loaded with a company name. isInterviewJob is read before
     * the request so the success handler does not depend on job being replaced during the refresh.
     */
    fun putClockData(timesheet: Timesheet) {
        if (job?.companyName == null) return

        val isInterviewJob: Boolean = job?.isInterview ?: false
        if (user.isDemo) {
            clockLater(timesheet)
            return
        }

        // A failed post is handled in doOnError and still reaches the subscribe error handler, so
        // crashlytics can record it twice. doFinally runs after success or failure, updating the
        // lunch button except for a clock-in and always re-enabling the clock buttons.
        RestAdapter.clockData(timesheet)
                .observeOnMain()
                .refresh { view.swipeRefresh }
                .doOnError {
                    if (it.isReportable()) crashlytics.recordException(it)
                    if (it.isNetworkIssue()) {
                        // Network failures queue the timesheet locally instead of showing an
                        // error.
                        clockLater(timesheet)
                    } else {
                        // Error modal function for clocking in/out or meal breaks
                        val reason = (it as? NetworkException)?.reason.orEmpty()
                        // The server's reason text picks the terminal message: INVALID and
                        // REQUIRED both show the invalid-code error, and EXPIRED shows the expired
                        // one. updateTerminalErrors also shows the verification dialog again, with
                        // its fields cleared, after the submit button closed it.
                        if (reason.contains("INVALID") || reason.contains("REQUIRED")) {
                            updateTerminalErrors(true, TERMINAL_ERROR_INVALID)
                        } else if (reason.contains("EXPIRED")) {
                            updateTerminalErrors(true, TERMINAL_ERROR_EXPIRED)
                        } else {
                            val errorMsg = when (timesheet.type) {
                                SHIFT_START -> R.string.alert_error_shift_start
                                LUNCH_START -> R.string.alert_error_lunch_start
                                LUNCH_END -> R.string.alert_error_lunch_end
                                else -> R.string.alert_error_shift_end
                            }
                            // Any other failure shows an alert whose retry posts the same
                            // timesheet again.
                            view.alertError(errorMsg, throwable = it, retry = { putClockData(timesheet) })
                        }
                    }
                }
                .flatMapSingle { refreshJob() }
                .observeOnMain()
                .doFinally {
                    if (timesheet.type != SHIFT_START)  view.updateLunchButton()
                    view.resetClockButtonAbility()
                }
                .subscribe({

                        // Only a successful clock-out shows the end-of-shift summary, and
                        // non-interview jobs also record the job and shift in App.clockedOutJob.
                        if (timesheet.type == SHIFT_END) {
                            if (!isInterviewJob) {
                                App.clockedOutJob = ClockedOutJob(timesheet.jobId, timesheet.shift)
                            }
                            view.showEndOfShiftSummary()
                        }

                }, { if (it.isReportable()) crashlytics.recordException(it) })
                .disposeBy(view.disposables)
    }

    /**
     * Saves the timesheet to the local database and updates the buttons as if the clock had gone
     * through. An offline clock-out also hides the clock buttons, sets isOfflineUpdate and
     * dismisses the offline banner.
     */
    private fun clockLater(timesheet: Timesheet) {
        DatabaseManager.asyncTransaction { timesheetDao().insert(timesheet) }
        when (timesheet.type) {
            SHIFT_START, LUNCH_START, LUNCH_END -> {
                view.updateLunchButton()
            }
            SHIFT_END -> {
                view.updateLunchButton()
                view.toggleClockButtonsVisibility(false)
                isOfflineUpdate = true
                job?.let { view.dismissOfflineBanner(it) }
            }
        }
        view.resetClockButtonAbility()
        if (!user.isDemo) {
            timesheet.clockLater()
        }
    }

    /**
     * Reloads scheduled jobs and then this shift's timestamps one after the other, so timestamps
     * are fetched only if the jobs load succeeds. The result is the timestamps stream.
     */
    private fun refreshJob() =
            RestAdapter.jobsScheduled(db, user.externalId)
                    .flatMap {
                        RestAdapter.timestamps(db, jobId, shift, user.externalId)
                    }

    /**
     * The snack's action sends false on timestampEdit only when showUndo is true; otherwise
     * tapping it has no effect.
     */
    private fun snackConfirmClock(timesheet: Timesheet, @StringRes msgRes: Int, showUndo: Boolean) {
        view.show(Snack(msgRes, action = { if (showUndo) timestampEdit.onNext(false) }))
    }

    /**
     * Needs promptVerificationCode to have run, because it reads the lateinit dialog view and
     * dialog. With an error it marks all four fields, clears them, puts focus on the first field,
     * greys the button and shows a message chosen by errorType. Without an error it restores the
     * fields, clears the message and turns the button blue only for a full four-digit code. Both
     * paths end by showing the dialog.
     */
    fun updateTerminalErrors(hasError: Boolean, errorType: Int) {

        val editTextTerminalCode1 = terminalDialogView.findViewById<EditText>(R.id.etTerminalCode1)
        val editTextTerminalCode2 = terminalDialogView.findViewById<EditText>(R.id.etTerminalCode2)
        val editTextTerminalCode3 = terminalDialogView.findViewById<EditText>(R.id.etTerminalCode3)
        val editTextTerminalCode4 = terminalDialogView.findViewById<EditText>(R.id.etTerminalCode4)
        val buttonClockIn = terminalDialogView.findViewById<Button>(R.id.bClockInTerminal)

        if (hasError) {
            editTextTerminalCode1.background = drawable(R.drawable.ic_edittext_rectangle_bg_error)
            editTextTerminalCode2.background = drawable(R.drawable.ic_edittext_rectangle_bg_error)
            editTextTerminalCode3.background = drawable(R.drawable.ic_edittext_rectangle_bg_error)
            editTextTerminalCode4.background = drawable(R.drawable.ic_edittext_rectangle_bg_error)
            editTextTerminalCode1.text.clear()
            editTextTerminalCode2.text.clear()
            editTextTerminalCode3.text.clear()
            editTextTerminalCode4.text.clear()
            editTextTerminalCode1.requestFocus()

            buttonClockIn.setBackgroundColor(color(R.color.aluminum))
            when (errorType) {
                TERMINAL_ERROR_REQUIRED -> {
                    terminalDialogView.findViewById<TextView>(R.id.tvError).text = string(R.string.error_terminal_code_required)
                }
                TERMINAL_ERROR_EXPIRED -> {
                    terminalDialogView.findViewById<TextView>(R.id.tvError).text = string(R.string.error_terminal_code_expired)
                }
                else -> {
                    terminalDialogView.findViewById<TextView>(R.id.tvError).text = string(R.string.error_terminal_code_invalid)
                }
            }
        } else {
            editTextTerminalCode1.background = drawable(R.drawable.ic_edittext_rectangle_bg)
            editTextTerminalCode2.background = drawable(R.drawable.ic_edittext_rectangle_bg)
            editTextTerminalCode3.background = drawable(R.drawable.ic_edittext_rectangle_bg)
            editTextTerminalCode4.background = drawable(R.drawable.ic_edittext_rectangle_bg)
            terminalDialogView.findViewById<TextView>(R.id.tvError).text = ""

            var validatedCodeResult = validateTerminalCode(
                    editTextTerminalCode1.text.toString(),
                    editTextTerminalCode2.text.toString(),
                    editTextTerminalCode3.text.toString(),
                    editTextTerminalCode4.text.toString()
            )
            if (validatedCodeResult.length == 4) {
                buttonClockIn.setBackgroundColor(color(R.color.brand_blue))
            } else {
                buttonClockIn.setBackgroundColor(color(R.color.aluminum))
            }
        }
        verificationAlertDialog.show()
    }

    /**
     * Returns the four inputs joined only when every one is non-empty and all digits, and an empty
     * string otherwise. For example, "4","2","7","1" gives "4271", while "4","","7","1" or
     * "4","a","7","1" give "", which callers treat as an incomplete code.
     */
    private fun validateTerminalCode(codeInput1: String, codeInput2: String, codeInput3: String, codeInput4: String): String {
        var code: StringBuilder = StringBuilder()
        if (codeInput1.isNotEmpty() && codeInput2.isNotEmpty() && codeInput3.isNotEmpty() && codeInput4.isNotEmpty()) {
            if (TextUtils.isDigitsOnly(codeInput1) && TextUtils.isDigitsOnly(codeInput2) && TextUtils.isDigitsOnly(codeInput3) && TextUtils.isDigitsOnly(codeInput4)) {
                code.append(codeInput1).append(codeInput2).append(codeInput3).append(codeInput4)
            }
        }
        return code.toString()
    }
}
