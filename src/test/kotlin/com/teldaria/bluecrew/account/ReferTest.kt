/*
 * Drives the worker app from the drawer header to the referral screen, with a stub server as the
 * backend. It waits until the server's referral data fills the screen, then checks the title, the
 * prompt and the referral rows. Last, it checks the text of the intents that the share button and
 * a row's Remind action start. Each test is bracketed by starting and stopping the stub server,
 * and a fake receiver for shared text is registered first.
 */
package com.teldaria.bluecrew.account

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.view.View
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.schedule.WorkerSteps.settle
import com.teldaria.bluecrew.schedule.WorkerSteps.tapRow
import com.teldaria.bluecrew.support.SupportSteps.launchWorker
import com.teldaria.bluecrew.support.SupportSteps.open
import com.teldaria.bluecrew.ui.screens.refer.ReferActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Job 51: refer a friend, with the server's promotion, code and referrals, and the share sheet. */
@RunWith(RobolectricTestRunner::class)
class ReferTest {
    @Before
    fun start() {
        // The server has to be up before the app is launched, so that the referral request made on
        // the screen reaches it.
        AppHost.startServer()
        // a messaging app that takes shared text
        val app = RuntimeEnvironment.getApplication()
        // This registers one activity for ACTION_SEND with text/plain, so a package manager query
        // for a text share intent finds a receiver.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_SEND).setType("text/plain"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "messages.example"; name = "Share" } })
    }

    /**
     * The server is stopped after each test, so the next test starts one with a fresh seed and
     * request log.
     */
    @After
    fun stop() = AppHost.stopServer()

    @Test
    fun referralsShowByKindAndShareOrRemindWithTheServersLink() {
        val main = launchWorker().get()
        // The referral entry is a view in the navigation drawer's header, not a menu item, so it
        // is clicked directly.
        main.findViewById<NavigationView>(R.id.navigationView).getHeaderView(0).findViewById<TextView>(R.id.tvReferral).performClick()
        // open is given the activity class that the tap is expected to start, and get returns that
        // activity so its views can be read.
        val refer = open(ReferActivity::class.java).get()
        // The code field shows the server's code only after the referrals response has been
        // applied, so the test polls for it, calling settle on each try to run queued work.
        AppHost.waitUntil(what = "the referrals") { settle(); refer.findViewById<TextView>(R.id.tvReferralCode).text.toString() == "JAMIE50" }
        assertTrue(AppHost.server.requests().contains("GET /referrals"))
        assertEquals("Refer a friend, earn $100", refer.findViewById<TextView>(R.id.tvReferTitle).text.toString())
        assertTrue(refer.findViewById<TextView>(R.id.tvReferPrompt).text.startsWith("When a friend signs up and works a shift within 30 days, you get $100."))
        // visibleTexts gathers the texts the list's rows show, and containsAll ignores their order
        // and any extra texts. The list is passed as the message, so a failure prints what was
        // shown.
        val texts = AppHost.visibleTexts(refer.findViewById<View>(R.id.rvReferrals))
        assertTrue(texts.toString(), texts.containsAll(listOf("Open referrals", "Alex Moreno", "First shift pending", "Remind",
            "Claimed referrals", "2025", "Riley Chen", "$50.00 reward added")))

        refer.findViewById<View>(R.id.bShareCode).performClick()
        // The `!!` fails the test if the share button started no intent.
        val share = AppHost.nextStarted()!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals("Join me on BlueCrew and find shifts that fit your schedule: https://links.example/r/JAMIE50", share.getStringExtra(Intent.EXTRA_TEXT))

        // Remind sits on the open referral's row. It starts a second text intent with other
        // wording but the same link, built from the code.
        tapRow(refer.findViewById(R.id.rvReferrals), "Remind")
        assertEquals("Reminder: finish signing up on BlueCrew and work your first shift: https://links.example/r/JAMIE50",
            AppHost.nextStarted()!!.getStringExtra(Intent.EXTRA_TEXT))
    }
}
