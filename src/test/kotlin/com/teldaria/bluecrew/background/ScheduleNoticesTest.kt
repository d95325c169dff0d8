/*
 * Checks two notices on the worker's schedule: the offline snackbar and the rate-the-app prompts.
 * start seeds the stub server so that Casey has no shift today, and launch signs Casey in and
 * waits until the schedule is the router's root. dialogTexts reads the texts of the latest dialog,
 * but only while it is showing. stop also resets NetworkMonitor's quality, because that state
 * outlives each test.
 */
package com.teldaria.bluecrew.background

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.domain.services.NetworkMonitor
import com.teldaria.bluecrew.schedule.WorkerSteps
import com.teldaria.bluecrew.support.SupportSteps
import com.teldaria.bluecrew.ui.MainActivity
import com.teldaria.bluecrew.ui.screens.schedule.ScheduleController
import com.google.gson.JsonArray
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs 9 and 92: the schedule's offline snack and the rate-the-app prompts. */
@RunWith(RobolectricTestRunner::class)
class ScheduleNoticesTest {
    @Before
    fun start() {
        // Casey has no shift today (a shift today keeps the offline snack away)
        AppHost.startServer { seed ->
            seed.getAsJsonArray("jobs").map { it.asJsonObject }.first { it["externalId"].asString == "job_102" }
                .add("accepted", JsonArray().apply { add("taylor@example.com") })
        }
    }

    @After
    fun stop() {
        AppHost.stopServer()
        NetworkMonitor.updateKbps(5000.0) // the quality is process-wide: back online for the next test
    }

    private fun launch(): MainActivity {
        AppHost.signIn("casey@example.com")
        val main = AppHost.launch().visible().get() as MainActivity
        // backstackSize is checked first, so that backstack[0] is never read from an empty back
        // stack.
        AppHost.waitUntil(what = "the schedule") { main.router.backstackSize > 0 && main.router.backstack[0].controller() is ScheduleController }
        return main
    }

    /**
     * This returns an empty list when no dialog was ever shown or the latest one was dismissed,
     * which lets a test assert that no prompt is on screen.
     */
    private fun dialogTexts() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { AppHost.visibleTexts(it.window!!.decorView) } ?: emptyList()

    @Test
    fun aRequestThatCannotReachTheServerShowsTheOfflineSnack() {
        val main = launch()
        // The test waits for the first scheduledJobs request, so the server is stopped only after
        // the launch's own refresh has reached it.
        AppHost.waitUntil(what = "the schedule's refresh") { AppHost.server.requests().any { it.endsWith("/scheduledJobs") } }
        WorkerSteps.settle()
        // With the server gone, the refresh started next cannot reach it.
        AppHost.server.stop()
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_refresh, 0)
        AppHost.waitUntil(what = "the offline snack") { AppHost.visibleTexts(main.window.decorView).contains("You're offline. Some features may not work.") }
    }

    @Test
    fun aShiftTodayKeepsTheOfflineSnackAway() {
        val main = SupportSteps.launchWorker().get() // Kitchen Prep today, clocked in the app (not a terminal job)
        AppHost.server.stop()
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_refresh, 0)
        // Waiting until the quality drops to NONE proves that the failed refresh was seen. Without
        // this wait, the check below could pass only because nothing had run yet.
        AppHost.waitUntil(what = "offline") { WorkerSteps.settle(); NetworkMonitor.currentQuality == NetworkMonitor.Quality.NONE }
        WorkerSteps.settle()
        assertFalse(AppHost.visibleTexts(main.window.decorView).contains("You're offline. Some features may not work."))
    }

    @Test
    fun aGoodShiftReviewLeadsToTheRatePromptWhichLaterSnoozes() {
        prefs.save("SAVED_GOOD_SHIFT_REVIEW" to true) // as a good end-of-shift review leaves it
        launch()
        AppHost.waitUntil(what = "the rate prompt") { WorkerSteps.settle(); dialogTexts().contains("Glad you like it! Would you rate us in the store?") }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        // settle lets the click's work run before the preferences are read.
        WorkerSteps.settle()
        // The defaults are true, so these checks pass only if the keys were written as false.
        assertFalse(prefs.getBoolean("SAVED_GOOD_SHIFT_REVIEW", true))
        assertFalse(prefs.getBoolean("SAVED_RATED_APP", true))
        // 59 × 86,400,000 ms is 59 days, so the snooze must end more than 59 days from now.
        assertTrue(prefs.getLong("SAVED_RATE_APP_SNOOZE", 0) > System.currentTimeMillis() + 59 * 86_400_000L)
    }

    @Test
    fun everyTwoHundredthOpenTheAccountScreenAsksForARating() {
        // The counter is stored as a string. At 199, the next counted open is the two hundredth.
        prefs.save("SAVED_RATE_TIMES_OPENED" to "199")
        val main = launch()
        WorkerSteps.settle()
        // Launching on the schedule alone shows no dialog, so the prompt below comes from opening
        // the account screen.
        assertTrue(dialogTexts().isEmpty())
        main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.nav_account, 0)
        AppHost.waitUntil(what = "the rate prompt") { dialogTexts().contains("How would you rate the app?") }
    }
}
