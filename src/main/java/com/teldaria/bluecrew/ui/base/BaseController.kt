/*
 * Base class for Conductor controllers that show a screen inside MainActivity. It inflates the
 * layout, applies system window insets, styles the window bars and drawer, and sends alerts,
 * snacks, bottom sheets and toasts through LiveData on the activity's main view model. Navigation
 * helpers either change the router backstack with shared transitions or launch external activities
 * and SDK screens, and they record errors to Crashlytics only when the error is reportable. A
 * snack requested before the first inset pass is held and shown once insets arrive. Permission
 * checks are queued by request code and resolved in onRequestPermissionsResult.
 */
package com.teldaria.bluecrew.ui.base

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teldaria.bluecrew.BuildConfig
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.analytics
import com.teldaria.bluecrew.bugsee
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.enums.AccountStatus
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.data.enums.OnboardType
import com.teldaria.bluecrew.data.models.Address
import com.teldaria.bluecrew.data.models.Coordinates
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.exceptions.BranchException
import com.teldaria.bluecrew.domain.extensions.logCrashlytics
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.isNetworkIssue
import com.teldaria.bluecrew.ui.base.extensions.isOnMainThread
import com.teldaria.bluecrew.ui.base.extensions.hideKeyboard
import com.teldaria.bluecrew.ui.base.extensions.showKeyboard
import com.teldaria.bluecrew.ui.base.extensions.hasNavigationBar
import com.teldaria.bluecrew.ui.base.extensions.screenSize
import com.teldaria.bluecrew.ui.base.extensions.tint
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.checkHasPermission
import com.teldaria.bluecrew.domain.models.Ping
import com.teldaria.bluecrew.domain.util.Permission
import com.teldaria.bluecrew.domain.util.PermissionRequest
import com.teldaria.bluecrew.ui.MainActivity
import com.teldaria.bluecrew.ui.base.models.Alert
import com.teldaria.bluecrew.ui.base.models.BottomSheet
import com.teldaria.bluecrew.ui.base.models.Snack
import com.teldaria.bluecrew.ui.base.models.ToastMsg
import com.teldaria.bluecrew.ui.base.models.TransientMessage
import com.teldaria.bluecrew.ui.base.util.AlertBuilder
import com.teldaria.bluecrew.ui.base.widgets.ChangeHandlerFrameLayout
import com.teldaria.bluecrew.ui.screens.crop.CropController
import com.teldaria.bluecrew.ui.screens.helpv2.activity.HelpActivity
import com.teldaria.bluecrew.ui.screens.intercom.SupportController
import com.teldaria.bluecrew.ui.screens.intercom.SupportPayrollController
import com.teldaria.bluecrew.ui.screens.interviewconfirmation.InterviewConfirmationActivity
import com.teldaria.bluecrew.ui.screens.loginv2.activity.LoginActivity
import com.teldaria.bluecrew.ui.screens.mgrschedule.MgrScheduleController
import com.teldaria.bluecrew.ui.screens.onboard.OnboardController
import com.teldaria.bluecrew.ui.screens.schedule.ScheduleController
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.bluelinelabs.conductor.changehandler.HorizontalChangeHandler
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import com.google.android.material.navigation.NavigationView
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.LinkProperties
import io.intercom.android.sdk.Intercom
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONObject
import zendesk.support.guide.ArticleUiConfig
import zendesk.support.guide.HelpCenterActivity

/**
 * Subclasses supply layoutId and presenter. The optional bundle is passed to Conductor's
 * Controller as its args.
 */
abstract class BaseController(bundle: Bundle? = null) : Controller(bundle), BaseContract.View {

    //******************************************************************************************************************
    // Properties
    //******************************************************************************************************************

    abstract val layoutId: Int
    abstract val presenter: BaseContract.Presenter

    /**
     * Subscriptions added here are cleared in onDestroyView, not when the controller itself is
     * destroyed.
     */
    override val disposables = CompositeDisposable()

    override val db: AppDatabase = DatabaseManager.db

    val crashlytics = CrashlyticsWrapper()

    /**
     * Falls back to 2f when the controller has no resources yet, for example before it is attached
     * to an activity.
     */
    override val displayDensity: Float
        get() = resources?.run { displayMetrics?.density } ?: 2f

    /**
     * Returns Size(0, 0) when there is no host activity or the host is not a MainActivity.
     */
    override val screenSize: Size
        get() = activity?.screenSize ?: Size(0, 0)

    internal open val navBarId: Int = 0

    /**
     * Read in onAttach: true locks the shared drawer closed, false unlocks it.
     */
    internal open val drawerLocked = false

    /**
     * Looked up by R.id.swipeRefresh in the current view on each access, so it is null before the
     * view exists or when the layout has no such view.
     */
    override val swipeRefresh: SwipeRefreshLayout?
        get() = view?.findViewById(R.id.swipeRefresh)
    /**
     * False when the layout has no swipe layout, not only when it has stopped refreshing.
     */
    val isRefreshing get() = swipeRefresh?.isRefreshing == true

