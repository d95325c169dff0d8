/*
 * Drives the app's launch under Robolectric against a local server that AppHost starts fresh for
 * each test, and checks where the start routes each kind of user. Accounts are shaped by editing
 * the server's seed before launch. The tests also cover logging out from the drawer and the
 * version prompt, whose thresholds come from system properties that each test sets and the
 * teardown clears. launchAndRoute is the shared entry point: it returns once MainActivity has
 * either finished, handing off to another activity, or put a controller other than the welcome
 * screen at the bottom of its router.
 */
package com.teldaria.bluecrew.login

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.ui.MainActivity
import com.teldaria.bluecrew.ui.screens.interviewconfirmation.InterviewConfirmationActivity
import com.teldaria.bluecrew.ui.screens.loginv2.activity.LoginActivity
import com.teldaria.bluecrew.ui.screens.schedule.ScheduleController
import com.teldaria.bluecrew.ui.screens.signupv2.activity.SignupActivity
import com.teldaria.bluecrew.ui.screens.welcome.WelcomeController
import com.google.android.material.navigation.NavigationView
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs 1, 4 and 7: the app's start and its routing, log out from the drawer, the update prompt. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun start() {
        AppHost.startServer()
    }

    @After
    fun stop() {
        // The version overrides are JVM-wide system properties, so they are cleared here;
        // otherwise a later test in the same run would still see an update prompt.
        System.clearProperty("remoteconfig.min_app_version")
        System.clearProperty("remoteconfig.current_app_version")
        AppHost.stopServer()
    }

    /** Restarts the server with [email]'s account in [status], as the server would hold it. */
    private fun serverWithStatus(email: String, status: String) = AppHost.startServer { seed ->
        seed.getAsJsonArray("users").map { it.asJsonObject }.first { it["email"].asString == email }.addProperty("status", status)
    }

    /** Launches the app; returns MainActivity once the welcome screen has routed on. */
    private fun launchAndRoute(): MainActivity {
        // get() hands back the started activity without waiting for visibility; the routing wait
        // below covers the asynchronous part.
        val main = AppHost.launch().get() as MainActivity
        AppHost.waitUntil(what = "routing") {
            // There are two ways to route on: finish and start another activity, or replace the
            // welcome controller at the root of the back stack. Checking backstack[0] rather than
            // the top means a screen pushed over the welcome controller does not count.
            main.isFinishing || (main.router.backstackSize > 0 && main.router.backstack[0].controller() !is WelcomeController)
        }
        return main
    }

    /**
     * The Room query is subscribed on the io scheduler and blocked on, so the test thread reads
     * the table without touching the main looper.
     */
    private fun jobs() = DatabaseManager.db.jobDao().getAll().subscribeOn(Schedulers.io()).blockingGet()

    /**
     * This is null when no further activity was started, which lets callers compare it straight to
     * an expected class name.
     */
    private fun nextActivity(): String? = AppHost.nextStarted()?.component?.className

    @Test
    fun startsOnTheLoginScreenWithNoStoredUser() {
        assertTrue(launchAndRoute().isFinishing)
        val next = AppHost.nextStarted()!!
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The login screen is brought to visible so its layout is inflated before its texts are
        // read.
        val login = AppHost.follow(next, LoginActivity::class.java).visible().get()
        assertTrue(AppHost.visibleTexts(login.window.decorView).contains("Log in"))
        // Showing the login screen starts nothing more; a stray next activity here would mean a
        // second route.
        assertNull(AppHost.nextStarted())
    }

    @Test
    fun userStillInSignupResumesSignup() {
        serverWithStatus("worker@example.com", "STARTED_SIGN_UP")
        AppHost.signIn("worker@example.com")
        assertTrue(launchAndRoute().isFinishing)
        val next = AppHost.nextStarted()!!
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // This screen is not made visible: with a user still in signup it finishes on creation and
        // starts the signup flow.
        val login = AppHost.follow(next, LoginActivity::class.java).get()
        assertTrue(login.isFinishing)
        assertEquals(SignupActivity::class.java.name, nextActivity())
    }

    @Test
    fun interviewResultsShowOnceThenTheSchedule() {
        serverWithStatus("worker@example.com", "PASSED_INTERVIEW")
        AppHost.signIn("worker@example.com")
        assertTrue(launchAndRoute().isFinishing)
        val next = AppHost.nextStarted()!!
        assertEquals(InterviewConfirmationActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra(InterviewConfirmationActivity.PASSED_INTERVIEW, false))

        // Once this flag is stored, a second launch skips the interview result screen and lands on
        // the schedule.
        prefs.save("INTERVIEW_RESULTS_COMPLETE" to true)
        assertTrue(launchAndRoute().router.backstack[0].controller() is ScheduleController)
    }

    @Test
    fun logOutFromTheDrawerClearsTheUserAndReturnsToLogin() {
        AppHost.signIn("casey@example.com") // no ping waiting on the schedule
        val main = launchAndRoute()
        AppHost.waitUntil(what = "synced jobs") { jobs().isNotEmpty() }

        // The logout item is triggered through the menu, as a tap in the drawer would be, without
        // opening the drawer.
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.nav_log_out, 0)
        AppHost.waitUntil(what = "logout") { main.isFinishing }
        assertEquals(LoginActivity::class.java.name, nextActivity())
        assertNull(UserManager.user)
        assertFalse(prefs.contains("USER_AUTHTOKEN"))
        // The tables are emptied asynchronously, after the activity finishes, so this waits rather
        // than asserting once.
        AppHost.waitUntil(what = "tables cleared") { jobs().isEmpty() }
    }

    /** Starts the app for a signed-in worker and returns the texts of the update prompt it shows. */
    private fun updatePromptTexts(): List<String> {
        AppHost.signIn("casey@example.com")
        launchAndRoute()
        // The prompt appears after routing, from a later step, so the test polls the latest dialog
        // that Robolectric recorded.
        AppHost.waitUntil(what = "update prompt") { ShadowDialog.getLatestDialog()?.isShowing == true }
        return AppHost.visibleTexts(ShadowDialog.getLatestDialog().window!!.decorView)
    }

    @Test
    fun appBelowTheMinimumVersionMustUpdate() {
        System.setProperty("remoteconfig.min_app_version", "1002004")
        val texts = updatePromptTexts()
        assertTrue(texts.contains("Update required"))
        // A required update offers no "Later" button, so it cannot be dismissed that way.
        assertFalse(texts.contains("Later"))
    }

    @Test
    fun optionalUpdateCanBePostponed() {
        System.setProperty("remoteconfig.current_app_version", "1002004")
        assertTrue(updatePromptTexts().contains("Update available"))
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        AppHost.waitUntil(what = "postponed") { !dialog.isShowing }
        // Postponing stores a deadline in the future; starts before it skip the optional prompt.
        assertTrue(prefs.getLong("SAVED_POSTPONE_APP_UPDATE", 0L) > System.currentTimeMillis())

        launchAndRoute() // the next start within the 8 hours asks nothing
        // Only the first prompt was ever shown; the relaunch added no dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
    }
}
