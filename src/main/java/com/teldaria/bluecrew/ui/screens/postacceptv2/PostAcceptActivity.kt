/*
 * Shows one accepted shift and runs its clock actions: clock in and out, and starting and ending a
 * meal break. getIntent puts the job id and shift number into the Intent. onResume asks
 * PostAcceptViewModel to load the model, and its LiveData feeds updateDetails, which fills the
 * epoxy list and sets up the clock button bar. A clock or lunch tap passes through checks on
 * location, connectivity, meal timing, early arrival and distance, and each check can open a
 * promptDialog instead of clocking. Terminal jobs need a four-digit code dialog that calls
 * terminalClock. A network callback, registered in onResume and removed in onPause, keeps isOnline
 * and the offline banner current.
 */
package com.teldaria.bluecrew.ui.screens.postacceptv2

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.TypedEpoxyController
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.data.enums.RemoteConfig
import com.teldaria.bluecrew.data.extensions.formatTime
import com.teldaria.bluecrew.data.models.Address
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.dimen
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.setCurrentScreen
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.PostAcceptModel
import com.teldaria.bluecrew.domain.services.Gps
import com.teldaria.bluecrew.domain.services.NetworkMonitor
import com.teldaria.bluecrew.state.Resource
import com.teldaria.bluecrew.state.ResourceState
import com.teldaria.bluecrew.ui.base.extensions.getLocation
import com.teldaria.bluecrew.ui.base.extensions.screenSize
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.locationManager
import com.teldaria.bluecrew.ui.base.extensions.getBoolean
import com.teldaria.bluecrew.ui.base.extensions.getInt
import com.teldaria.bluecrew.ui.base.extensions.remoteConfig
import com.teldaria.bluecrew.ui.base.widgets.listeners.AfterTextWatcher
import com.teldaria.bluecrew.ui.screens.helpv2.activity.HelpActivity
import com.teldaria.bluecrew.ui.screens.postacceptv2.dialog.LeavePositionConfirmDialog
import com.teldaria.bluecrew.ui.screens.preacceptv2.PreAcceptEpoxyController
import com.teldaria.bluecrew.ui.screens.preacceptv2.reviews.ReviewsActivity
import com.teldaria.bluecrew.ui.screens.schedule.ScheduleController
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_post_accept.*
import kotlinx.android.synthetic.main.dialog_error.view.*
import kotlinx.android.synthetic.main.dialog_terminal_clock.view.*

