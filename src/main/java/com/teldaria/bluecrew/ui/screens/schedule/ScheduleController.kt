/*
 * Runs the schedule screen. It is a Conductor controller that lists the user's schedule rows in a
 * RecyclerView, picks an empty-state placeholder from the account state, and routes pings, deep
 * links and saved navigation requests to other screens. onAttach registers the controller as a
 * GPS, network-quality and prefs-change listener, starts the presenter's schedule observation and
 * refreshes. onDetach removes those three listeners. SharedPreferences work as a mailbox: keys
 * such as SAVED_PING, which the debug helpers here also write, are read by checkSharedPrefs and
 * handlePings and cleared after use. Each user update rebuilds a Split client whose ready event
 * can redraw the placeholder, and offline state is shown through the snack LiveData on
 * mainViewModel.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.SYSTEM_UI_FLAG_VISIBLE
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.WindowInsetsCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.work.WorkInfo
import com.teldaria.bluecrew.App
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.appContext
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.AccountStatus
import com.teldaria.bluecrew.data.enums.ConfirmType
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.data.enums.OnboardType
import com.teldaria.bluecrew.data.enums.RemoteConfig
import com.teldaria.bluecrew.data.enums.SplitTreatments
import com.teldaria.bluecrew.data.extensions.Dates
import com.teldaria.bluecrew.data.extensions.getDisplayMonth
import com.teldaria.bluecrew.data.models.Day
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.data.util.SparseArray
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.SplitManager
import com.teldaria.bluecrew.domain.extensions.gson
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.domain.extensions.clear
import com.teldaria.bluecrew.domain.extensions.getString
import com.teldaria.bluecrew.domain.extensions.setPrefsChangeListener
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.extensions.invisible
import com.teldaria.bluecrew.domain.models.Ping
import com.teldaria.bluecrew.domain.services.Gps
import com.teldaria.bluecrew.domain.services.NetworkMonitor
import com.teldaria.bluecrew.domain.services.NetworkMonitor.Quality
import com.teldaria.bluecrew.domain.util.Permission
import com.teldaria.bluecrew.ui.base.WorkerController
import com.teldaria.bluecrew.ui.base.enums.DayColor
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.tint
import com.teldaria.bluecrew.ui.base.extensions.prefetchWebContent
import com.teldaria.bluecrew.ui.base.extensions.inflateMenuWithColor
import com.teldaria.bluecrew.ui.base.extensions.getBoolean
import com.teldaria.bluecrew.ui.base.extensions.remoteConfig
import com.teldaria.bluecrew.ui.base.extensions.string as viewString
import com.teldaria.bluecrew.ui.base.models.Alert
import com.teldaria.bluecrew.ui.base.models.JobIdentifier
import com.teldaria.bluecrew.ui.base.models.Snack
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvAdapter
import com.teldaria.bluecrew.ui.base.widgets.layoutmanagers.SmoothLinearLayoutManager
import com.teldaria.bluecrew.ui.screens.browsejobs.BrowseJobsActivity
import com.teldaria.bluecrew.ui.screens.endofshift.EndOfShiftActivity
import com.teldaria.bluecrew.ui.screens.pingdialogs.alert.PingAlertDialogFragment
import com.teldaria.bluecrew.ui.screens.pingdialogs.message.PingMessageDialogFragment
import com.teldaria.bluecrew.ui.screens.pingdialogs.messagereply.PingMessageReplyDialogFragment
import com.teldaria.bluecrew.ui.screens.postacceptv2.PostAcceptActivity
import com.teldaria.bluecrew.ui.screens.schedule.items.ScheduleItem
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.ControllerChangeType
import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar
import io.intercom.android.sdk.Intercom
import io.split.android.client.SplitClient
import io.split.android.client.SplitClientConfig
import io.split.android.client.SplitFactoryBuilder
import io.split.android.client.api.Key
import io.split.android.client.events.SplitEvent
import io.split.android.client.events.SplitEventTask
import kotlinx.android.synthetic.main.controller_schedule.view.*
import kotlinx.android.synthetic.main.view_placeholder_needs_complete_i9.view.*
import kotlinx.android.synthetic.main.view_placeholder_schedule_book_interview.view.*
import zendesk.support.request.RequestActivity
import java.util.Calendar
import java.util.Date

/**
 * Implements the ScheduleContract.View callbacks together with click, network-quality and GPS
 * listener interfaces. The Bundle carries the drawer flag and ping arguments that onAttach and
 * handlePings read and then remove.
 */
