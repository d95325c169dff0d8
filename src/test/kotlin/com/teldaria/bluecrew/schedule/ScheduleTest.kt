/*
 * Drives the worker's main screen under Robolectric against a test server that is started before
 * each test and stopped after it. One test checks which accepted shifts the schedule list holds,
 * and that the toolbar's refresh asks for scheduled jobs again. The others check pings: a confirm
 * ping that needs a way of travel, an alert ping dismissed with OK, and three in-app message
 * pings, one dialog per launch. The server's request log grows across a test, so counts are taken
 * before an action and compared after it.
 */
package com.teldaria.bluecrew.schedule

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.schedule.WorkerSteps.settle
import com.teldaria.bluecrew.schedule.WorkerSteps.standAtHarborFoods
import com.teldaria.bluecrew.schedule.WorkerSteps.texts
import com.teldaria.bluecrew.schedule.WorkerSteps.views
import com.teldaria.bluecrew.support.SupportSteps.launchWorker
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.ui.base.models.JobIdentifier
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import zendesk.support.request.RequestActivity

/** The worker's schedule (ScheduleController, SchedulePresenter) and the pings it finds on the server. */
@RunWith(RobolectricTestRunner::class)
class ScheduleTest {
    @Before
    fun start() {
        AppHost.startServer()
        standAtHarborFoods()
    }

    @After
    fun stop() = AppHost.stopServer()

