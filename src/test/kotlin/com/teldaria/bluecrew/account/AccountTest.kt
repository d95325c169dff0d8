/*
 * Drives the worker's account area in Robolectric against the stub server. Each test starts a
 * freshly seeded server with a cleared app state, launches the app as a worker and reaches a
 * screen through the drawer or the debug menu. Checks read the URL a WebView last loaded, the
 * intent the app last started, and which controller sits on top of MainActivity's back stack.
 * Waits repeat settle inside AppHost.waitUntil, because screens change only after background work.
 */
package com.teldaria.bluecrew.account

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.schedule.WorkerSteps.settle
import com.teldaria.bluecrew.support.SupportSteps.drawer
import com.teldaria.bluecrew.support.SupportSteps.launchWorker
import com.teldaria.bluecrew.support.SupportSteps.open
import com.teldaria.bluecrew.ui.MainActivity
import com.teldaria.bluecrew.ui.screens.account.AccountController
import com.teldaria.bluecrew.ui.screens.onboard.OnboardController
import com.teldaria.bluecrew.ui.screens.schedule.ScheduleController
import com.teldaria.bluecrew.ui.screens.webview.WebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import zendesk.support.guide.HelpCenterActivity

/** Jobs 48, 50, 60, 61 and 63: the worker's account page, payroll, rules and FAQs, privacy and the onboarding slides. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * startServer also logs out any user and clears preferences and the database, so no test sees
     * the previous test's state.
     */
    @Before
    fun start() {
        AppHost.startServer()
    }

    @After
    fun stop() = AppHost.stopServer()

    /**
     * The top of the router's back stack is the last entry. The !! throws if the activity has no
     * router yet.
     */
    private fun MainActivity.top() = router!!.backstack.last().controller()

    private fun token() = UserManager.user!!.authToken

    @Test
    fun accountPageShowsTheProfileAndOnceAfterAnInterviewTheOnboardingTab() {
        // as a passed interview leaves it: the next start opens the profile's onboarding tab, once
        prefs.save("SHOW_ONBOARDING_ON_LOAD" to true)
        // The flag is saved before launch so that the app reads it on start.
        val main = launchWorker().get() as MainActivity
        AppHost.waitUntil(what = "the onboarding tab") { main.top() is AccountController }
        val web = main.findViewById<WebView>(R.id.webView)
        // The loaded URL carries the signed-in user's token and asks for the signup tab.
        assertEquals("https://app.staffing.example/profile.html?authToken=${token()}&tab=signup", shadowOf(web).lastLoadedUrl)
        // Reading with a default of true and getting false shows that the app wrote false rather
        // than leaving the flag set.
        assertFalse(prefs.getBoolean("SHOW_ONBOARDING_ON_LOAD", true))

        main.onBackPressed()
        AppHost.waitUntil(what = "the schedule") { settle(); main.top() is ScheduleController }
        drawer(main, R.id.nav_account)
        AppHost.waitUntil(what = "the account page") { settle(); main.top() is AccountController }
        // The same page opened from the drawer has no tab parameter, which shows that the
        // onboarding tab opens only once.
        assertEquals("https://app.staffing.example/profile.html?authToken=${token()}",
            shadowOf(main.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun payrollOpensThePayPagesSignedIn() {
        val main = launchWorker().get()
        drawer(main, R.id.nav_payroll)
        val payroll = open(WebViewActivity::class.java).get()
        // The title travels as an extra on the intent that opens the WebView activity.
        assertEquals("Payroll", payroll.intent.getStringExtra(WebViewActivity.SCREEN_TITLE))
        val web = payroll.findViewById<WebView>(R.id.webView)
        assertEquals("https://app.staffing.example/app.html#!/pay/user/?authToken=${token()}", shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun privacyAndRulesOpenTheirPagesAndTheHelpCenterWithTheZendeskFlag() {
        val main = launchWorker().get()
        drawer(main, R.id.nav_privacy)
        // Privacy leaves the app through an ACTION_VIEW intent instead of opening a screen of its
        // own.
        assertEquals(Intent.ACTION_VIEW, AppHost.nextStarted()!!.action)
        drawer(main, R.id.nav_rules_faqs)
        assertEquals("http://help.jobs-company.example/", AppHost.nextStarted()!!.dataString)

        // stopServer clears split.treatments and startServer clears preferences, so the flag must
        // be set after both.
        AppHost.stopServer()
        AppHost.startServer()
        System.setProperty("split.treatments", "shouldUseZendesk=on")
        val again = launchWorker().get()
        // The launch fetches the treatments, and the drawer choice depends on the stored
        // preference, so the test waits for it before tapping.
        AppHost.waitUntil(what = "the Zendesk flag") { prefs.getBoolean("SPLIT_TREATMENT_ZENDESK", false) }
        drawer(again, R.id.nav_rules_faqs)
        assertEquals(HelpCenterActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
    }

    @Test
    fun onboardingSlidesShowTheirPagesUntilGetStarted() {
        val main = launchWorker().get() as MainActivity
        AppHost.waitUntil(what = "the schedule") { main.top() is ScheduleController }
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_notifications, 0)
        settle()
        val debug = ShadowDialog.getLatestDialog() as AlertDialog
        debug.listView.performItemClick(null, 21, 21) // "Onboard: Login"
        AppHost.waitUntil(what = "the slides") { settle(); main.top() is OnboardController }
        val pager = main.findViewById<ViewPager>(R.id.viewPager)
        // The onboarding pager holds four slides.
        assertEquals(4, pager.adapter!!.count)
        // The list of texts is the failure message, so a blank slide shows what was found.
        assertTrue(AppHost.visibleTexts(pager).toString(), AppHost.visibleTexts(pager).isNotEmpty())

        main.findViewById<TextView>(R.id.bGetStarted).performClick()
        AppHost.waitUntil(what = "the schedule again") { settle(); main.top() is ScheduleController }
    }
}