class PostAcceptActivity : AppCompatActivity(),
    PostAcceptEpoxyController.PostAcceptClickListener,
    PreAcceptEpoxyController.ReadAllReviewsClickListener,
    LeavePositionConfirmDialog.LeavePositionListener
{

    // Intent extra keys, request codes and type ids. Each Int only needs to differ from the others
    // it is compared with in the same when block.
    companion object {
        const val JOB_ID_TAG = "JOB_ID_TAG"
        const val SHIFT_TAG = "SHIFT_TAG"
        const val IGNORE_LOCATION_MODE = "IGNORE_LOCATION_MODE"

        /**
         * Request codes for requestPermissions and startResolutionForResult. Only
         * PERMISSION_LOCATION_CODE is matched in onRequestPermissionsResult.
         */
        const val PERMISSION_LOCATION_CODE = 0x3C5
        const val LOCATION_SETTING_REQUEST = 0x2B8
        /**
         * Error kinds for updateTerminalErrors. Any value other than EXPIRED or REQUIRED shows the
         * invalid-code text, so INVALID works through that default.
         */
        const val TERMINAL_ERROR_EXPIRED = 0x3C6
        const val TERMINAL_ERROR_REQUIRED = 0x3C7
        const val TERMINAL_ERROR_INVALID = 0x3C8
        /**
         * Compared with Resource.message in the ERROR branch of updateDetails, where it opens the
         * general error dialog.
         */
        const val LEAVE_POSITION_ERROR = "leave_position_error"

        /**
         * Dialog kinds handled by promptDialog. A value with no case there shows the error layout
         * without any text or listeners set.
         */
        const val CLOCK_OUT_WARNING = 0x3C4
        const val DIALOG_TYPE_FAR_FROM_WORK = 0x3CC
        const val DIALOG_TYPE_EARLY = 0x3CE
        const val DIALOG_TYPE_EARLY_TO_END_MEAL_BREAK = 0x3C9
        const val DIALOG_TYPE_GENERAL_ERROR = 0x3CB
        const val DIALOG_TYPE_LOCATION_SETTING = 0x3CD
        const val DIALOG_TYPE_FAR_FROM_WORK_LUNCH_START = 0x38D
        const val DIALOG_TYPE_GO_TO_TERMINAL = 0x3CA

        /**
         * onCreate closes the screen when jobId is empty or shiftId is -1, so callers must pass a
         * non-empty id and a real shift number.
         */
        fun getIntent(
            context: Context,
            jobId: String,
            shiftId: Int
        ): Intent {
            val intent = Intent(context, PostAcceptActivity::class.java)
            intent.putExtra(JOB_ID_TAG, jobId)
            intent.putExtra(SHIFT_TAG, shiftId)
            return intent
        }
    }

    // Records whether the clock card was last slid up. The scroll listener checks it so that the
    // up animation runs once per release, not on every non-dragging state change.
    private var areButtonsVisible = false
    // Lazy, so the controller is built on first use, after the activity exists. This activity is
    // passed for both constructor arguments.
    private val epoxyController: TypedEpoxyController<PostAcceptModel>
            by lazy { PostAcceptEpoxyController(this, this) }
    // Passed to every view-model call made from this screen, for error reporting.
    val crashlyticsWrapper = CrashlyticsWrapper()

    // Set by AndroidInjection.inject in onCreate. That must happen before ViewModelProviders.of
    // reads the factory.
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private lateinit var viewModel: PostAcceptViewModel

    // Assigned only in promptVerificationCode. updateTerminalErrors reads these views, so it
    // relies on that dialog having been built first.
    private lateinit var terminalDialogView: View
    // Kept so that a successful load in updateDetails can dismiss the code dialog after a terminal
    // clock succeeds.
    private var verificationAlertDialog: AlertDialog? = null
    private lateinit var terminalCodeField1: EditText
    private lateinit var terminalCodeField2: EditText
    private lateinit var terminalCodeField3: EditText
    private lateinit var terminalCodeField4: EditText

    // Read from the Intent extras in onCreate. -1 marks a missing shift.
    private var jobId: String = ""
    private var shift: Int = -1

    // Moves the clock card 450 pixels down and back up. onCreate sets fillAfter so the card stays
    // where the animation ends, because the view itself is never moved.
    private val downAnim = TranslateAnimation(0f, 0f, 0f, 450f)
    private val upAnim = TranslateAnimation(0f, 0f, 450f, 0f)

    // A starting value from NetworkMonitor. shouldHideOfflineBanner replaces it on every network
    // callback, and hasNetworkConnection replaces it on each clock tap.
    private var isOnline =
        NetworkMonitor.currentQuality != NetworkMonitor.Quality.NONE

    // Null when the system service is not a ConnectivityManager. The banner is then hidden and no
    // callback is registered.
    private var cm: ConnectivityManager? = null
    // onAvailable marks the screen online; onLost and onUnavailable mark it offline. These calls
    // can arrive off the main thread, which is why shouldHideOfflineBanner posts its view change
    // with runOnUiThread.
    private var networkCallback: ConnectivityManager.NetworkCallback =
        object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                this@PostAcceptActivity.shouldHideOfflineBanner(true)
                super.onAvailable(network)
            }

            override fun onLost(network: Network) {
                this@PostAcceptActivity.shouldHideOfflineBanner(false)
                super.onLost(network)
            }

            override fun onUnavailable() {
                this@PostAcceptActivity.shouldHideOfflineBanner(false)
                super.onUnavailable()
            }
        }
    // A second wrapper, used only for recordException in navMap and onCallSupervisorClicked.
    val crashlytics = CrashlyticsWrapper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the ViewModel lookup below, because that lookup needs the injected
        // viewModelFactory.
        AndroidInjection.inject(this)
        setContentView(R.layout.activity_post_accept)
        setCurrentScreen("postAccept", "PostAcceptActivity")
        window.navigationBarColor = color(R.color.primary)

        // The !! throws if the Intent has no job id extra, so an Intent not built by getIntent can
        // crash here.
        jobId = intent.getStringExtra(JOB_ID_TAG)!!
        shift = intent.getIntExtra(SHIFT_TAG, -1)

        if (jobId.isEmpty() || shift == -1) {
            finish()
        }

        // Both animations take 300 ms and keep their end position. Without fillAfter the card
        // would snap back after each slide.
        upAnim.fillAfter = true
        upAnim.duration = 300
        downAnim.fillAfter = true
        downAnim.duration = 300

        viewModel = ViewModelProviders
            .of(this, viewModelFactory)
            .get(PostAcceptViewModel::class.java)

        // When a drag starts, the card slides down and the flag is cleared. On settling or idle,
        // it slides up only if the flag is false. For example: drag sends it down, settling brings
        // it up and sets the flag, and the idle that follows does nothing.
        rvDetails.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    if (areButtonsVisible) {
                        areButtonsVisible = false
                    }
                    cvClockButtons.startAnimation(downAnim)
                } else {
                    if (!areButtonsVisible) {
                        cvClockButtons.startAnimation(upAnim)
                        areButtonsVisible = true
                    }
                }
            }
        })

        // With a manager present, shouldHideOfflineBanner(false) sets isOnline to false and shows
        // the banner until onAvailable fires. With no manager, the screen is treated as online.
        cm = getSystemService(CONNECTIVITY_SERVICE) as? ConnectivityManager
        shouldHideOfflineBanner(cm == null)

        rvDetails.layoutManager = LinearLayoutManager(this)
        rvDetails.setController(epoxyController)
        // Scoped to this activity's lifecycle. updateDetails receives every LOADING, SUCCESS and
        // ERROR update.
        viewModel.postAcceptLiveData.observe(this, Observer { resource ->
            updateDetails(resource)
        })

        // Setup Buttons
        bClock.setOnClickListener {
            onClockClicked()
        }
        // Does nothing until a model has loaded. Terminal jobs go through three checks in turn:
        // offline leads to the terminal dialog, far away leads to the lunch distance dialog, and
        // otherwise the code dialog opens unless the terminal requirement is ignored. Non-terminal
        // jobs only check distance. Unlike onClockClicked, this path skips the location-setting
        // and permission checks.
        bLunchStart.setOnClickListener {

            val data = viewModel.postAcceptLiveData.value?.data ?: return@setOnClickListener

            if (data.isTerminalJob) {
                if (!isOnline) {
                    promptDialog(DIALOG_TYPE_GO_TO_TERMINAL)
                } else {
                    if (data.isFarFromJob) {
                        promptDialog(DIALOG_TYPE_FAR_FROM_WORK_LUNCH_START)
                    } else if (!data.shouldIgnoreTerminalRequirement) {
                        promptVerificationCode(PostAcceptModel.ClockTag.CLOCK_LUNCH_START)
                    } else {
                        // This branch runs only when online, so isOffline is always false here.
                        viewModel.clock(PostAcceptModel.ClockTag.CLOCK_LUNCH_START,
                            isOffline = isOnline.not(),
                            crashlytics = crashlyticsWrapper
                        )
                    }
                }
            } else if (data.isFarFromJob) {
                promptDialog(DIALOG_TYPE_FAR_FROM_WORK_LUNCH_START)
            } else {
                viewModel.clock(PostAcceptModel.ClockTag.CLOCK_LUNCH_START,
                    isOffline = isOnline.not(),
                    crashlytics = crashlyticsWrapper
                )
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Shows the banner right away when there is no active network, then registers for networks
        // that have internet capability. onPause undoes the registration.
        cm?.let {
            if (it.activeNetworkInfo == null) {
                shouldHideOfflineBanner(false)
            }
            it.registerNetworkCallback(
                NetworkRequest.Builder()
                    .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build(),
                networkCallback
            )
        }

        // Set on the view model before the load starts so that the loaded model can use it.
        val minShifts = remoteConfig.getInt(RemoteConfig.MIN_SHIFTS_FOR_REQUEST_DAY_OFF)
        viewModel.minShiftsForDayOff = minShifts

        // Loads only when a user is present. With no user, nothing loads and the screen stays
        // empty. Screen width and the map height dimension are passed for sizing.
        UserManager.user?.let { user ->
            viewModel.getPostAcceptModel(
                jobId,
                user,
                shift,
                screenSize.width,
                dimen(R.dimen.detail_map_height),
                crashlytics = crashlyticsWrapper
            )
        }

    }

    // Pairs with the registration in onResume, so each resume registers the same callback object
    // exactly once.
    override fun onPause() {
        super.onPause()
        cm?.let {
            it.unregisterNetworkCallback(networkCallback)
        }
    }

    // true means online: the banner is hidden and isOnline is set to true. Callers in the network
    // callback run off the UI thread, hence runOnUiThread for the view change.
    fun shouldHideOfflineBanner(isOnline: Boolean) {
        this.isOnline = isOnline
        runOnUiThread {
            tvOffline.visibility = if (isOnline) View.GONE else View.VISIBLE
        }
    }

    // shouldShowRequestPermissionRationale is false both before the first request and after a
    // permanent denial. In those cases the settings dialog opens; otherwise the system permission
    // prompt is shown again.
    private fun alertLocationPermission() {
        val shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        if (!shouldProvideRationale) {
            promptDialog(DIALOG_TYPE_LOCATION_SETTING)
        } else {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSION_LOCATION_CODE
            )
        }
    }

    // true if either the GPS provider or the network provider is on. Both being off counts as
    // location disabled.
    private fun checkLocationEnabled(): Boolean {
        locationManager
        val isGpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val isNetworkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return isGpsEnabled || isNetworkEnabled
    }

    // Only fine location is checked. Coarse-only access counts as not granted.
    private fun hasPermissions(): Boolean {
        val permission = ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

        return permission == PackageManager.PERMISSION_GRANTED
    }

    // A grant does nothing further, so the user must tap clock again. An empty result, which is
    // what a cancelled prompt gives, or a denial opens the location settings dialog.
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            PERMISSION_LOCATION_CODE -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    return
                } else {
                    promptDialog(DIALOG_TYPE_LOCATION_SETTING)
                }
            }
        }
    }

    // Order matters here: location checks come first, then a fresh connectivity reading, then the
    // model. The branches below are tried top to bottom, and only the last one can clock without a
    // dialog.
    private fun onClockClicked() {
        when {
            !checkLocationEnabled() -> {
                promptDialog(DIALOG_TYPE_LOCATION_SETTING)
                return
            }
            !hasPermissions() -> {
                alertLocationPermission()
                return
            }
        }
        // Reread at tap time, so a stale callback state cannot let an offline tap clock directly.
        isOnline = hasNetworkConnection()
        // Falls back to the user's address location when Gps has no fix. The result is used only
        // for analytics logging.
        val loc: Location? = Gps.currentLocation ?: UserManager.user?.address?.getLocation()
        val data= viewModel.postAcceptLiveData.value?.data ?: return

        // The live-support tag never clocks. A preference flag chooses between opening the
        // hours-adjust help screen and returning the company name and start date to the caller
        // with ScheduleController's hours-adjust result code, then closing.
        if (data.clockTag == PostAcceptModel.ClockTag.LIVE_SUPPORT) {
            if (prefs.getBoolean("SPLIT_TREATMENT_ZENDESK", false)) {
                startActivity(HelpActivity.getIntent(this, HelpActivity.HelpScreen.HOURS_ADJUST))
            } else {
                val intent = Intent()
                viewModel.postAcceptLiveData.value?.data?.let {
                    intent.putExtra(ScheduleController.FIELD_COMPANY_NAME, it.job.companyName)
                    intent.putExtra(ScheduleController.FIELD_SHIFT_TIME, it.startDate)
                    setResult(ScheduleController.RESULT_INTERCOM_HOURS_ADJUST, intent)
                } ?: run {
                    setResult(ScheduleController.RESULT_INTERCOM_HOURS_ADJUST)
                }
                finish()
            }
        } else if (data.job.isTerminal && !isOnline) {
            promptDialog(DIALOG_TYPE_GO_TO_TERMINAL)
        // Early to end meal break
        } else if (data.mealMinutesRemaining < data.job.minLunch &&
            data.mealMinutesRemaining > 0)  {
            promptDialog(DIALOG_TYPE_EARLY_TO_END_MEAL_BREAK)
        } else if (data.clockTag == PostAcceptModel.ClockTag.CLOCK_IN_SOON) {
            promptDialog(DIALOG_TYPE_EARLY)
        } else if (data.clockTag == PostAcceptModel.ClockTag.CLOCK_LUNCH_UNFINISHED) {
            logEvent(
                FirebaseEvent.CLICK,
                FirebaseParam.CLICKED to "JOB_DETAIL_LUNCH_UNFINISHED"
            )
            // Early to end meal break
            if (data.mealMinutesRemaining < data.job.minLunch &&
                data.mealMinutesRemaining > 0)  {
                promptDialog(DIALOG_TYPE_EARLY_TO_END_MEAL_BREAK)
            }
        } else if (data.isFarFromJob) {
            loc?.let {
                logEvent(
                    FirebaseEvent.CLOCK_WARNING,
                    FirebaseParam.WARNING to "TOO_FAR_FROM_JOB",
                    FirebaseParam.DISTANCE_FROM_JOB to data.distanceFromJob,
                    FirebaseParam.LOCATION_ACCURACY to data.locationAccuracy,
                    FirebaseParam.LOCATION_AGE to
                            (System.currentTimeMillis() - it.time) / 1000
                )
            }
            promptDialog(DIALOG_TYPE_FAR_FROM_WORK)
        } else {

            // Reached only when every earlier check passes. Logging happens only when a location
            // is known.
            loc?.let {
                logClockClick(data.clockTag, it, data.distanceFromJob)
            }
            // Terminal jobs need the four-digit code unless the model says to skip it. Otherwise
            // clock-out first asks for confirmation, and every other tag clocks immediately.
            if (data.isTerminalJob && !data.shouldIgnoreTerminalRequirement) {
                promptVerificationCode(data.clockTag)
            } else {
                if (data.clockTag == PostAcceptModel.ClockTag.CLOCK_OUT) {
                    promptDialog(CLOCK_OUT_WARNING)
                } else {
                    viewModel.clock(data.clockTag,
                        isOffline = isOnline.not(),
                        crashlytics = crashlyticsWrapper
                    )
                }

            }

        }
    }

    // A null resource is ignored. ERROR messages without a matching case only hide the progress
    // bar.
    private fun updateDetails(resource: Resource<PostAcceptModel>?) {
        resource?.let {
            when (it.state) {
                ResourceState.LOADING -> {
                    showProgress()
                }
                ResourceState.SUCCESS -> {
                    hideProgress()

                    // A SUCCESS that arrives after a terminal clock closes the code dialog, which
                    // has no other way to close on success.
                    verificationAlertDialog?.let {
                        if (it.isShowing) {
                            it.dismiss()
                        }
                    }

                    it.data?.let { data ->
                        val loc: Location? = Gps.currentLocation
                            ?: UserManager.user?.address?.getLocation()
                        // Fields are generated from the current location before setData, so the
                        // list shows distances for this fix.
                        data.generateFields(loc)
                        epoxyController.setData(data)
                        // For standby shifts, the lunch button and the clock card are left as they
                        // are.
                        if (data.isStandby.not()) {

                            // Lunch Button
                            showLunchButton(data.shouldShowLunchButton)

                            // CLOCK_IN_LATER leaves the card hidden and the button unchanged. Any
                            // other non-null tag shows the card with that tag's button styling.
                            data.clockTag?.let { tag ->
                                tvOffline.visibility = if (isOnline) View.GONE else View.VISIBLE

                                if (tag != PostAcceptModel.ClockTag.CLOCK_IN_LATER) {

                                    cvClockButtons.visible()

                                    // State
                                    setButtonDetails(data.clockButton)

                                }
                            }
                        }
                        // With no tag there is no clock action, so the whole bar is hidden.
                        if (data.clockTag == null) {
                            llClockButtonBar.gone()
                        }

                        // A clocked-out shift closes the screen only when the remote flag is on. A
                        // removed shift always closes it.
                        if (data.isClockedOut && remoteConfig.getBoolean(RemoteConfig.TIMESTAMPS_CONFIRM_ENABLED)) finish()
                        if (data.isRemoved) finish()
                    }
                }
                ResourceState.ERROR -> {
                    hideProgress()
                    // The two code errors reset the code dialog with a matching message. The leave
                    // error opens a separate general dialog.
                    when (it.message) {
                        "ER_VERIFICATION_CODE_INVALID" -> {
                            updateTerminalErrors(true, TERMINAL_ERROR_INVALID)
                        }
                        "ER_VERIFICATION_CODE_EXPIRED" -> {
                            updateTerminalErrors(true, TERMINAL_ERROR_EXPIRED)
                        }
                        LEAVE_POSITION_ERROR -> {
                            promptGeneralErrorDialog()
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    // A null model leaves the current button look in place.
    private fun setButtonDetails(buttonModel: PostAcceptModel.ActionButton?) {
        buttonModel?.let {
            bClock.background = drawable(it.backgroundDrawable)
            bClock.text = it.buttonText
            bClock.setTextColor(color(it.textColor))
        }
    }

    // The gap view is shown and hidden together with the lunch button, so there is spacing only
    // when two buttons are present.
    private fun showLunchButton(shouldShowLunch: Boolean) {
        bLunchStart.visibility = if (!shouldShowLunch) View.GONE else View.VISIBLE
        vButtonGap.visibility = if (shouldShowLunch) View.VISIBLE else View.GONE
    }

    // Builds a new dialog on every call and replaces the stored view, field and dialog references.
    // Later error updates therefore act on the newest dialog.
    private fun promptVerificationCode(type: PostAcceptModel.ClockTag?) {
        val dialogBuilder = AlertDialog.Builder(this)
        val layoutInflater = LayoutInflater.from(this)
        terminalDialogView = layoutInflater.inflate(R.layout.dialog_terminal_clock, null)
        dialogBuilder.setView(terminalDialogView)
        verificationAlertDialog = dialogBuilder.create()

        terminalCodeField1 = terminalDialogView.etTerminalCode1
        terminalCodeField2 = terminalDialogView.etTerminalCode2
        terminalCodeField3 = terminalDialogView.etTerminalCode3
        terminalCodeField4 = terminalDialogView.etTerminalCode4
        val bClockInTerminal = terminalDialogView.bClockInTerminal

        // Any tag not listed gets the meal-break-end label. A null type keeps the layout's default
        // text.
        type?.let {
            bClockInTerminal.text = when (it) {
                PostAcceptModel.ClockTag.CLOCK_IN -> {
                    string(R.string.btn_clock_in)
                }
                PostAcceptModel.ClockTag.CLOCK_OUT,
                PostAcceptModel.ClockTag.CLOCK_OUT_FROM_LUNCH -> {
                    string(R.string.btn_clock_out)
                }
                PostAcceptModel.ClockTag.CLOCK_LUNCH_START -> {
                    string(R.string.btn_meal_break_start)
                }
                else -> {
                    string(R.string.btn_meal_break_end_terminal)
                }
            }
        }

        // Each field moves focus forward after one character and clears errors, which also turns
        // the submit button blue once all four are filled. Fields 2 to 4 move focus back when
        // emptied. Field 1 has no back step.
        terminalCodeField1.addTextChangedListener(object : AfterTextWatcher {
            override fun afterTextChanged(e: Editable?) {
                val input = e?.toString() ?: ""
                if (input.length == 1) {
                    terminalCodeField2.requestFocus(View.FOCUS_DOWN)
                    updateTerminalErrors(false, 0)
                }
            }
        })
        terminalCodeField2.addTextChangedListener(object: AfterTextWatcher {
            override fun afterTextChanged(e: Editable?) {
                val input = e?.toString() ?: ""
                if (input.isEmpty()) {
                    terminalCodeField1.requestFocus(View.FOCUS_DOWN)
                }
                if (input.length == 1) {
                    terminalCodeField3.requestFocus(View.FOCUS_DOWN)
                    updateTerminalErrors(false, 0)
                }
            }
        })
        terminalCodeField3.addTextChangedListener(object: AfterTextWatcher {
            override fun afterTextChanged(e: Editable?) {
                val input = e?.toString() ?: ""
                if (input.isEmpty()) {
                    terminalCodeField2.requestFocus(View.FOCUS_DOWN)
                }
                if (input.length == 1) {
                    terminalCodeField4.requestFocus(View.FOCUS_DOWN)
                    updateTerminalErrors(false, 0)
                }
            }
        })
        // The last field has nothing to move forward to, so any input just clears errors and
        // rechecks completeness.
        terminalCodeField4.addTextChangedListener(object: AfterTextWatcher {
            override fun afterTextChanged(e: Editable?) {
                val input = e?.toString() ?: ""
                if (input.isEmpty()) {
                    terminalCodeField3.requestFocus(View.FOCUS_DOWN)
                }
                else updateTerminalErrors(false, 0)
            }
        })
        // validateTerminalCode returns four characters only when each field holds exactly one
        // digit. For example, 5, 2, 8, 1 becomes "5281" and is sent as 5281. Anything else shows
        // the required error, which also clears all fields.
        bClockInTerminal.setOnClickListener {
            val codeInput1 = terminalCodeField1.text.toString()
            val codeInput2 = terminalCodeField2.text.toString()
            val codeInput3 = terminalCodeField3.text.toString()
            val codeInput4 = terminalCodeField4.text.toString()

            val code = validateTerminalCode(codeInput1, codeInput2, codeInput3, codeInput4)
            if (code.length == 4) {
                viewModel.terminalClock(type, code.toInt(), crashlyticsWrapper)
            }
            else {
                val errorView = terminalDialogView.findViewById<TextView>(com.teldaria.terminal.R.id.tvError)
                updateTerminalErrors(true, TERMINAL_ERROR_REQUIRED)
            }
        }

        // Starts grey. updateTerminalErrors turns it brand blue once all four digits are present.
        bClockInTerminal.setBackgroundColor(color(R.color.aluminum))
        terminalDialogView.bCancelTerminal.setOnClickListener {
            verificationAlertDialog?.dismiss()
        }
        // Outside taps do not close it. It closes through the cancel button, or through
        // updateDetails on SUCCESS.
        verificationAlertDialog?.setCanceledOnTouchOutside(false)
        verificationAlertDialog?.show()
    }

    // Both branches need promptVerificationCode to have run, because they use its views.
    private fun updateTerminalErrors(hasError: Boolean, type: Int) {
        val bClockInTerminal = terminalDialogView.bClockInTerminal
        if (hasError) {
            terminalCodeField1.background = drawable(R.drawable.ic_edittext_rectangle_bg_error)
            terminalCodeField2.background = drawable(R.drawable.ic_edittext_rectangle_bg_error)
            terminalCodeField3.background = drawable(R.drawable.ic_edittext_rectangle_bg_error)
            terminalCodeField4.background = drawable(R.drawable.ic_edittext_rectangle_bg_error)
            // Clearing the fields sets off the watchers, which move focus back. The explicit
            // requestFocus on field 1 comes afterwards, so field 1 ends up focused.
            terminalCodeField1.text.clear()
            terminalCodeField2.text.clear()
            terminalCodeField3.text.clear()
            terminalCodeField4.text.clear()
            terminalCodeField1.requestFocus()
            bClockInTerminal.setBackgroundColor(color(R.color.aluminum))
            // Any type other than EXPIRED or REQUIRED, including INVALID, shows the invalid-code
            // text.
            when (type) {
                TERMINAL_ERROR_EXPIRED -> {
                    terminalDialogView.tvError.text = string(R.string.error_terminal_code_expired)
                }
                TERMINAL_ERROR_REQUIRED -> {
                    terminalDialogView.tvError.text = string(R.string.error_terminal_code_required)
                }
                else -> {
                    terminalDialogView.tvError.text = string(R.string.error_terminal_code_invalid)
                }
            }
        } else {
                // Removes the error look from the fields and clears the error text. The button
                // colour then shows whether the code is complete.
                terminalCodeField1.background = drawable(R.drawable.ic_edittext_rectangle_bg)
                terminalCodeField2.background = drawable(R.drawable.ic_edittext_rectangle_bg)
                terminalCodeField3.background = drawable(R.drawable.ic_edittext_rectangle_bg)
                terminalCodeField4.background = drawable(R.drawable.ic_edittext_rectangle_bg)
                terminalDialogView.tvError.text = ""
            if (validateTerminalCode(
                    terminalCodeField1.text.toString(),
                    terminalCodeField2.text.toString(),
                    terminalCodeField3.text.toString(),
                    terminalCodeField4.text.toString()
                ).length == 4) {
                bClockInTerminal.setBackgroundColor(color(R.color.brand_blue))
            } else {
                bClockInTerminal.setBackgroundColor(color(R.color.aluminum))
            }
        }
        verificationAlertDialog?.show()
    }

    // Joins the four inputs only when each one is non-empty and made only of digits. Otherwise it
    // returns an empty string: for example, "7", "", "3", "1" gives "". Callers require a length
    // of exactly 4.
    private fun validateTerminalCode(codeInput1: String, codeInput2: String, codeInput3: String, codeInput4: String): String {
        val builder = StringBuilder()
        if (codeInput1.isNotEmpty() && codeInput2.isNotEmpty() && codeInput3.isNotEmpty() &&
            codeInput4.isNotEmpty() && TextUtils.isDigitsOnly(codeInput1) &&
            TextUtils.isDigitsOnly(codeInput2) && TextUtils.isDigitsOnly(codeInput3) &&
            TextUtils.isDigitsOnly(codeInput4)) {
            builder.append(codeInput1).append(codeInput2).append(codeInput3).append(codeInput4)
        }
        return builder.toString()
    }

    // Builds a new dialog from the shared error layout each time. The type sets the icon, text and
    // buttons. The cancel button stays hidden unless a case makes it visible.
    private fun promptDialog(type: Int) {
        val dialogBuilder = AlertDialog.Builder(this)
        val layoutInflater = LayoutInflater.from(this)
        val view = layoutInflater.inflate(R.layout.dialog_error, null)

        dialogBuilder.setView(view)
        val dialog = dialogBuilder.create()

        val title: TextView = view.tvErrorTitle
        val prompt: TextView = view.tvErrorPrompt
        val icon: ImageView = view.ivErrorIcon
        val action: TextView = view.bErrorAction
        val cancel: TextView = view.bErrorCancel

        when(type) {
            DIALOG_TYPE_GO_TO_TERMINAL -> {
                icon.setImageDrawable(drawable(R.drawable.ic_error_x_circle_red))
                title.text = string(R.string.no_internet_connection)
                prompt.text = string(R.string.please_use_terminal_to_clockin)
                action.text = string(R.string.got_it)
                action.setOnClickListener {
                    dialog.dismiss()
                }
            }

            // When no model is loaded, this case leaves the dialog with the layout defaults.
            DIALOG_TYPE_EARLY -> {
                viewModel.postAcceptLiveData.value?.data?.let { data ->
                    icon.setImageDrawable(drawable(R.drawable.ic_error_x_circle_red))
                    title.text = string(R.string.youre_early_to_clock_in)
                    prompt.text = string(R.string.you_cannot_clock_in_until,
                        data.ws.startTime.formatTime(data.ws.startTime))
                    action.text = string(R.string.got_it)
                    action.setOnClickListener {
                        dialog.dismiss()
                    }
                }
            }

            DIALOG_TYPE_EARLY_TO_END_MEAL_BREAK -> {
                icon.setImageDrawable(drawable(R.drawable.ic_error_x_circle_red))
                title.text = string(R.string.youre_early_to_clock_back_in)
                viewModel.postAcceptLiveData.value?.data?.let { data ->
                    prompt.text = string(R.string.snack_lunch_not_finished,
                        data.mealMinutesRemaining)
                }
                action.text = string(R.string.got_it)
                action.setOnClickListener {
                    dialog.dismiss()
                }
            }

            // Continue follows the same rules as the last branch of onClockClicked: terminal code,
            // clock-out confirmation, or a direct clock. So continuing skips only the distance
            // check.
            DIALOG_TYPE_FAR_FROM_WORK -> {
                icon.setImageDrawable(drawable(R.drawable.ic_location_circle_blue))
                title.text = string(R.string.youre_far_from_work)
                prompt.text = string(R.string.current_location_too_far)
                action.text = string(R.string.btn_continue)
                action.setOnClickListener {
                    viewModel.postAcceptLiveData.value?.data?.let { data ->
                        if (data.isTerminalJob == true && data.shouldIgnoreTerminalRequirement == false) {
                            promptVerificationCode(data.clockTag)
                        } else {
                            if (data.clockTag == PostAcceptModel.ClockTag.CLOCK_OUT) {
                                promptDialog(CLOCK_OUT_WARNING)
                            } else {
                                viewModel.clock(data.clockTag,
                                    isOffline = isOnline.not(),
                                    crashlytics = crashlyticsWrapper
                                )
                            }
                        }
                    }

                    dialog.dismiss()
                }
                cancel.visibility = View.VISIBLE
                cancel.setOnClickListener {
                    dialog.dismiss()
                }
            }

            // Same as the distance dialog, except it always acts on lunch start rather than the
            // model's current tag.
            DIALOG_TYPE_FAR_FROM_WORK_LUNCH_START -> {
                icon.setImageDrawable(drawable(R.drawable.ic_location_circle_blue))
                title.text = string(R.string.youre_far_from_work)
                prompt.text = string(R.string.current_location_too_far)
                action.text = string(R.string.btn_continue)
                action.setOnClickListener {
                    viewModel.postAcceptLiveData.value?.data?.let { data ->

                        if (data.isTerminalJob && !data.shouldIgnoreTerminalRequirement) {
                            promptVerificationCode(PostAcceptModel.ClockTag.CLOCK_LUNCH_START)
                        } else {
                            viewModel.clock(PostAcceptModel.ClockTag.CLOCK_LUNCH_START,
                                isOffline = isOnline.not(),
                                crashlytics = crashlyticsWrapper
                            )
                        }
                    }

                    dialog.dismiss()
                }
                cancel.visibility = View.VISIBLE
                cancel.setOnClickListener {
                    dialog.dismiss()
                }
            }

            // With permission missing, this opens the app's system settings page, but only if some
            // activity can handle that Intent. With permission granted, it checks high-accuracy
            // location settings instead.
            DIALOG_TYPE_LOCATION_SETTING -> {
                icon.setImageDrawable(drawable(R.drawable.ic_location_arrow_circle_blue))
                title.text = string(R.string.we_need_your_location)
                prompt.text = string(R.string.turn_on_location)
                action.text = string(R.string.go_to_settings)
                action.setOnClickListener {
                    if (!hasPermissions()) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        val packageName = applicationContext.packageName ?: "com.teldaria.bluecrew"
                        val uri = Uri.fromParts("package", packageName, null)
                        intent.data = uri
                        intent.resolveActivity(packageManager)?.let {
                            dialog.dismiss()
                            startActivity(intent)
                        }
                    } else {
                        dialog.dismiss()

                        val locationRequest = LocationRequest.create()
                        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY

                        val builder = LocationSettingsRequest.Builder()
                            .addLocationRequest(locationRequest)

                        val task = LocationServices.getSettingsClient(this)
                            .checkLocationSettings(builder.build())

                        // Only resolvable failures show the system fix-it prompt, under
                        // LOCATION_SETTING_REQUEST. Other failures, and a success, do nothing
                        // further here.
                        task.addOnFailureListener {
                            if (it is ResolvableApiException) {
                                try {
                                    it.startResolutionForResult(
                                        this,
                                        LOCATION_SETTING_REQUEST
                                    )
                                } catch (sendEx: IntentSender.SendIntentException) {
                                    // Ignore the error.
                                }
                            }
                        }
                    }
                }
            }

            // The final confirmation before clock-out. It clocks with whatever tag the model holds
            // at the moment of the tap. No icon is set.
            CLOCK_OUT_WARNING -> {
                title.text = string(R.string.ready_to_clock_out)
                prompt.text = string(R.string.clock_out_warning)
                action.text = string(R.string.btn_clock_out)
                cancel.text = string(R.string.btn_cancel)
                cancel.visibility = View.VISIBLE
                action.setOnClickListener {
                    viewModel.postAcceptLiveData.value?.data?.let { data ->

                    viewModel.clock(data.clockTag,
                        isOffline = isOnline.not(),
                        crashlytics = crashlyticsWrapper
                    ) }
                    dialog.dismiss()
                }
                cancel.setOnClickListener {
                    dialog.dismiss()
                }
            }

            DIALOG_TYPE_GENERAL_ERROR -> {
                icon.setImageDrawable(drawable(R.drawable.ic_error_x_circle_red))
                title.text = string(R.string.something_went_wrong)
                prompt.text = string(R.string.whoops_try_again)
                action.text = string(R.string.got_it)
                action.setOnClickListener {
                    dialog.dismiss()
                }
            }
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    // Uses clPostAccept only to supply layout parameters while inflating. The view is not attached
    // to it.
    fun promptGeneralErrorDialog() {
        val dialogBuilder = AlertDialog.Builder(this)
        val layoutInflater = LayoutInflater.from(this)
        val view = layoutInflater.inflate(R.layout.dialog_error, clPostAccept, false)

        dialogBuilder.setView(view)
        val dialog = dialogBuilder.create()

        val title: TextView = view.tvErrorTitle
        val prompt: TextView = view.tvErrorPrompt
        val icon: ImageView = view.ivErrorIcon
        val action: TextView = view.bErrorAction
        val cancel: TextView = view.bErrorCancel

        icon.setImageDrawable(drawable(R.drawable.ic_error_x_circle_red))
        title.text = string(R.string.something_went_wrong)
        prompt.text = string(R.string.whoops_try_again)
        action.text = string(R.string.got_it)
        action.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    private fun showProgress() = pbLoading.visible()

    private fun hideProgress() = pbLoading.gone()

    // Returns ScheduleController's crew chat code so the caller can open the chat, then closes.
    override fun onCrewChatClicked() {
        logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "JOB_DETAIL_CREWCHAT")
        setResult(ScheduleController.RESULT_CREWCHAT_CODE)
        finish()
    }

    override fun onBackArrowClicked() {
        finish()
    }

    override fun onMapClicked(address: Address) {
        logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "JOB_DETAIL_MAP")
        navMap(address)
    }

    override fun onWhereClicked(address: Address) {
        logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "JOB_DETAIL_ADDRESS")
        navMap(address)
    }

    // Does nothing without coordinates. When street and city are both non-blank, the address is
    // added as a geo query, and spaces are turned into '+', so a multi-word street is joined with
    // '+'. Otherwise only the coordinates are used.
    fun navMap(address: Address) {
        val coordinates = address.coordinates ?: return
        val uri: String
        if (address.street.isNotBlank() && address.city.isNotBlank()) {
            uri = ("geo:${coordinates.latitude},${coordinates.longitude}" +
                    "?q=${address.street}," +
                    "${address.city}," +
                    "${address.state} " +
                    address.zipcode)
                .replace(" ".toRegex(), "+")
        } else {
            uri = "geo:${coordinates.latitude},${coordinates.longitude}"
        }
        try {
            packageManager.let {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(uri)
                // Starts the map only if some app resolves the geo Intent. Exceptions are recorded
                // only when isReportable says so.
                it.let { intent.resolveActivity(it) }?.also {
                    startActivity(intent)
                }
            }
        } catch (ce: Exception) {
            if (ce.isReportable()) crashlytics.recordException(ce)
        }
    }

    // The click is logged even for a blank number. The dialer opens, and this screen finishes,
    // only when an activity resolves the tel Intent.
    override fun onCallSupervisorClicked(number: String) {
        logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "JOB_DETAIL_CALL_MGR")
        if (number.isBlank()) return
        try {
            packageManager?.let {
                Intent(Intent.ACTION_DIAL)
                    .setData(Uri.parse("tel:$number"))
                    .also { intent ->
                        intent.resolveActivity(it)?.also {
                            startActivity(intent)
                            finish()
                        }
                    }
            }
        } catch (ce: Exception) {
            if (ce.isReportable()) crashlytics.recordException(ce)
        }
    }

    // A preference flag chooses between the time-off help screen and returning the data to the
    // caller. Null arguments are sent as the text "null", because that is what Kotlin's toString
    // gives for null.
    override fun onRequestShiftOffClicked(companyName: String?, startTime: String?) {
        logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "JOB_DETAIL_REQ_DAYOFF")
        if (prefs.getBoolean("SPLIT_TREATMENT_ZENDESK", false)) {
            startActivity(HelpActivity.getIntent(this, HelpActivity.HelpScreen.TIME_OFF))
        } else {
            val intent = Intent()
            intent.putExtra(ScheduleController.FIELD_COMPANY_NAME, companyName.toString())
            intent.putExtra(ScheduleController.FIELD_SHIFT_TIME, startTime.toString())
            setResult(ScheduleController.RESULT_INTERCOM_DAY_OFF, intent)
            finish()
        }
    }

    // Does nothing until a model with a start time has loaded. Standby shifts leave at once with
    // no reason and no manager notice. Other shifts first see the confirmation dialog, which is
    // given the start time in milliseconds.
    override fun onLeavePositionClicked() {
        logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "JOB_DETAIL_CANCEL")
        val timeStarts = viewModel.postAcceptLiveData.value?.data?.job?.startTime ?: return

        if (viewModel.postAcceptLiveData.value?.data?.isStandby == true) {
            onLeavePositionClicked(null, false)
        } else {
            supportFragmentManager.beginTransaction().apply {
                val dialog = LeavePositionConfirmDialog.newInstance(timeStarts.time)
                dialog.show(this, "dialog")
            }
        }
    }

    // Listener overload used both by the standby path above and by LeavePositionConfirmDialog. It
    // passes the choices on unchanged, together with this screen's jobId.
    override fun onLeavePositionClicked(reason: String?, hasNotifiedManager: Boolean) {
        viewModel.leavePosition(jobId, reason, hasNotifiedManager, crashlyticsWrapper)
    }

    // Does nothing until a model has loaded. It opens the reviews for this job's company with the
    // vote icon hidden.
    override fun onReadAllClicked() {
        viewModel.postAcceptLiveData.value?.data?.let { data ->
            startActivity(ReviewsActivity.getIntent(
                this,
                data.job.externalId,
                data.job.companyId,
                shouldShowVoteIcon = false
            ))
        }
    }

    // Reads the active network directly rather than using the callback state. No manager, or no
    // active network, gives false.
    private fun hasNetworkConnection(): Boolean {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager?.activeNetworkInfo
        return activeNetwork?.isConnected ?: false
    }

    // Records the tag name, the distance from the job, the fix accuracy and the fix age in whole
    // seconds, so each clock tap can be studied later.
    private fun logClockClick(type: PostAcceptModel.ClockTag?, loc: Location, distanceFromJob: Float) {
        logEvent(
            FirebaseEvent.CLOCK,
            FirebaseParam.SCREEN to "JOB_DETAILS",
            FirebaseParam.CLOCK_TYPE to type?.name,
            FirebaseParam.DISTANCE_FROM_JOB to distanceFromJob,
            FirebaseParam.LOCATION_ACCURACY to loc.accuracy,
            FirebaseParam.LOCATION_AGE to (System.currentTimeMillis() - loc.time) / 1000
        )
    }
}
