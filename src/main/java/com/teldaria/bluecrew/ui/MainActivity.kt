/*
 * Hosts the app's navigation through a Conductor Router, with WelcomeController as the default
 * root. It shows alerts, bottom sheets, snackbars and toasts by observing LiveData on a shared
 * MainViewModel. On creation it saves notification intent extras into prefs and counts app opens.
 * It also starts a daily timer that fetches and activates remote config and then compares the
 * installed version code with the minimum and current versions. A back press dismisses, in this
 * order, an alert, the open drawer, a bottom sheet, then the router's top screen.
 */
package com.teldaria.bluecrew.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.pm.PackageInfoCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProviders
import com.teldaria.bluecrew.App
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.analytics
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.data.enums.RemoteConfig
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.domain.SegmentManager
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.services.FcmPushReceiver
import com.teldaria.bluecrew.ui.base.extensions.attachRouter
import com.teldaria.bluecrew.ui.base.extensions.liveDataObserverProvider
import com.teldaria.bluecrew.ui.base.extensions.inputMethodManager
import com.teldaria.bluecrew.ui.base.extensions.getInt
import com.teldaria.bluecrew.ui.base.extensions.remoteConfig
import com.teldaria.bluecrew.ui.base.extensions.fixMemoryLeak
import com.teldaria.bluecrew.ui.base.models.Alert
import com.teldaria.bluecrew.ui.base.widgets.ChangeHandlerFrameLayout
import com.teldaria.bluecrew.ui.screens.welcome.WelcomeController
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class MainActivity : AppCompatActivity() {

    /**
     * Lazy, so the ViewModel is looked up only on first use. ViewModelProviders scopes it to this
     * activity, so it outlives configuration changes, and the property is public for other classes
     * to reach.
     */
    val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(this).get(MainViewModel::class.java)
    }

    /**
     * Each delegate gets a lambda that picks one LiveData of mainViewModel. The four observers are
     * registered against this activity in onCreate.
     */
    private val alertObserver by liveDataObserverProvider { mainViewModel.alert }
    private val bottomSheetObserver by liveDataObserverProvider { mainViewModel.bottomSheet }
    private val snackObserver by liveDataObserverProvider { mainViewModel.snack }
    private val toastObserver by liveDataObserverProvider { mainViewModel.toast }

    /**
     * Kept so that onDestroy can dispose the daily remote-config subscription.
     */
    private var disposable: Disposable? = null

    lateinit var router: Router
        private set
    val crashlytics: CrashlyticsWrapper = CrashlyticsWrapper()

    // region Activity Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme is set before super.onCreate and setContentView, so the inflated layout uses
        // AppTheme.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        // The root check below pushes WelcomeController only when the router has no root
        // controller, so any back stack it already has is left in place.
        router = attachRouter(findViewById<ChangeHandlerFrameLayout>(R.id.container), savedInstanceState) { WelcomeController() }
        if (!router.hasRootController()) {
            router.setRoot(RouterTransaction.with(WelcomeController()))
        }
        logEvent("app_open")

        mainViewModel.apply {
            alert.observe(this@MainActivity, alertObserver)
            bottomSheet.observe(this@MainActivity, bottomSheetObserver)
            snack.observe(this@MainActivity, snackObserver)
            toast.observe(this@MainActivity, toastObserver)
        }

        SegmentManager.registerSegment(true)
        checkIntent()

        // An initial delay of 0 fires at once, then once a day. observeOnMain keeps
        // verifyAppRequirements on the main thread, where it sets LiveData values directly. A
        // failed fetch skips the check, but activate's complete listener runs the check whether
        // activation succeeds or not. Stream errors are recorded only when isReportable allows.
        disposable = Observable.interval(0, 1, TimeUnit.DAYS)
            .observeOnMain()
            .subscribe({
                remoteConfig.fetch().addOnSuccessListener {
                    remoteConfig.activate().addOnCompleteListener { verifyAppRequirements() }
                }
            }, { if (it.isReportable()) crashlytics.recordException(it)})

        // Count how many times the app has been opened
        val timesOpenedInt: Int = prefs.getString("SAVED_RATE_TIMES_OPENED", "0")!!.toInt()
        // The count is stored as a string, and the default "0" makes the first launch save "1".
        prefs.save("SAVED_RATE_TIMES_OPENED" to (timesOpenedInt+1).toString())
    }

    override fun onPause() {
        super.onPause()
        // returning user state defaults back to false
        App.userHasConfirmedEOSS = false
    }

    override fun onStart() {
        super.onStart()
        // Clear the pending push messages list
        FcmPushReceiver.messages.clear()
    }

    override fun onStop() {
        super.onStop()
        // Destroyed on every stop; the safe call makes this a no-op when no client exists.
        App.splitClient?.destroy()

        inputMethodManager.fixMemoryLeak(window.decorView.windowToken)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the daily interval, so no remote-config check runs after the activity is gone.
        disposable?.dispose()
    }

    override fun onBackPressed() {
        // The first matching branch consumes the press. For example, with an alert showing and the
        // drawer open, the first press clears the alert and the second closes the drawer. Only
        // when router.handleBack returns false does the default back behaviour run.
        when {
            mainViewModel.alert.value != null -> mainViewModel.alert.value = null
            findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(GravityCompat.START) -> findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawers()
            mainViewModel.bottomSheet.value != null -> mainViewModel.bottomSheet.value = null
            router.handleBack().not() -> super.onBackPressed()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets checkIntent, which reads the intent property, see the
        // new extras and data instead of the launch intent.
        setIntent(intent)
        this.checkIntent() // Handle FCM intent opens
    }
    // endregion

    private fun navBrowser(url: String) {
        val webpage = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW, webpage)
        // If no app resolves the URI, nothing starts, but the screen key and analytics are still
        // set.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }

        crashlytics.setCustomKey("Screen", "External Play Store app")
        analytics.setCurrentScreen(this@MainActivity, "External Play Store app", "ExtPlayStore")
    }

    fun navPlayStore() {
        try {
            // Throwing when the market URI has no handler sends control to the catch, which opens
            // the https store page instead.
            if (Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).resolveActivity(packageManager) == null) throw android.content.ActivityNotFoundException()
            navBrowser("market://details?id=$packageName")
        } catch (e: android.content.ActivityNotFoundException) {
            navBrowser("https://play.google.com/store/apps/details?id=$packageName")
        }
    }

    // Handle FCM intent opens
    private fun checkIntent() {
        // Save the job data passed in the intent extras
        intent
            ?.apply {
                // Save runs whenever extras exist; a missing array or string key passes null as
                // its value.
                extras?.apply {
                    prefs.save(
                        "SAVED_RECOMMENDED_JOB_IDS" to getStringArray("SAVED_RECOMMENDED_JOB_IDS")?.toSet(),
                        "SAVED_DETAIL_JOB_ID" to getString("SAVED_DETAIL_JOB_ID"),
                        "SAVED_DETAIL_SHIFT" to getInt("SAVED_DETAIL_SHIFT")
                    )
                }
            }
        // Notifications that open support
        intent?.dataString?.run { if (contains("opensupportconversation")) prefs.save("SHOW_SUPPORT_CONVERSATION" to true) }
    }

    private fun verifyAppRequirements() {
        // The stored value is an absolute epoch-millis deadline, and the default 0 never blocks
        // the check. For example, tapping Later at time T stores T+28800000, and every check
        // before then returns here.
        val savedPostponeTime = prefs.getLong("SAVED_POSTPONE_APP_UPDATE", 0L)
        if (savedPostponeTime > System.currentTimeMillis()) return

        // PackageInfoCompat reads the long version code on newer API levels and the int
        // versionCode on older ones.
        val appVersion = PackageInfoCompat.getLongVersionCode(packageManager.getPackageInfo(packageName, 0))
        val minVersion = remoteConfig.getInt(RemoteConfig.MIN_APP_VERSION)
        val curVersion = remoteConfig.getInt(RemoteConfig.CURRENT_APP_VERSION)

        logEvent(
            FirebaseEvent.VERSION_CHECK,
            FirebaseParam.APP_VERSION to appVersion,
            FirebaseParam.MIN_VERSION to minVersion,
            FirebaseParam.CURRENT_VERSION to curVersion
        )

        // For example, with min 42 and current 45: version 40 gets the required alert, 43 gets the
        // optional one, and 45 or above gets none. The required alert has no Later button, and
        // cancelling it still leads to the store.
        when {
            appVersion < minVersion -> mainViewModel.alert.value = Alert(R.string.alert_update_req_msg, R.string.alert_update_req_title) {
                setOnCancelListener {
                    navPlayStore()
                }

                positiveButton(R.string.btn_update) {
                    navPlayStore()
                }
            }
            appVersion < curVersion -> mainViewModel.alert.value = Alert(R.string.alert_update_avail_msg, R.string.alert_update_avail_title) {
                setOnCancelListener {
                    navPlayStore()
                }

                neutralButton(R.string.btn_later) {
                    // Postpone the update prompt for 8 hours
                    prefs.save("SAVED_POSTPONE_APP_UPDATE" to (System.currentTimeMillis() + 28800000L))
                }

                positiveButton(R.string.btn_update) {
                    navPlayStore()
                }
            }
        }
    }

    companion object {
        const val LOCATION_SETTING_REQUEST = 696

        /**
         * Builds an explicit intent for this activity and adds no flags or extras.
         */
        fun getIntent(context: Context?): Intent {
            return Intent(context, MainActivity::class.java)
        }
    }

}