class ScheduleController(bundle: Bundle? = null)
    : WorkerController(bundle),
    ScheduleContract.View,
    View.OnClickListener,
    NetworkMonitor.NetworkQualityListener,
    Gps.GpsListener {

    /**
     * REQUEST_POST_ACCEPT_CODE is the request code navPostAccept passes to startActivityForResult.
     * The three RESULT_ codes are the result codes onActivityResult branches on for that request,
     * and the FIELD_ keys name the Intent extras it reads there.
     */
    companion object {
        val FIELD_SHIFT_TIME = "FIELD_SHIFT_TIME"
        val FIELD_COMPANY_NAME = "FIELD_COMPANY_NAME"
        const val RESULT_CREWCHAT_CODE = 962
        const val RESULT_INTERCOM_DAY_OFF = 961
        const val RESULT_INTERCOM_HOURS_ADJUST = 960
        const val REQUEST_POST_ACCEPT_CODE = 963
    }

    /**
     * Holds the schedule rows. zoomToDate searches its list, displayUserData swaps its emptyView,
     * and updateSchedule compares its itemCount before and after an update.
     */
    val adapter = RvAdapter<ScheduleItem>(this)

    //region Debounce methods
    private var lastClickTime: Long = 0
    /**
     * This window in milliseconds is shared by onClick and showEndOfShiftSummary. A call arriving
     * less than 1000 ms after the last accepted one is dropped; for example, clicks at 5000 ms and
     * 5600 ms of elapsed time keep only the first.
     */
    private val debounceTime: Long = 1000L
    //endregion

    var replyDialogFragment: PingMessageReplyDialogFragment? = null
    /**
     * The three dialog references are kept so onActivityPaused can dismiss whichever is still
     * showing when the activity pauses.
     */
    var responseDialogFragment: PingMessageDialogFragment? = null
    var alertDialogFragment: PingAlertDialogFragment? = null
    /**
     * Set only by setTodaysJob and never reset in this class. While true it blocks the offline
     * snack and allows dismissOfflineSnack to clear it.
     */
    private var isTodaysJob = false
    private var isJobTerminal = false
    /**
     * This timestamp is separate from lastClickTime, so a click does not suppress an end-of-shift
     * prompt and a prompt does not suppress a click.
     */
    private var lastEndOfShiftPromptTime = 0L

    //region Constructors
    constructor(showDrawer: Boolean, ping: Ping?, pingResponse: String?) :
            this(bundleOf("BUNDLE_SHOW_DRAWER" to showDrawer, "BUNDLE_PING" to ping, "BUNDLE_PING_RESPONSE" to pingResponse))
    //endregion

    //region Fabric
    val crashlyticsWrapper = CrashlyticsWrapper()
    //endregion

    //region Mvp
    override val presenter = SchedulePresenter(this)
    /**
     * The mapper is handed to presenter.observeSchedule in onAttach.
     */
    val mapper = ScheduleMapper(this)
    override val layoutId = R.layout.controller_schedule
    override val navBarId = R.id.nav_schedule
    //endregion

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val v = super.onCreateView(inflater, container)

        setNavigationBarColor(0)
        setBackgroundColor(v.color(R.color.grey_100))

        // The title is the current month taken from Calendar when the view is created. Nothing
        // here changes it as the list scrolls.
        v.toolbar.title = Calendar.getInstance().getDisplayMonth()
        v.toolbar.inflateMenuWithColor(R.menu.menu_schedule, v.color(R.color.chalk))
        v.toolbar.navigationIcon?.tint(v.color(R.color.chalk))
        // The listener returns true for the three handled item ids and false for any other id, so
        // unknown items are reported as not consumed.
        v.toolbar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.action_refresh -> {
                    // A manual refresh always runs, whether or not the user is a demo user.
                    presenter.refresh(db, crashlyticsWrapper, user)
                }
                R.id.action_today -> {
                    logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "SCHED_ACTION_TODAY")
                    zoomToDate()
                }
                R.id.action_notifications -> {
                    // Opens a debug list that writes test pings and other prefs entries, so
                    // checkSharedPrefs reacts to them.
                    testNotifications()
                }
                else -> return@setOnMenuItemClickListener false
            }
            true
        }

        // zoomToDate casts the layout manager back to SmoothLinearLayoutManager to read its
        // current position, so changing the type here stops date zooming.
        v.recyclerView.layoutManager = SmoothLinearLayoutManager(v.context)
        v.recyclerView.adapter = adapter

        v.scheduleView.setOnClickListener(this)
        // only allow pull-to-refresh while the list is scrolled to the top
        var scrollOffset = 0
        v.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // scrollOffset sums every dy since this view was created, which tracks the
                // distance from the top. For example, scrolling down 300 and back up 300 gives 0,
                // and pull-to-refresh is enabled again. Because it is a local captured by the
                // listener, it starts at 0 each time the view is recreated.
                scrollOffset += dy
                v.swipeRefresh.isEnabled = scrollOffset <= 0
            }
        })

        v.swipeRefresh.setColorSchemeColors(v.color(R.color.primary))

        // Warms up the user's profile page so it opens faster later.
        v.context.prefetchWebContent(RestAdapter.profileUrl(user))

        return v
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        setCurrentScreen("schedule", "ScheduleController")

        // On-launch drawer
        if (args.getBoolean("BUNDLE_SHOW_DRAWER", false)) {
            // Opens the navigation drawer that the host activity provides, if there is one.
            activity?.findViewById<DrawerLayout>(R.id.drawerLayout)?.openDrawer(GravityCompat.START)
            // Removing the flag means the drawer opens only on the first attach, not on every
            // reattach after returning from another screen.
            args.remove("BUNDLE_SHOW_DRAWER")

            // refresh to verify user is still demo
            if (user.isDemo) { presenter.refresh(db, crashlyticsWrapper, user) }
        }

        // re-check saved prefs whenever they change
        setPrefsChangeListener { checkSharedPrefs() }
        // The listener handles later prefs changes, and this direct call handles entries that were
        // saved before attach.
        checkSharedPrefs()

        Gps.addToListeners(this)

        // Branch deep links: open the job or pipeline from the referring params
        initBranch { referringParams ->
            if (referringParams.has("jobId")) {
                // When both jobId and pipelineId are present, the job wins and the pipeline is
                // ignored.
                referringParams.optString("jobId")?.let {
                    logEvent(FirebaseEvent.DEEP_LINK.name, "item_id" to it)
                    presenter.observeJob(db, crashlyticsWrapper, it)
                }
            } else if (referringParams.has("pipelineId")) {
                referringParams.optString("pipelineId")?.let {
                    logEvent(FirebaseEvent.DEEP_LINK.name, "item_id" to it)
                    navPipeline(it)
                }
            }
        }

        // Starts the schedule observation. The rows and day colours are applied through
        // updateSchedule.
        presenter.observeSchedule(db, crashlyticsWrapper, mapper)

        // Requests fine location; the empty callback means the result is not acted on here.
        checkPermissions(arrayOf(Permission.ACCESS_FINE_LOCATION)) { }

        NetworkMonitor.listeners.add(this)

        // reset the rated flag once its snooze time has passed
        if (prefs.getBoolean("SAVED_RATED_APP", false)) {
            // Once the stored snooze time has passed, the rated flag is reset so the rating flow
            // may be offered again. For example, a snooze time earlier than now clears
            // SAVED_RATED_APP.
            val snoozeTime = prefs.getLong("SAVED_RATE_APP_SNOOZE", 0L)
            if(snoozeTime < System.currentTimeMillis())
                prefs.save("SAVED_RATED_APP" to false)
        }
        if (prefs.getBoolean("SAVED_GOOD_SHIFT_REVIEW", false) ) {
            // The delayed task is not cancelled on detach and may run after the screen has gone,
            // so failures are caught and recorded only when isReportable allows.
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    promptRating()
                } catch (e: Exception) {
                    val wrapper = CrashlyticsWrapper()
                    if (e.isReportable()) wrapper.recordException(e)
                }
            }, 1500L)
        }

        // Demo users are refreshed only through the drawer path above, while every other user is
        // refreshed on each attach.
        if(!user.isDemo) { presenter.refresh(db, crashlyticsWrapper, user) }

        // show an inactive-account snack
        if (user.isInactive){
            // A 1600 ms delay places the inactive snack just after the 1500 ms rating prompt.
            Handler(Looper.getMainLooper()).postDelayed({
                try {
                    show(Snack(R.string.snack_account_inactive, Snackbar.LENGTH_INDEFINITE) { navOnboarding() })
                } catch (e: Exception) {
                    val wrapper = CrashlyticsWrapper()
                    if (e.isReportable()) wrapper.recordException(e)
                }
            }, 1600L)
        }
    }

    override fun setWorkerListener() {
        // The observer is bound to the activity's lifecycle, not the controller's, so
        // removeWorkerListener must remove this same endOfShiftObserver instance explicitly.
        activity?.let { presenter.scheduledWorkData?.observe(it as LifecycleOwner, endOfShiftObserver) }
    }

    override fun removeWorkerListener() {
        presenter.scheduledWorkData?.removeObserver(endOfShiftObserver)
    }

    override fun onChangeStarted(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        super.onChangeStarted(changeHandler, changeType)
        // On an exit transition, the system UI is made visible again before another screen takes
        // over.
        if (!changeType.isEnter) {
            systemUiVisibility = SYSTEM_UI_FLAG_VISIBLE
        }
    }

    override fun onChangeEnded(changeHandler: ControllerChangeHandler, changeType: ControllerChangeType) {
        super.onChangeEnded(changeHandler, changeType)
        if (changeType.isEnter) {
        } else {
        }
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        // Undoes the Gps, prefs-change and NetworkMonitor registrations made in onAttach, so a
        // detached controller stops getting their callbacks.
        Gps.removeListener(this)
        setPrefsChangeListener(null)
        NetworkMonitor.listeners.remove(this)
    }

    override fun onDestroyView(view: View) {
        // The RecyclerView reference is cleared before the base class tears the view down.
        clearRecyclerViewRef(view.recyclerView)
        super.onDestroyView(view)
    }

    override fun onApplySystemWindowInsets(v: View, insets: WindowInsetsCompat) {
        // Pushes the toolbar below the status bar by using the top inset as its top margin.
        // Assigning layoutParams back makes the new margin take effect.
        v.toolbar.apply {
            (layoutParams as ViewGroup.MarginLayoutParams).apply { topMargin = insets.systemWindowInsetTop; layoutParams = this }
        }
    }

    //region Click handlers
    override fun onClick(v: View) {
        // limit access to one view per N ms
        if(SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
        // Only clicks that pass the debounce window update the timestamp, so rapid repeated taps
        // do not extend the block.
        lastClickTime = SystemClock.elapsedRealtime()

        when (v.id) {
            R.id.bGetDocumentsVerified -> {
                navOnboarding()
            }
            R.id.bFindJobs -> {
                goToBrowseJobsOrInterviews()
            }
            R.id.bFindInterviews -> {
                // Users with unfinished onboarding are sent to onboarding instead of browsing.
                if (user.needsCompleteOnboarding) {
                    navOnboarding()
                } else {
                    goToBrowseJobsOrInterviews()
                }
            }
            R.id.bInterviewSubItem -> {
                navOnboard(OnboardType.INTERVIEW)
            }
            R.id.clScheduleItem -> {
                (v.tag as? JobIdentifier)?.let { navPostAccept(it.jobId, it.shift) }
            }
            R.id.scheduleView -> {
                (v.tag as? Day)?.let { zoomToDate(it) }
            }
        }
    }
    //endregion

    //region Activity results
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // When data or its Uri is null, toString yields "null", which never equals "ONBOARD", so a
        // missing result does not throw.
        if (requestCode == BrowseJobsActivity.BROWSE_JOBS_ACTIVITY_ID && (data?.data).toString() == "ONBOARD") {
            navOnboarding()
        }
        if (requestCode == REQUEST_POST_ACCEPT_CODE) {
            when (resultCode) {
                // Without result data, a generic timestamp message is sent; otherwise the company
                // name and shift time extras are written into the text. Both paths open the
                // Intercom composer 100 ms later.
                RESULT_INTERCOM_HOURS_ADJUST -> { if (data == null) {
                    Handler().postDelayed({ navIntercom("I have an issue with my timestamps\n\n") }, 100L)
                } else {
                    val compName = data.getStringExtra(FIELD_COMPANY_NAME)
                    val shiftTime = data.getStringExtra(FIELD_SHIFT_TIME)
                    Handler().postDelayed({ navIntercom("I have an issue with my timestamps for $compName on $shiftTime.\n\nReason:\n\n") }, 100L) } }
                RESULT_INTERCOM_DAY_OFF -> { if (data == null) {
                    Handler().postDelayed({ navIntercom("I need to request a day off\n\n") }, 100L)
                } else {
                    val compName = data.getStringExtra(FIELD_COMPANY_NAME)
                    val shiftTime = data.getStringExtra(FIELD_SHIFT_TIME)
                    Handler().postDelayed({ navIntercom("I need to request a day off from $compName on $shiftTime.\n\nReason:\n\n") }, 100L) } }
                // A crew chat result opens crew chat at once, with no delay.
                RESULT_CREWCHAT_CODE -> { navCrewChat() }
            }
        }

    }
    //endregion

    //region Nav calls
    override fun navPostAccept(jobId: String, shiftId: Int) =
            startActivityForResult(PostAcceptActivity.getIntent(appContext, jobId, shiftId), REQUEST_POST_ACCEPT_CODE)

    /**
     * Returns Unit when the activity or drawer is missing, so the expression always has a value.
     */
    override fun onNavigationClicked() = activity?.findViewById<DrawerLayout>(R.id.drawerLayout)?.openDrawer(GravityCompat.START) ?: Unit
    //endregion

    //region Presentation methods
    override fun onUserUpdated(user: User?) {
        super.onUserUpdated(user)
        displayUserData()
        // Split setup is posted 100 ms later, after displayUserData has already drawn with the
        // current treatment values.
        Handler().postDelayed({ initSplitInSchedule(user) }, 100L)
    }

    // Creates the Split client for this user and refreshes the screen once it is ready.
    fun initSplitInSchedule(newUser: User?){
        // A null user skips Split setup entirely.
        newUser?.run {
            val config = SplitClientConfig.builder().build()
            val externalId = newUser.externalId
            // The Split key is the user's externalId. Each call builds a new factory and replaces
            // App.splitClient, and eventTaskSchedule runs once that client reports SDK_READY.
            val splitFactory = SplitFactoryBuilder.build("YOUR_SPLIT_API_KEY", Key(externalId, null), config, appContext)
            App.splitClient = splitFactory.client()
            App.splitClient?.on(SplitEvent.SDK_READY, eventTaskSchedule)
        }

    }

    override fun updateSchedule(scheduleItems: List<ScheduleItem>, scheduleViewColors: SparseArray<DayColor>) {
        view?.scheduleView?.dayColors = scheduleViewColors
        // This is true only when the adapter held 0 or 1 rows before and the new list is not
        // empty. For example, a change from 1 row to 30 jumps without animation to the default
        // day, while later updates keep the user's scroll position.
        val initialTripFinished = adapter.itemCount < 2 && scheduleItems.isNotEmpty()
        adapter.updateList(scheduleItems)
        if (initialTripFinished) zoomToDate(smoothScroll = false)

    }

    override fun checkForPings() = presenter.checkForPings()

    override fun showEndOfShiftSummary(jobId: String, shiftId: Int) {
        // Repeated end-of-shift requests within debounceTime are ignored, so one event cannot
        // start the summary twice.
        if (SystemClock.elapsedRealtime() - lastEndOfShiftPromptTime < debounceTime) return
        lastEndOfShiftPromptTime = SystemClock.elapsedRealtime()
        // The summary screen opens only when the TIMESTAMPS_CONFIRM_ENABLED remote config flag is
        // on.
        if (remoteConfig.getBoolean(RemoteConfig.TIMESTAMPS_CONFIRM_ENABLED)) {
            activity?.let {
                ContextCompat.startActivity(it,
                    EndOfShiftActivity.getIntent(it, jobId, shiftId), null)
            }
        }
    }

    override fun handlePings() {
        // SAVED_PING holds a Ping serialised as JSON by gson, as the add*Ping helpers below write
        // it.
        val pingStr = prefs.getString("SAVED_PING")
        val ping = pingStr?.let { gson.fromJson(pingStr, Ping::class.java) }
        if (ping != null) {
            when (ping.screen) {
                ConfirmType.MSG_RESPONSE -> {
                    // Each of the three dialog kinds is shown only when the SPLIT_TREATMENT_IAM
                    // pref is true. Otherwise the ping is dropped, because SAVED_PING is still
                    // cleared below.
                    if (prefs.getBoolean("SPLIT_TREATMENT_IAM", false)) {
                        // show() takes an open transaction, and without an activity no dialog is
                        // shown.
                        val fm = activity?.supportFragmentManager?.beginTransaction()
                        if (fm != null) {
                            responseDialogFragment = PingMessageDialogFragment.newInstance(ping)
                            responseDialogFragment?.show(fm, "dialog")
                        }
                    }
                }
                ConfirmType.ALERT_CONFIRM, ConfirmType.ALERT_RESPONSE -> {
                    if (prefs.getBoolean("SPLIT_TREATMENT_IAM", false)) {
                        val fm = activity?.supportFragmentManager?.beginTransaction()
                        if (fm != null) {
                            alertDialogFragment = PingAlertDialogFragment.newInstance(ping)
                            alertDialogFragment?.show(fm, "dialog")
                        }
                    }
                }
                ConfirmType.MSG_REPLY -> {
                    if (prefs.getBoolean("SPLIT_TREATMENT_IAM", false)) {
                        val fm = activity?.supportFragmentManager?.beginTransaction()
                        if (fm != null) {
                            replyDialogFragment = PingMessageReplyDialogFragment.newInstance(ping)
                            replyDialogFragment?.show(fm, "dialog")
                        }
                    }
                }
                ConfirmType.PING_ALERT -> {
                    // A PING_ALERT with no message is skipped.
                    ping.message?.let { navConfirm(
                        ping.screen,
                        ping.jobId,
                        ping,
                        ping.start
                    ) }
                }
                ConfirmType.PING_CONFIRM, ConfirmType.PING_STANDBY, ConfirmType.APPLICATION -> {
                    // These confirm types need both company and start; if either is missing, no
                    // confirm screen opens.
                    if (ping.company != null && ping.start != null) {
                        navConfirm(
                            ping.screen,
                            ping.jobId,
                            ping,
                            ping.start
                        )
                    }
                }
                else -> navConfirm(
                    ping.screen,
                    ping.jobId,
                    ping,
                    ping.start
                )
            }
        } else {
            // With no saved ping, the Bundle's ping response is shown instead. When there is none,
            // the method returns before clearing SAVED_PING.
            args.getString("BUNDLE_PING_RESPONSE")?.let {
                val ping = args.getParcelable<Ping>("BUNDLE_PING")
                // Shows the response as a snack with an undo action. Removing both keys makes it
                // appear only once.
                show(Snack(it, action = UndoPingSnackbar(ping, this)))
                args.remove("BUNDLE_PING")
                args.remove("BUNDLE_PING_RESPONSE")
            } ?: return
        }
        // Clearing after dispatch stops the same ping from reopening on the next prefs check.
        prefs.clear("SAVED_PING")
    }

    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        // Each dialog still showing is dismissed on pause. The isRemoving check skips one that is
        // already being removed.
        if (replyDialogFragment?.dialog != null && replyDialogFragment?.dialog?.isShowing == true
            && !replyDialogFragment!!.isRemoving) {
            replyDialogFragment!!.dismiss()
        }
        if (alertDialogFragment?.dialog != null && alertDialogFragment?.dialog?.isShowing == true
            && !alertDialogFragment!!.isRemoving) {
            alertDialogFragment!!.dismiss()
        }
        if (responseDialogFragment?.dialog != null && responseDialogFragment?.dialog?.isShowing == true
            && !responseDialogFragment!!.isRemoving) {
            responseDialogFragment!!.dismiss()
        }
    }


    override fun updateUnreadSupportConversations(unreadConversationCount: Int) {
        activity
            ?.findViewById<NavigationView>(R.id.navigationView)
            ?.menu
            ?.findItem(R.id.nav_live_support)
            ?.actionView
            ?.findViewById<TextView>(R.id.badge_view)
            ?.apply {
                gravity = Gravity.CENTER
                // A positive count shows the badge with the number and switches the toolbar icon
                // to the notification menu icon. Zero or a negative count hides the badge and
                // restores the plain icon.
                if (unreadConversationCount > 0) {
                   view?.toolbar?.navigationIcon = drawable(R.drawable.ic_menu_notif)
                    visible()
                    text = unreadConversationCount.toString()
                } else {
                   view?.toolbar?.navigationIcon = drawable(R.drawable.ic_menu)
                    invisible()
                }
            }
    }
    //endregion

    //region Helper methods

    val eventTaskSchedule: SplitEventTask = object : SplitEventTask() {
        override fun onPostExecution(client: SplitClient) {
        }
        override fun onPostExecutionView(client: SplitClient) {
            // Refreshes the cached treatment values first, so the isRemoteInterviewsEnabled check
            // reads the client that just became ready.
            SplitManager.updateValues(client)//update Split treatment value.
            if(SplitManager.isRemoteInterviewsEnabled()){
                displayUserData()
            }
        }
    }

    // refresh the jobs for the end of shift summary once no scheduled work is still running
    val endOfShiftObserver = Observer<List<WorkInfo>> { workInfos ->
        if (workInfos.isNotEmpty()) {
            // An empty list counts as finished. Any entry that is not finished postpones the job
            // refresh until a later emission.
            if (workInfos.any { !it.state.isFinished }) return@Observer
        }
        presenter.getUpdatedJobsForEOSS(db, user)
    }

    /**
     * Handles at most one pending request per call, in priority order: a ping, then a saved job
     * detail, then recommended jobs, then a support conversation, and otherwise the Bundle ping
     * response.
     */
    private fun checkSharedPrefs() {
        prefs.run {

            // check for pings
            if (contains("SAVED_PING")) {
                handlePings()
            } else if (contains("SAVED_DETAIL_JOB_ID") && contains("SAVED_DETAIL_SHIFT")) {
                val jobId = getString("SAVED_DETAIL_JOB_ID")
                val shift = getInt("SAVED_DETAIL_SHIFT", -1)
                // The keys are cleared before validation, so a bad pair such as a shift of -1 is
                // discarded rather than retried on every check.
                clear("SAVED_DETAIL_JOB_ID", "SAVED_DETAIL_SHIFT")
                if (jobId.isNullOrBlank() || shift == -1) return
                navDetail(jobId, shift)
            } else if (contains("SAVED_RECOMMENDED_JOB_IDS")) {
                val recommendedIds = getStringSet("SAVED_RECOMMENDED_JOB_IDS", null)
                clear("SAVED_RECOMMENDED_JOB_IDS")
                // A null or empty set still removes the key but opens nothing.
                if (recommendedIds.isNullOrEmpty()) return
                navFindJobs()
            } else if (getBoolean("SHOW_SUPPORT_CONVERSATION", false)) {
                clear("SHOW_SUPPORT_CONVERSATION")
                // The SPLIT_TREATMENT_ZENDESK pref chooses Zendesk's request screen; otherwise the
                // Intercom composer opens and is logged as a screen.
                if (prefs.getBoolean("SPLIT_TREATMENT_ZENDESK", false)) {
                    RequestActivity.builder().show(activity as Context)
                } else {
                    Intercom.client().displayMessageComposer()
                    setCurrentScreen("Intercom", "Intercom")
                }

            } else {
                // With no SAVED_PING this reaches handlePings' fallback, which shows any ping
                // response passed in the Bundle.
                handlePings()
            }
        }
    }

    /**
     * Chooses the empty-list placeholder in priority order: on interview, onboarding incomplete,
     * I9 incomplete, empty list while eligible, documents pending or background check, and
     * otherwise a text-only placeholder.
     */
    override fun displayUserData() {
        if (user.isOnInterview) {
            val showVidcruiterButton = SplitManager.isRemoteInterviewsEnabled()
            // Rebind the texts of the placeholder that is already shown
            if (adapter.emptyView.viewRes == R.layout.view_placeholder_schedule_book_interview){
                // The placeholder is already shown, so its texts are edited in place through the
                // activity's view tree, not by installing a new EmptyView.
                val view = activity?.findViewById<LinearLayout>(R.id.ll_empty_view)
                if (showVidcruiterButton){
                    // The ON treatment shows the remote-interview texts, and any other treatment
                    // shows the video-interview texts.
                    if (SplitManager.getRemoteInterviewsTreatment() == SplitTreatments.ON.value) {
                        view?.findViewById<TextView>(R.id.tvTitle)?.run { text = string(R.string.rec_interview_remote_title) }
                        view?.findViewById<TextView>(R.id.tvSubtitle)?.run { text = string(R.string.rec_interview_remote_subtitle) }
                        view?.findViewById<AppCompatButton>(R.id.bFindInterviews)?.run { text = string(R.string.schedule_my_interview) }
                    } else {
                        view?.findViewById<TextView>(R.id.tvTitle)?.run { text = string(R.string.rec_interview_vidcruiter_title) }
                        view?.findViewById<TextView>(R.id.tvSubtitle)?.run { text = string(R.string.rec_interview_vidcruiter_subtitle) }
                        view?.findViewById<AppCompatButton>(R.id.bFindInterviews)?.run { text = string(R.string.title_start_interview) }
                    }
                }
            } else {
                // The binder runs when the placeholder is inflated. showVidcruiterButton is
                // captured now, so a later Split change needs another displayUserData call.
                adapter.emptyView = RvAdapter.EmptyView(R.layout.view_placeholder_schedule_book_interview) {
                    if (showVidcruiterButton) {
                        if (SplitManager.getRemoteInterviewsTreatment() == SplitTreatments.ON.value) {
                            it.tvTitle.text = it.viewString(R.string.rec_interview_remote_title)
                            it.tvSubtitle.text = it.viewString(R.string.rec_interview_remote_subtitle)
                            it.bFindInterviews.text = it.viewString(R.string.schedule_my_interview)
                        } else {
                            it.tvTitle.text = it.viewString(R.string.rec_interview_vidcruiter_title)
                            it.tvSubtitle.text = it.viewString(R.string.rec_interview_vidcruiter_subtitle)
                            it.bFindInterviews.text = it.viewString(R.string.title_start_interview)
                        }
                    }
                    // The button routes to onClick's bFindInterviews branch, which chooses
                    // onboarding or browsing.
                    it.bFindInterviews.setOnClickListener(this@ScheduleController)
                }
            }
        } else if (user.needsCompleteOnboarding) {
            adapter.emptyView = RvAdapter.EmptyView(R.layout.view_placeholder_schedule_book_interview) {
                it.tvTitle.text = it.viewString(R.string.title_onboarding)
                it.tvSubtitle.text = it.viewString(R.string.title_onboarding_subtitle)
                it.bFindInterviews.text = it.viewString(R.string.btn_complete_my_onboarding)
                it.bFindInterviews.setOnClickListener(this@ScheduleController)
            }
        } else if (user.needsCompleteAgentI9) {
            adapter.emptyView = RvAdapter.EmptyView(R.layout.view_placeholder_needs_complete_i9) {
                it.tvTitleI9.text = it.viewString(R.string.title_needs_complete_i9)
                it.tvSubtitleI9.text = it.viewString(R.string.description_needs_complete_i9)
                it.bGetDocumentsVerified.text = it.viewString(R.string.btn_get_documents_verified)
                it.bGetDocumentsVerified.setOnClickListener(this@ScheduleController)
            }
        } else if (adapter.list.isEmpty() && user.status == AccountStatus.ELIGIBLE) {
            adapter.emptyView = RvAdapter.EmptyView(R.layout.view_placeholder_browse_jobs) {
                it.tvTitle.text = it.viewString(R.string.title_placeholder_browse_jobs)
                it.tvSubtitle.text = it.viewString(R.string.subtitle_placeholder_browse_jobs)
                it.bFindInterviews.text = it.viewString(R.string.btn_placeholder_browse_jobs)
                it.bFindInterviews.setOnClickListener(this@ScheduleController)
            }
        } else if (user.status == AccountStatus.NEEDS_I9 || user.status == AccountStatus.RUNNING_BACKGROUND_CHECK) {
            adapter.emptyView = RvAdapter.EmptyView(R.layout.view_placeholder_documents_pending) { }
        } else {
            // The fallback text is chosen in order: no upcoming interviews, pending, inactive, and
            // otherwise no upcoming jobs.
            val placeholderText = if (user.isOnInterview) R.string.placeholder_no_upcoming_interviews
                else if (user.isPending) R.string.placeholder_account_pending
                else if(user.isInactive) R.string.snack_account_inactive
                else R.string.placeholder_no_upcoming_jobs
            adapter.emptyView = RvAdapter.EmptyView(R.layout.view_placeholder) {
                it.tvTitle.text = it.viewString(placeholderText)
            }
        }

    }

    override fun setTodaysJob(job: Job) {
        isTodaysJob = true
        // A job today removes an offline snack that is already showing, since offline mode is
        // allowed for it.
        mainViewModel?.snack?.dismissOfflineSnack()
    }

    override fun setTerminalJob(job: Job) {
        isJobTerminal = true
    }

    private fun MutableLiveData<Snack?>.dismissOfflineSnack() {
        // Clears the snack only when the network is NONE, there is a job today and the current
        // snack is the offline one, so other snacks stay.
        if (NetworkMonitor.currentQuality == Quality.NONE && isTodaysJob && value?.textId == R.string.you_are_in_offline_mode) postValue(null)
    }

    override fun onNetworkQualityChanged(quality: Quality, kbps: Double) {
        showOfflineSnackIfNeeded(quality)
    }

    private fun showOfflineSnackIfNeeded(networkQuality: Quality) {
        // Does nothing without a main view model.
        mainViewModel?.snack?.run {
            val isDisplayed = value?.textId == R.string.you_are_in_offline_mode
            // Only an empty slot or the offline snack itself may be changed, so unrelated snacks
            // are never replaced.
            if (value == null || isDisplayed) {
                when {
                    // The network is back, so the offline snack is removed. For example, NONE
                    // followed by a good connection clears it.
                    networkQuality != Quality.NONE && isDisplayed -> {
                        postValue(null)
                    }
                    // The network is NONE and no snack is shown, so the indefinite offline snack
                    // appears, unless there is a job today.
                    networkQuality == Quality.NONE && !isDisplayed && !isTodaysJob -> {
                        show(Snack(R.string.you_are_in_offline_mode, Snackbar.LENGTH_INDEFINITE) { })
                    }
                }
            }
        }
    }

    private fun testNotifications() {
        show(Alert(title = "Debug") { items(arrayOf("Job notification", "Multiple job notifications",
                "Change AccountStatus",
                "Clear scheduled jobs", "Clear recommended jobs",
                "Ping Message: MSG_RESPONSE", "Ping Alert Response: ALERT_RESPONSE", "Ping Alert Confirm: ALERT_CONFIRM",
                "Confirm: ACCEPTED", "Confirm: APPLICATION", "Confirm: OVERLAP", "Confirm: OVERLAP_BUFFER", "Confirm: PING_ALERT",
                "Confirm: PING_APPLICATION", "Confirm: PING_CONFIRM", "Confirm: PING_LEAVE_NOW", "Confirm: PING_STANDBY",
                "Confirm: STANDBY",
                "Confirm: CONFIRM_SCHEDULE_CHANGE", "Confirm: ALERT_SCHEDULE_CHANGE",
                "Onboard: Interview", "Onboard: Login")) { _, item ->
                when (item) {
                    // Indexes follow the order of the item array above, so adding or reordering an
                    // entry means shifting these cases to match.
                    0 -> ExampleJobNotificationAction(this)()
                    1 -> ShowJobNotificationAction(this)()
                    2 -> AccountStatusAlertAction(this@ScheduleController)()
                    3 -> prefs.clear("SAVED_DETAIL_JOB_ID", "SAVED_DETAIL_SHIFT", "SAVED_RECOMMENDED_JOB_IDS", "SAVED_PING")
                    4 -> prefs.clear("SAVED_DETAIL_JOB_ID", "SAVED_DETAIL_SHIFT", "SAVED_RECOMMENDED_JOB_IDS", "SAVED_PING")
                    5 -> addTestMessagePing(ConfirmType.MSG_RESPONSE, "Hey come through the back doors.")
                    6 -> addTestAlertResponsePing(ConfirmType.ALERT_RESPONSE, "E9DB8045B0DCCBE1")
                    7 -> addTestAlertConfirmPing(ConfirmType.ALERT_CONFIRM, "SUBDC8CEC7E8B2ED")
                    8 -> addTestPing(ConfirmType.ACCEPTED, "4017")
                    9 -> addTestPing(ConfirmType.APPLICATION, "2161")
                    10 -> addTestPing(ConfirmType.OVERLAP, "1607")
                    11 -> addTestPing(ConfirmType.OVERLAP_BUFFER, "861")
                    12 -> addTestPing(ConfirmType.PING_ALERT, "1214")
                    13 -> addTestPing(ConfirmType.PING_APPLICATION, "1417")
                    14 -> addTestPing(ConfirmType.PING_CONFIRM, "1588")
                    15 -> addTestPing(ConfirmType.PING_LEAVE_NOW, "1314")
                    16 -> addTestPing(ConfirmType.PING_STANDBY, "1432")
                    17 -> addTestPing(ConfirmType.STANDBY, "1446")
                    18 -> addTestPing(ConfirmType.CONFIRM_SCHEDULE_CHANGE, "816")
                    19 -> addTestPing(ConfirmType.ALERT_SCHEDULE_CHANGE, "814")
                    20 -> navOnboard(OnboardType.INTERVIEW)
                    21 -> navOnboard(OnboardType.LOGIN)
                }
            }
        })
    }

    /**
     * Saving SAVED_PING fires the prefs listener set in onAttach, which calls checkSharedPrefs and
     * then handlePings. The ping's start is one unit from now by Dates.fromNow(1).
     */
    fun addTestPing(type: ConfirmType, title: String) {
        val pingNotification = Ping(
            "Bluecrew",
            "Example confirm response",
            null,
            "pingId",
            user.isOnInterview,
            "Example message",
            "Example reject response",
            type,
            Dates.fromNow(1),
            title,
            null,
            null,
            "Lyft",
            "Deployment Driver"
        )

        prefs.save("SAVED_PING" to gson.toJson(pingNotification))
    }

    /**
     * Builds a message ping with a sender avatar and name, so the message dialogs have content to
     * show when the SPLIT_TREATMENT_IAM pref is on.
     */
    fun addTestMessagePing(type: ConfirmType, title: String) {
        val pingNotification = Ping(
            "company",
            "Yes response confirmed",
            "jobid",
            "id",
            false,
            "Hey Alex, I saw on your profile that you have forklift experience. Would you be interested to work forklift jobs in the future?",
            "NO response confirmed",
            type,
            Date(),
            title,
            "https://avatars.example/recruiter.png",
            "Sam, Denver recruiter",
            "Lyft",
            "Deployment Driver"
        )

        prefs.save("SAVED_PING" to gson.toJson(pingNotification))
    }

    /**
     * Builds an alert ping of the given type starting now, then saves it to SAVED_PING for
     * handlePings.
     */
    fun addTestAlertConfirmPing(type: ConfirmType, title: String) {
        val pingNotification = Ping(
            "company",
            "Yes response confirmed",
            "jobid",
            "id",
            false,
            "Don’t forget to wear ALL black. If you show up without them, you will not be able to work.",
            "NO response confirmed",
            type,
            Date(),
            title,
            null,
            null,
            "Lyft",
            "Deployment Driver"
        )

        prefs.save("SAVED_PING" to gson.toJson(pingNotification))
    }

    /**
     * Same as addTestAlertConfirmPing but with different message text, for the alert response
     * dialog.
     */
    fun addTestAlertResponsePing(type: ConfirmType, title: String) {
        val pingNotification = Ping(
            "company",
            "Yes response confirmed",
            "jobid",
            "id",
            false,
            "Don’t forget to wear black shoes. If you show up without them, you will not be able to work",
            "NO response confirmed",
            type,
            Date(),
            title,
            null,
            null,
            "Lyft",
            "Deployment Driver"
        )

        prefs.save("SAVED_PING" to gson.toJson(pingNotification))
    }

    /**
     * The default Day() is the target for the toolbar's today action and for the first load in
     * updateSchedule.
     */
    private fun zoomToDate(day: Day = Day(), smoothScroll: Boolean = true) {
        val rv = view?.recyclerView ?: return
        // Matching is by Day equality, and the first matching row is used.
        val index = adapter.list.indexOfFirst { it.day == day }
        if (index == -1) return // not in adapter, no scroll
        // Without a SmoothLinearLayoutManager, or when it reports no position, the list does not
        // scroll.
        val position = (rv.layoutManager as? SmoothLinearLayoutManager)?.position() ?: return // no current position, no scroll
        // Nearby targets animate and distant ones jump. For example, index 120 from position 10
        // differs by 110, which is at least 50, so it jumps; index 40 from 10 animates.
        val isCloseToCurrentPosition = Math.abs(index - position) < 50
        if (smoothScroll && isCloseToCurrentPosition) rv.smoothScrollToPosition(index) else rv.scrollToPosition(index)
    }

    //endregion

    override fun onLocationChanged(location: Location) {
    }
}