    /**
     * Null whenever the host is absent or is not a MainActivity, so the activity?. calls below
     * skip their work in that case.
     */
    internal val activity get() = getActivity() as? MainActivity
    internal val mainViewModel get() = activity?.mainViewModel
    internal val inflater get() = activity?.layoutInflater

    /** Anchor placed at the bottom system inset of the coordinator layout, used to position snack messages **/
    val snackAnchor: Space? get() = snackAnchor0

    /**
     * Public setters that forward to the internal window-styling properties below and run their
     * setters' side effects.
     */
    fun setBackgroundColor(value: Int) { backgroundColor = value }
    fun setSystemUiVisibility(value: Int) { systemUiVisibility = value }
    fun setStatusBarColor(value: Int) { statusBarColor = value }
    fun setNavigationBarColor(value: Int) { navigationBarColor = value }

    /**
     * The setter stores the colour and applies it to the root view of the activity's container.
     * onCreateView reassigns the stored value so the colour is applied again once a view exists.
     */
    internal var backgroundColor = Color.parseColor("#FAFAFA")
        set(value) {
            field = value
            activity?.findViewById<ChangeHandlerFrameLayout>(R.id.container)?.rootView?.setBackgroundColor(value)
        }

    /**
     * Outstanding permission requests, matched by requestCode in onRequestPermissionsResult and
     * removed once answered.
     */
    internal val permissionRequests = mutableListOf<PermissionRequest>()

    /**
     * Reads and writes the decor view's flags directly with no stored copy, so reads return 0 when
     * there is no MainActivity window.
     */
    internal var systemUiVisibility: Int
        get() = activity?.window?.decorView?.systemUiVisibility ?: 0
        set(value) { activity?.window?.decorView?.systemUiVisibility = value }

    /**
     * Writes straight to the activity window and reads back from it, returning 0 when there is no
     * window.
     */
    internal var statusBarColor: Int
        get() = activity?.window?.statusBarColor ?: 0
        set(value) {
            activity?.window?.statusBarColor = value
        }

    /**
     * The setter always stores the value but only changes the window in portrait on devices that
     * have a navigation bar.
     */
    internal var navigationBarColor = Color.TRANSPARENT
        set(value) {
            field = value

            if (applicationContext?.resources?.configuration?.orientation != Configuration.ORIENTATION_PORTRAIT) return
            if (activity?.hasNavigationBar != true) return
            val window = activity?.window ?: return

            // The translucent-navigation flag is toggled only when the flags equal exactly
            // SYSTEM_UI_FLAG_VISIBLE, or exactly SYSTEM_UI_FLAG_LIGHT_STATUS_BAR on API 23 and up.
            // Any other combination keeps the flag as it is and only sets the colour.
            if (systemUiVisibility == View.SYSTEM_UI_FLAG_VISIBLE ||
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && systemUiVisibility == View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)) {
                // Transparent turns on the translucent navigation bar. Any other colour clears the
                // flag so the bar shows that colour as given.
                if (value == Color.TRANSPARENT) {
                    window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                } else {
                    window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                }
            }