    @Test
    fun theScheduleShowsTheAcceptedJobsOfTheComingDays() {
        val main = launchWorker().get()
        // every shift the list holds, scrolled through row by row
        fun listed(): Set<JobIdentifier> {
            val list = main.findViewById<RecyclerView>(R.id.recyclerView) ?: return emptySet()
            // RecyclerView lays out only rows near the visible range, so each position is scrolled
            // to and the rows laid out there are collected; a row seen at several positions is
            // kept once by toSet.
            return (0 until list.adapter!!.itemCount).flatMap { i ->
                list.scrollToPosition(i)
                settle()
                views(list) { it.id == R.id.clScheduleItem }.map { it.tag as JobIdentifier }
            }.toSet()
        }
        val accepted = setOf(JobIdentifier("job_103", 0), JobIdentifier("job_101", 0), JobIdentifier("job_101", 1), JobIdentifier("job_101", 2))
        // The condition holds only when the collected set equals these four shifts exactly, so a
        // missing or extra shift keeps it false.
        AppHost.waitUntil(what = "the accepted shifts") { listed() == accepted }
        // Scrolls back so the first rows are laid out again before the texts are read; the regex
        // accepts any count of available jobs.
        main.findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
        settle()
        assertTrue(texts(main).toString(), texts(main).any { it.matches(Regex("\\d+ jobs are available to fill your schedule")) })

        // the toolbar's refresh asks the server again
        val asked = AppHost.server.requests().count { it.endsWith("/scheduledJobs") }
        // The first load already made a scheduledJobs request, so the count taken just above is
        // the baseline and only a larger count proves the refresh.
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_refresh, 0)
        AppHost.waitUntil(what = "the refresh") { AppHost.server.requests().count { it.endsWith("/scheduledJobs") } > asked }
    }

    @Test
    fun aPingFoundOnTheServerIsAnsweredFromItsConfirmScreen() {
        AppHost.signIn("worker@example.com")
        val main = AppHost.launch().get()
        AppHost.waitUntil(what = "the ping") { texts(main).contains("Confirm your shift") }
        assertTrue(texts(main).contains("Are you still coming tomorrow?"))

        // confirming needs the way the worker gets there
        settle()
        // A positive tap without a travel choice only brings up a prompt, and the log must not yet
        // hold a respondToPing request.
        main.findViewById<View>(R.id.bPositive).performClick()
        settle()
        assertTrue(texts(main).contains("Please choose how you'll get there."))
        assertFalse(AppHost.server.requests().contains("PUT /user/respondToPing"))

        main.findViewById<View>(R.id.rbDrive).performClick()
        main.findViewById<View>(R.id.bPositive).performClick()
        AppHost.waitUntil(what = "the answer and the schedule") {
            texts(main).contains("Thanks, see you there!") && WorkerSteps.scheduleShifts(main).isNotEmpty()
        }
        // Exactly one respondToPing: the refused first tap sent nothing and the second tap was not
        // sent twice.
        assertEquals(1, AppHost.server.requests().count { it == "PUT /user/respondToPing" })
    }

    /** Restarts the server with [pings] (JSON) waiting for casey, who has none in the seed, and signs casey in. */
    private fun caseyWithPings(pings: String) {
        // The lambda edits the seed JSON before the server starts: first picks casey's user
        // object, throwing if no user has that email, and the parsed pings array is added to it.
        AppHost.startServer { seed ->
            seed.getAsJsonArray("users").map { it.asJsonObject }.first { it["email"].asString == "casey@example.com" }
                .add("pings", JsonParser.parseString(pings))
        }
        AppHost.signIn("casey@example.com")
    }

    @Test
    fun anAlertPingIsShownOnceAndItsOkLeavesTheScheduleOpen() {
        caseyWithPings("""[{"id": "alert_1", "screen": "PING_ALERT", "title": "Heads up", "message": "The north gate is closed."}]""")
        val main = AppHost.launch().get()
        AppHost.waitUntil(what = "the alert") { texts(main).contains("The north gate is closed.") }
        settle()
        main.findViewById<View>(R.id.bPositive).performClick()
        // At least two getPings requests: one found the alert, a later one follows OK. Calling
        // settle inside the condition lets the main looper run between polls.
        AppHost.waitUntil(what = "the schedule asking again") { settle(); AppHost.server.requests().count { it == "GET /user/getPings" } >= 2 }
        settle()
        assertFalse(texts(main).contains("The north gate is closed."))
    }

    @Test
    fun inAppMessagePingsAreAnsweredFromTheirDialogs() {
        // Set before caseyWithPings restarts the server; the wait below holds until the app has
        // stored the IAM treatment flag in prefs.
        System.setProperty("split.treatments", "shouldIAM=on")
        caseyWithPings("""[
            {"id": "iam_1", "screen": "MSG_RESPONSE", "title": "Extra shift", "message": "Can you stay late?", "senderInfo": "Morgan"},
            {"id": "iam_2", "screen": "ALERT_CONFIRM", "title": "Parking", "message": "Use the north lot."},
            {"id": "iam_3", "screen": "MSG_REPLY", "title": "A question", "message": "Call us back?", "senderInfo": "Morgan"}]""")
        AppHost.waitUntil(what = "the IAM flag") { settle(); prefs.getBoolean("SPLIT_TREATMENT_IAM", false) }
        // Each pair is the button of the dialog expected on that launch and the request it should
        // send, in the pings' order. The first two share respondToPing, which is why a baseline
        // count is taken every round.
        for ((button, request) in listOf(R.id.button_yes to "PUT /user/respondToPing", R.id.button_confirm to "PUT /user/respondToPing",
                R.id.button_reply to "PUT /user/messageReply")) {
            val main = AppHost.launch()
            AppHost.waitUntil(what = "the ping dialog") { settle(); WorkerSteps.dialog() != null }
            val asked = AppHost.server.requests().count { it == request }
            WorkerSteps.dialog()!!.findViewById<View>(button).performClick()
            AppHost.waitUntil(what = request) { AppHost.server.requests().count { it == request } > asked && WorkerSteps.dialog() == null }
            // The activity is torn down so the next round launches a fresh one that finds the next
            // unanswered ping.
            main.pause().stop().destroy()
        }
        // After the three rounds, the next started intent recorded names zendesk's
        // RequestActivity.
        assertEquals(RequestActivity::class.java.name, AppHost.nextStarted()!!.component!!.className)
    }
}