            window.navigationBarColor = value
        }

    /**
     * Defaults to portrait when resources are unavailable.
     */
    internal val orientation get() = resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT

    /**
     * Holds a snack requested before insets are known. A newer snack replaces it, so only the last
     * one is replayed.
     */
    private var pendingSnack: Snack? = null
    /**
     * Created in onCreateView only when the layout has a coordinatorLayout; otherwise it stays
     * null and nothing is resized.
     */
    private var snackAnchor0: Space? = null

    /** Resizes [snackAnchor0] to the bottom inset and shows a pending snack, if any **/
    private var systemWindowInsets: WindowInsetsCompat? = null
        set(value) {
            // Equal insets are skipped so repeated identical inset passes don't relayout the
            // anchor or replay the snack again.
            if (field == value) return
            field = value

            snackAnchor0?.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                // Height comes from the bottom system inset, or 0 when insets are cleared.
                height = value?.systemWindowInsetBottom ?: 0
            }

            // The insets are now set, so show posts the held snack and clears pendingSnack.
            pendingSnack?.let { show(it) }
        }

    //******************************************************************************************************************
    // Lifecycle
    //******************************************************************************************************************

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        // attachToRoot is false because Conductor adds the returned view to the container itself.
        val view = inflater.inflate(layoutId, container, false)

        // Store the insets, let the controller apply them, then consume them
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            systemWindowInsets = insets
            // Subclasses get the insets through this hook. Consuming them afterwards stops them
            // from being dispatched again to child views.
            onApplySystemWindowInsets(v, insets)
            insets.consumeSystemWindowInsets()
        }

        // The toolbar is optional. When present, its navigation icon calls onNavigationClicked and
        // is tinted white.
        view.findViewById<Toolbar?>(R.id.toolbar)?.apply {
            setNavigationOnClickListener { onNavigationClicked() }
            navigationIcon?.tint(color(R.color.white))
        }

        // The self-assignment runs the backgroundColor setter, which can only reach the container
        // once the controller is attached to an activity.
        backgroundColor = backgroundColor

        logCrashlytics("onCreateView")

        // Adds a bottom-gravity Space whose insetEdge is BOTTOM, so CoordinatorLayout children
        // that dodge the bottom edge are moved above it. Its starting height is the current bottom
        // inset, or 0 until the systemWindowInsets setter resizes it.
        view.findViewById<CoordinatorLayout>(R.id.coordinatorLayout)?.let { coordinatorLayout ->
            snackAnchor0 = Space(coordinatorLayout.context).also { space0 ->
                coordinatorLayout.addView(
                        space0,
                        CoordinatorLayout.LayoutParams(
                                0,
                                systemWindowInsets?.systemWindowInsetBottom
                                        ?: 0
                        ).apply {
                            gravity = Gravity.BOTTOM
                            insetEdge = Gravity.BOTTOM
                        })
            }
        }

        return view
    }

    /**
     * By default the whole root view gets the status bar height as its top margin and the
     * navigation bar height as its bottom margin. The root's layout params must be
     * MarginLayoutParams or the cast inside updateLayoutParams fails. Override to put insets on
     * inner views instead.
     */
    open fun onApplySystemWindowInsets(v: View, insets: WindowInsetsCompat) {
        // Update view margins for status and nav bar heights
        v.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            topMargin = insets.systemWindowInsetTop
            bottomMargin = insets.systemWindowInsetBottom
        }
    }

    override fun onAttach(view: View) {
        super.onAttach(view)

        logCrashlytics("onAttach")

        // Clear drawer items unless this is a manager or worker controller
        if (this !is MgrController && this !is WorkerController) {
            // The navigation view belongs to the shared activity, so another screen's menu items
            // would otherwise stay visible here.
            activity?.findViewById<NavigationView>(R.id.navigationView)?.menu?.clear()
        }

        // Applied on every attach because the drawer is shared and the previous controller may
        // have left it in the other lock mode.
        activity?.findViewById<DrawerLayout>(R.id.drawerLayout)?.setDrawerLockMode(
                if (drawerLocked) {
                    DrawerLayout.LOCK_MODE_LOCKED_CLOSED
                } else {
                    DrawerLayout.LOCK_MODE_UNLOCKED
                })

        swipeRefresh?.setSize(SwipeRefreshLayout.LARGE)
    }

    override fun onDetach(view: View) {
        logCrashlytics("onDetach")

        // Runs before super.onDetach so a keyboard opened on this screen doesn't stay over the
        // next one.
        hideKeyboard()

        super.onDetach(view)
    }

    override fun onDestroyView(view: View) {
        logCrashlytics("onDestroyView")

        // Removing the toolbar listeners drops lambdas that capture this controller, since
        // Conductor can keep a controller alive after its view is gone.
        view.findViewById<Toolbar?>(R.id.toolbar)?.let {
            it.setNavigationOnClickListener(null)
            it.setOnMenuItemClickListener(null)
        }

        // clear() disposes the current subscriptions but keeps the CompositeDisposable usable.
        // This matters because the same instance is reused if the view is created again.
        disposables.clear()

        super.onDestroyView(view)
    }

    open fun onNavigationClicked() {
        // By default, toolbar navigation returns to the backstack root. Override it for other
        // behaviour.
        router.popToRoot()
    }

    //******************************************************************************************************************
    // UI
    //******************************************************************************************************************

    internal fun setCurrentScreen(screenName: String, screenClass: String) {
        // The Crashlytics key is set even when there is no activity; the analytics screen is only
        // reported with one.
        crashlytics.setCustomKey("Screen", screenName)

        activity?.let {
            analytics.setCurrentScreen(it, screenName, screenClass)
        }
    }

    internal fun clearRecyclerViewRef(recyclerView: RecyclerView) {
        // Detaches the adapter, layout manager and scroll listeners so the RecyclerView no longer
        // holds references to them.
        recyclerView.adapter = null
        recyclerView.layoutManager = null
        recyclerView.clearOnScrollListeners()
    }

    override fun showDialog(msg: String, title: String?, doOnPositiveButton: (() -> Unit)?) {
        if (!isOnMainThread()) {
            Handler(Looper.getMainLooper()).post { }
        }
    }

    override fun alertError(
            @StringRes msg: Int,
            @StringRes title: Int,
            throwable: Throwable,
            retry: (() -> Unit)?,
            doOnPositiveButton: (() -> Unit)?
    ) {
        // A title resource of 0 means no title: takeUnless yields null, so string(title) is never
        // called. For example, alertError(R.string.x, 0, e) shows an alert without a title.
        alertError(
                string(msg),
                takeUnless { title == 0 }?.run { string(title) },
                throwable,
                retry,
                doOnPositiveButton
        )
    }

    override fun alertError(
            msg: String,
            title: String?,
            throwable: Throwable,
            retry: (() -> Unit)?,
            doOnPositiveButton: (() -> Unit)?
    ) {
        // Without retry, the alert has one default positive button that runs doOnPositiveButton.
        // With retry, it has Dismiss plus Retry, and Retry runs doOnPositiveButton first and then
        // retry.
        val alertBuilder: (AlertBuilder.() -> Unit) = {
            if (retry == null) {
                positiveButton {
                    doOnPositiveButton?.invoke()
                }
            } else {
                negativeButton(R.string.btn_dismiss)
                positiveButton(R.string.btn_retry) {
                    doOnPositiveButton?.invoke()
                    retry()
                }
            }
        }

        // For network errors, the caller's msg is replaced with the no-internet string whatever
        // text was passed.
        fun showAlert() {
            Alert(
                    msg = takeUnless { throwable.isNetworkIssue() }?.run { msg } ?: string(R.string.error_no_internet),
                    title = title,
                    init = alertBuilder
            ).let { show(it) }
        }

        // Posting to the main looper lets callers report errors from any thread.
        if (isOnMainThread()) {
            showAlert()
        } else {
            Handler(Looper.getMainLooper()).post { showAlert() }
        }
    }

    override fun show(msg: TransientMessage) {
        // Nothing is shown without a MainActivity view model. Its LiveData fields are cast to
        // MutableLiveData, and postValue lets this run from any thread while the activity's
        // observers render the message.
        val viewModel = mainViewModel ?: return

        when (msg) {
            is Alert -> (viewModel.alert as MutableLiveData<Alert>).postValue(msg)
            is BottomSheet -> (viewModel.bottomSheet as MutableLiveData<BottomSheet>).postValue(msg)
            is Snack -> when (systemWindowInsets) {
                // With no insets yet, the snack anchor has no height, so the snack waits for the
                // systemWindowInsets setter.
                null -> pendingSnack = msg
                else -> {
                    pendingSnack = null
                    (viewModel.snack as MutableLiveData<Snack>).postValue(msg)
                }
            }
            is ToastMsg -> (viewModel.toast as MutableLiveData<ToastMsg>).postValue(msg)
        }
    }

    //******************************************************************************************************************
    // Finish
    //******************************************************************************************************************

    override fun finish() {
        // For example, with a backstack of two this controller is popped; with a backstack of one,
        // this screen is the root and the activity finishes instead.
        if (router.backstackSize > 1) {
            router.popCurrentController()
        } else {
            activity?.finish()
        }
    }

    //******************************************************************************************************************
    // Keyboard
    //******************************************************************************************************************

    override fun hideKeyboard() {
        activity?.hideKeyboard()
    }

    override fun showKeyboard(v: View) {
        activity?.showKeyboard(v)
    }

    //******************************************************************************************************************
    // nav
    //******************************************************************************************************************

    override fun initBranch(handleParams: (JSONObject) -> Unit) {
        // Starts the Branch session only with a MainActivity, using that activity's intent data
        // URI as the link to resolve. On error, handleParams is not called.
        activity?.let { activity ->
            Branch.getInstance().initSession({ referringParams, error ->
                if (error != null) {
                    val reportableError = BranchException(error)
                    if (reportableError.isReportable()) {
                        // fillInStackTrace records the stack at this callback, so the reported
                        // exception points here rather than into the SDK.
                        crashlytics.recordException(reportableError.fillInStackTrace())
                    }
                    return@initSession
                }

                handleParams(referringParams)
            }, activity.intent.data, activity)
        }
    }

    private fun updateAppRatingReminder(rated: Boolean, snoozeDays: Int = 0) {
        // Sets HAS_RATED_APP to "false" on every call whatever rated is. The rate path in
        // promptRating sets "true" afterwards, so there the final value is "true".
        analytics.setUserProperty("HAS_RATED_APP", "false")

        // The snooze deadline is an epoch-millisecond time. For 60 days, 60 × 86,400,000 =
        // 5,184,000,000 ms is added to now. The Long literal makes the product Long, since it
        // exceeds Int's maximum of about 2.1 billion.
        prefs.save(
                "SAVED_RATED_APP" to rated,
                "SAVED_RATE_APP_SNOOZE" to System.currentTimeMillis() + snoozeDays * 86400000L
        )
    }

    override fun logout() {
        // Always runs on the main thread, in this order: log the event, clear the user, then open
        // login, which finishes the activity.
        if (isOnMainThread()) {
            logEvent(FirebaseEvent.LOG_OUT)
            UserManager.logout()
            navLogin()
        }
        else {
            Handler(Looper.getMainLooper()).post(Runnable {
                logEvent(FirebaseEvent.LOG_OUT)
                UserManager.logout()
                navLogin()
            })
        }
    }

    /**
     * Returns false only when there is no user or referral code. True only means link generation
     * started; the share sheet or error alert arrives later through the callbacks.
     */
    fun referToFriend(): Boolean {
        logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "REFER_ACTION_SEND")

        val referralCode = UserManager.user?.referralCode ?: return false
        branchUrl(
                swipeRefresh = swipeRefresh,
                params = mapOf(
                        "referrerCode" to referralCode
                ),
                listener = { branchUrl ->
                    if (!navMessaging(branchUrl)) {
                        // navMessaging returns false when no app can take the share intent, and
                        // this alert tells the user.
                        show(Alert(R.string.alert_profile_fail_no_share))
                    }
                },
                errorListener = onError@{ error ->
                    val reportableError = BranchException(error)
                    if (reportableError.isReportable()) {
                        crashlytics.recordException(reportableError.fillInStackTrace())
                    }
                    // The user sees the referral-failure alert even when the error isn't
                    // reportable.
                    alertError(R.string.alert_profile_referral_fail, throwable = reportableError)
                }
        )

        return true
    }

    /**
     * Builds a short Branch link. The params map becomes custom content metadata, and
     * LinkProperties take the feature (default "REFERRAL"), channel, stage and tags. Without a
     * MainActivity it returns before any callback, leaving the caller with no result.
     */
    internal fun branchUrl(
            swipeRefresh: SwipeRefreshLayout? = null,
            channel: String? = null,
            feature: String = "REFERRAL",
            stage: String? = null,
            tags: Array<String>? = null,
            title: String? = null,
            description: String? = null,
            params: Map<String, String?>,
            listener: (branchUrl: String) -> Unit,
            errorListener: (error: BranchError) -> Unit
    ) {
        val activity = this.activity ?: return
        // The given swipe layout serves as a progress indicator from here until the link callback
        // turns it off.
        swipeRefresh?.isRefreshing = true

        val universalObject = BranchUniversalObject().apply {
            if (title != null) {
                setTitle(title)
            }
            if (description != null) {
                setContentDescription(description)
            }

            setContentMetadata(ContentMetadata().apply {
                params.forEach {
                    addCustomMetadata(it.key, it.value)
                }
            })
        }

        val linkProperties = LinkProperties().apply {
            setFeature(feature)
            channel?.let { setChannel(it) }
            stage?.let { setStage(it) }
            tags?.forEach { this.addTag(it) }
        }

        // The callbacks are independent: a non-null error calls errorListener, and a non-blank url
        // calls listener. A blank or null url with no error calls neither; only the spinner stops.
        universalObject.generateShortUrl(activity, linkProperties) { url, error ->
            swipeRefresh?.isRefreshing = false

            if (error != null) {
                errorListener(error)
            }
            if (!url.isNullOrBlank()) {
                listener(url)
            }
        }
    }

    /**
     * Reified so T's class can be compared at runtime, and controller() is only invoked when a new
     * instance is needed. If this screen is already a T, nothing happens. For the two schedule
     * classes, the router pops back to the root when the root is already a T, otherwise it
     * replaces the whole backstack. Any other T is pushed with a vertical slide and pops with a
     * fade, both 150 ms.
     */
    internal inline fun <reified T : Controller> nav(controller: () -> T) {
        // Ignore nav if we're already on [T]
        if (T::class.java == javaClass) return

        when (T::class.java) {
            MgrScheduleController::class.java, ScheduleController::class.java -> {
                val rootController = router.backstack.firstOrNull()?.controller()
                if (rootController is T) {
                    router.popToRoot()
                } else {
                    router.setRoot(routerTransactionVertical(controller()))
                }
            }
            else -> router.pushController(routerTransactionVertical(controller()))
        }
    }

    /**
     * A failure to start, such as no activity handling the URL, ends in a snack. The screen is
     * recorded only after the start succeeds.
     */
    override fun navBrowser(url: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW).apply {
                data = Uri.parse(url)
            })
            setCurrentScreen("External browser", "ExtBrowser")
        } catch (e: Exception) {
            if (e.isReportable()) {
                crashlytics.recordException(e)
            }
            show(Snack("Unable to open URL, no browser found"))
        }
    }

    override fun navCamera() {
        nav { CropController(useCamera = true) }
    }

    /**
     * Does nothing when already on the crop screen. Otherwise the API token is updated first,
     * using the given token or the user's; with neither, it returns before any alert.
     */
    override fun navCrop(authToken: String?) {
        if (this is CropController) {
            return
        }

        RestAdapter.updateApi(authToken ?: UserManager.user?.authToken ?: return)

        // Demo users only get a notice. Others choose the gallery (negative button), the camera
        // (positive button) or cancel.
        if (UserManager.user?.isDemo == true) {
            show(Alert(R.string.alert_update_profile_image_disabled))
        } else {
            show(Alert(R.string.alert_update_profile_image_msg, R.string.alert_update_profile_image_title) {
                neutralButton(android.R.string.cancel)
                negativeButton(R.string.btn_gallery) {
                    nav { CropController(useCamera = false) }
                }

                positiveButton(R.string.btn_camera) {
                    nav { CropController(useCamera = true) }
                }
            })
        }
    }

    override fun navGallery() {
        nav { CropController(useCamera = false) }
    }

    /**
     * Built with AlertDialog directly rather than through show(), so it needs the current activity
     * for its context. Touches outside don't close it; the action button dismisses it.
     */
    override fun showInternalErrorDialog() {
        AlertDialog.Builder(activity).let {
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_error, null) as ConstraintLayout
            it.setView(view)
            val dialog = it.create()
            val errorTitle = view.findViewById<TextView>(R.id.tvErrorTitle)
            val errorPrompt = view.findViewById<TextView>(R.id.tvErrorPrompt)
            val errorIcon = view.findViewById<ImageView>(R.id.ivErrorIcon)
            val errorAction = view.findViewById<TextView>(R.id.bErrorAction)

            errorIcon.setImageDrawable(drawable(R.drawable.ic_error_x_circle_red))
            errorTitle.text = string(R.string.internal_error_title)
            errorPrompt.text = string(R.string.internal_error)
            errorAction.text = string(R.string.got_it)

            errorAction.setOnClickListener {
                dialog.dismiss()
            }

            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
        }
    }

    override fun navLogin() {
        activity?.let {
            // Login opens with CLEAR_TOP, and the current activity finishes so Back doesn't return
            // to it.
            startActivity(LoginActivity.getIntent(it, fromAppStart = true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            it.finish()
        }
    }

    override fun navInterviewResults() {
        activity?.let {
            // True only for PASSED_INTERVIEW; with no user it is false.
            val passedInterview = UserManager.user?.status == AccountStatus.PASSED_INTERVIEW
            startActivity(InterviewConfirmationActivity.getIntent(it, passedInterview).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
            it.finish()
        }
    }

    override fun navMap(address: Address) {
        val coordinates = address.coordinates ?: return
        // Blank street or city gives bare coordinates. Otherwise a query with street, city, state
        // and zipcode is added, with spaces turned into '+'. For example, street "A B", city "C",
        // state "S" and zipcode "Z" give "?q=A+B,C,S+Z".
        if (address.street.isBlank() || address.city.isBlank()) {
            navMap("geo:${coordinates.latitude},${coordinates.longitude}")
        } else {
            navMap("geo:${coordinates.latitude},${coordinates.longitude}?q=${address.street},${address.city},${address.state} ${address.zipcode}"
                    .replace(" ", "+"))
        }
    }

    private fun navMap(uri: String) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            setCurrentScreen("External maps app", "ExtGoogleMaps")
        } catch (e: Exception) {
            if (e.isReportable()) {
                crashlytics.recordException(e)
            }
            show(Snack("Unable to open map, please make sure you have the latest version of Google Maps"))
        }
    }

    override fun navMessaging(text: String): Boolean {
        // The shared text is the default message, a period, a blank line, then the link.
        val customMsg = string(R.string.refer_custom_msg_default)
        try {
            // The chooser lets the user pick an app. Failure returns false, which referToFriend
            // uses to show its alert.
            startActivity(Intent.createChooser(
                    Intent(Intent.ACTION_SEND)
                            .setType("text/plain")
                            .putExtra(Intent.EXTRA_TEXT,
                                    "$customMsg.\n\n$text"),
                    string(R.string.share_referral_with))
            )

            setCurrentScreen("External messaging app", "ExtMessaging")
        } catch (e: Exception) {
            if (e.isReportable()) {
                crashlytics.recordException(e)
            }
            show(Snack("Unable to open SMS app, please make sure you one installed"))
            return false
        }

        return true
    }

    /** Randomly offsets each coordinate by up to 0.007 degrees **/
    override fun navObfuscatedMap(coords: Coordinates) {
        // Math.random is in [0, 1), so each offset falls in [-0.007, 0.007). For example, 0.9
        // gives (0.4) × 0.014 = +0.0056, and 0.0 gives -0.007.
        navMap("geo:${coords.latitude + (Math.random() - .5) * .014},${coords.longitude + (Math.random() - .5) * .014}")
    }

    override fun navOnboard(type: OnboardType) {
        // Ignore nav if we're already on [OnboardController]
        if (OnboardController::class.java == javaClass) return

        // The subject is always OnboardController, which is neither schedule class, so onboarding
        // is pushed above the current screen with the vertical transition.
        when (OnboardController::class.java) {
            MgrScheduleController::class.java, ScheduleController::class.java -> {
                val rootController = router.backstack.firstOrNull()?.controller()

                if (rootController is OnboardController) {
                    router.popToRoot()
                } else {
                    router.setRoot(routerTransactionVertical(OnboardController(type)))
                }
            }
            else -> router.pushController(routerTransactionVertical(OnboardController(type)))
        }
    }

    override fun navReportBug() {
        // Beta builds open the bug-reporting SDK's dialog. Other builds show an alert whose Report
        // button opens the Intercom composer prefilled with a bug-report template.
        if (BuildConfig.BUILD_TYPE == "beta") {
            setCurrentScreen("Bugsee", "Bugsee")
            bugsee.showReportDialog()
            return
        }

        show(Alert(R.string.alert_report_bug_msg, R.string.alert_report_bug_title) {
            negativeButton()
            positiveButton(R.string.btn_report) {
                navIntercom("Bug report for Android v100.2003.0\n\nDetails:\n\n")
            }
        })
    }

    override fun navIntercom(initialMessage: String?) {
        // Null opens the messenger home; any text opens a new-message composer with it. The screen
        // is recorded either way.
        if (initialMessage == null) {
            Intercom.client().displayMessenger()
        } else {
            Intercom.client().displayMessageComposer(initialMessage)
        }

        setCurrentScreen("Intercom", "Intercom")
    }

    override fun navPhone(number: String) {
        // Blank numbers are ignored. ACTION_DIAL only opens the dialer with the number filled in,
        // without placing a call.
        if (number.isBlank()) return

        try {
            startActivity(Intent(Intent.ACTION_DIAL).apply {
                data = Uri.parse("tel:$number")
            })
            setCurrentScreen("External phone app", "ExtPhone")
        } catch (e: Exception) {
            if (e.isReportable()) {
                crashlytics.recordException(e)
            }
            show(Snack("Unable to open phone app"))
        }
    }

    override fun navPlayStore() {
        activity?.navPlayStore()
    }

    override fun navSchedule(showDrawer: Boolean, ping: Ping?, pingResponse: String?) {
        // No signed-in user leads to logout instead of navigation.
        val user = UserManager.user ?: run {
            logout()
            return
        }

        (router.backstack.firstOrNull()?.controller())?.let {
            // Writes the new values into the current root's args before navigating: a worker
            // schedule root gets the drawer flag, ping and response, and a manager root only the
            // drawer flag. The popToRoot path reuses that root instance rather than building one
            // from these arguments.
            if (it is ScheduleController) {
                it.args.putAll(bundleOf(
                        "BUNDLE_SHOW_DRAWER" to showDrawer,
                        "BUNDLE_PING" to ping,
                        "BUNDLE_PING_RESPONSE" to pingResponse
                ))
            } else if (it is MgrScheduleController) {
                it.args.putBoolean("BUNDLE_SHOW_DRAWER",
                        showDrawer)
            }
        }

        // Managers go to MgrScheduleController and others to ScheduleController. In both cases the
        // router pops to a root of the right type or makes a new one the root. Already being on
        // the target does nothing further, though the root's args were already updated above.
        if (user.isManager) {
            // Ignore nav if we're already on [MgrScheduleController]
            if (MgrScheduleController::class.java == javaClass) return

            when (MgrScheduleController::class.java) {
                MgrScheduleController::class.java, ScheduleController::class.java -> {
                    val rootController = router.backstack.firstOrNull()?.controller()

                    if (rootController is MgrScheduleController) {
                        router.popToRoot()
                    } else {
                        router.setRoot(routerTransactionVertical(MgrScheduleController(showDrawer)))
                    }
                }
                else -> router.pushController(routerTransactionVertical(MgrScheduleController(showDrawer)))
            }
        } else {
            // Ignore nav if we're already on [ScheduleController]
            if (ScheduleController::class.java == javaClass) return

            when (ScheduleController::class.java) {
                MgrScheduleController::class.java, ScheduleController::class.java -> {
                    val rootController = router.backstack.firstOrNull()?.controller()

                    if (rootController is ScheduleController) {
                        router.popToRoot()
                    } else {
                        router.setRoot(routerTransactionVertical(ScheduleController(showDrawer, ping, pingResponse)
                        ))
                    }
                }
                else -> router.pushController(routerTransactionVertical(ScheduleController(showDrawer, ping, pingResponse)))
            }
        }
    }

    override fun navSettings(action: String, dataUri: Uri?) {
        // The caller supplies both the action and the optional data URI; nothing here catches a
        // missing handler.
        startActivity(Intent().apply {
            this.action = action
            data = dataUri
        })
    }

    override fun navSupport() {
        // The pref flag chooses the HelpActivity help menu. Otherwise SupportController is pushed
        // with Conductor's default change handlers, unless this screen already is one.
        if (prefs.getBoolean("SPLIT_TREATMENT_ZENDESK", false)) {
            startActivity(HelpActivity.getIntent(activity, HelpActivity.HelpScreen.HELP_MENU))
        } else {
            when (this) {
                is SupportController -> {
                }
                else -> router.pushController(RouterTransaction.with(SupportController(bundleOf())))
            }
        }
    }

    override fun navFAQ() {
        // Opens the help center with the contact-us button hidden on both the list and article
        // screens, and the conversations menu hidden.
        val config = ArticleUiConfig.Builder()
                .withContactUsButtonVisible(false)
                .config()
        HelpCenterActivity.builder()
                .withShowConversationsMenuButton(false)
                .withContactUsButtonVisible(false)
                .show(activity as Context, config)
    }

    override fun navSupportHoursAdjust() {
        startActivity(HelpActivity.getIntent(activity, HelpActivity.HelpScreen.HOURS_ADJUST))
    }

    override fun navSupportTimeOff() {
        startActivity(HelpActivity.getIntent(activity, HelpActivity.HelpScreen.TIME_OFF))
    }

    override fun navWorkHistory() {
    }

    override fun promptRating() {
        // Both buttons snooze the reminder for 60 days. Only Rate marks the app rated, sets the
        // property to "true" after the helper set it to "false", and opens the store. The
        // good-shift-review flag is cleared as soon as the alert is shown, whatever the user
        // presses.
        show(Alert(R.string.alert_please_rate_app) {
            neutralButton(R.string.btn_later) {
                updateAppRatingReminder(rated = false, snoozeDays = 60)
            }

            positiveButton(R.string.btn_rate) {
                updateAppRatingReminder(rated = true, snoozeDays = 60)

                analytics.setUserProperty("HAS_RATED_APP", "true")
                navPlayStore()
            }
        })

        // Clear the good shift review flag
        prefs.save("SAVED_GOOD_SHIFT_REVIEW" to false)
    }

    /**
     * Pushes SupportPayrollController unless this screen already is one.
     */
    override fun navSupportPayroll() {
        when (this) {
            is SupportPayrollController -> {
            }
            else -> router.pushController(RouterTransaction.with(SupportPayrollController(bundleOf())))
        }
    }

    //******************************************************************************************************************
    // Permissions
    //******************************************************************************************************************

    /**
     * Checks for some permissions in the app by requesting access from the user when applicable
     *
     * @param [permissions] an array of permissions needed for the action
     * @param [result] will get called with either true if all the permissions passed are granted or false
     * if one or more permissions are rejected by the user
     * */
    override fun checkPermissions(permissions: Array<Permission>, result: (Boolean) -> Unit) {
        // If every permission is held, result(true) is called right away with no request.
        // Otherwise only the missing ones are requested. For example, with camera granted and
        // storage denied, only storage is asked for.
        if (permissions.all { checkHasPermission(it) }) {
            result(true)
        } else {
            PermissionRequest(
                    permissions = permissions.filterNot { checkHasPermission(it) }.toTypedArray(),
                    result = result
            ).also {
                permissionRequests.add(it)
            }.let {
                // The request is stored before asking so that onRequestPermissionsResult can find
                // it by its code.
                requestPermissions(it.permissions.map { it.permissionName }.toTypedArray(), it.requestCode)
            }
        }
    }

    /**
     * Unknown codes are ignored. removeAll drops every entry with that code, so if two requests
     * share a code only the first one's result is called.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Find the request that matches this request code
        permissionRequests.firstOrNull { it.requestCode == requestCode }?.let { request ->
            // Remove permission request for request code
            permissionRequests.removeAll {
                it.requestCode == requestCode
            }

            // Get payload handler and process permission result
            val result = request.result
            // The answer comes from checking each stored permission again rather than from
            // grantResults. It is true only if all requested permissions are now granted.
            val permissions = request.permissions

            // The final result is true if all requested permissions are granted
            result(permissions.all { checkHasPermission(it) })
        }
    }

    //******************************************************************************************************************
    // Router transactions
    //******************************************************************************************************************

    @PublishedApi
    internal fun routerTransactionVertical(controller: Controller): RouterTransaction = RouterTransaction.with(controller)
            .popChangeHandler(FadeChangeHandler(150L))
            .pushChangeHandler(VerticalChangeHandler(150L))

    /**
     * Same 150 ms fade on pop as the vertical transition, but pushes slide in horizontally.
     */
    private fun routerTransactionHorizontal(controller: Controller): RouterTransaction = RouterTransaction.with(controller)
            .popChangeHandler(FadeChangeHandler(150L))
            .pushChangeHandler(HorizontalChangeHandler(150L))
}
