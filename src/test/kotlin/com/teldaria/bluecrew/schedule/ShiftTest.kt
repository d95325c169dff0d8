/*
 * Opens a shift from the schedule and checks its clock button against the test server. The cases
 * are clock-in and meal break, clocking out into the end-of-shift summary, a clock kept on the
 * phone while offline and sent later through WorkManager, a terminal clock with a refused code,
 * and leaving a position. Progress is read from the server's request log, through clocks() for
 * putClockData requests, and from the shift screen's views. awaitButton ties the two together by
 * waiting for a reload after the last clock, and tap settles the main looper before each click.
 */
package com.teldaria.bluecrew.schedule

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.widget.RatingBar
import androidx.work.WorkInfo
import androidx.work.WorkManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.workers.ClockWorker
import com.teldaria.bluecrew.domain.workers.ClockWorkerTimer
import com.teldaria.bluecrew.schedule.WorkerSteps.dialog
import com.teldaria.bluecrew.support.SupportSteps.launchWorker
import com.teldaria.bluecrew.ui.base.widgets.TextInput
import com.teldaria.bluecrew.ui.screens.endofshift.EndOfShiftActivity
import com.teldaria.bluecrew.schedule.WorkerSteps.dialogTexts
import com.teldaria.bluecrew.schedule.WorkerSteps.openShift
import com.teldaria.bluecrew.schedule.WorkerSteps.settle
import com.teldaria.bluecrew.schedule.WorkerSteps.standAtHarborFoods
import com.teldaria.bluecrew.schedule.WorkerSteps.texts
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import io.reactivex.schedulers.Schedulers
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowNetworkInfo

/** A shift of the worker's schedule (PostAcceptActivity): clocks, their rules and the server's answers. */
@RunWith(RobolectricTestRunner::class)
class ShiftTest {
    @Before
    fun start() {
        AppHost.startServer()
        standAtHarborFoods()
    }

    @After
    fun stop() = AppHost.stopServer()

    /**
     * The default worker goes through launchWorker; any other email is signed in first and then
     * the app is launched, and signIn's result is not used.
     */
    private fun launch(email: String = "worker@example.com"): ActivityController<out Activity> =
        if (email == "worker@example.com") launchWorker() else AppHost.signIn(email).let { AppHost.launch() }

    /**
     * Counts every putClockData request since the server started, so the value only grows within a
     * test: 1 after clock-in, 2 after the meal break.
     */
    private fun clocks() = AppHost.server.requests().count { it == "PUT /timestamps/putClockData" }

    /** Waits until the shift screen has reloaded after the last clock and its button reads [text]. */
    private fun awaitButton(shift: Activity, text: String) = AppHost.waitUntil(what = "the button to read $text") {
        // lastIndexOf finds the newest clock request, and drop keeps it and everything after it; a
        // GET /company/ in that tail means the screen reloaded. For [GET /company/a, PUT clock,
        // GET /company/b] the index is 1 and the tail matches. With no clock yet the index is -1
        // and the condition stays false.
        AppHost.server.requests().run { lastIndexOf("PUT /timestamps/putClockData").let { it >= 0 && drop(it).any { r -> r.startsWith("GET /company/") } } } &&
            shift.findViewById<TextView>(R.id.bClock).text.toString() == text
    }

    private fun tap(a: Activity, id: Int) {
        // Lets the one-second tap debounce from an earlier tap run out before this click.
        settle()
        a.findViewById<TextView>(id).performClick()
    }

    @Test
    fun clockInAndLunchReachTheServerAndShow() {
        val shift = openShift(launch(), "job_103", 0).get()
        assertEquals("Clock in", shift.findViewById<TextView>(R.id.bClock).text.toString())

        tap(shift, R.id.bClock)
        awaitButton(shift, "Clock out")
        assertEquals(1, clocks())
        AppHost.waitUntil(what = "the clock-in shown") { texts(shift).contains("Clocked in") }

        // Starting the meal break is a clock of its own, hence the count of 2 below.
        tap(shift, R.id.bLunchStart)
        awaitButton(shift, "End meal break")
        assertEquals(2, clocks())

        // the job's 30-minute meal break is not over: the clock is refused on the phone, nothing is sent
        tap(shift, R.id.bClock)
        assertTrue(dialogTexts().toString(), dialogTexts().contains("You're early to clock back in"))
        // Still 2: the early end of the meal break never reached the server.
        assertEquals(2, clocks())
    }

    @Test
    fun clockingOutOpensTheEndOfShiftSummaryToConfirmAndRate() {
        val main = launch()
        val shift = openShift(main, "job_103", 0)
        tap(shift.get(), R.id.bClock)
        awaitButton(shift.get(), "Clock out")
        // back on the schedule mid-shift: there is nothing to confirm yet
        shift.pause().stop()
        // The schedule comes back to the front while the shift screen is only stopped, not
        // destroyed.
        main.restart().resume()
        // The log's size at this point, so only requests made after the resume are counted.
        val refreshed = AppHost.server.requests().size
        AppHost.waitUntil(what = "the schedule's refresh") { AppHost.server.requests().drop(refreshed).count { it.endsWith("/scheduledJobs") } >= 1 }
        settle()
        // Nothing was started: mid-shift there is no end-of-shift summary to open.
        assertEquals(null, AppHost.nextStarted())
        main.pause().stop()
        shift.restart().resume()

        tap(shift.get(), R.id.bClock)
        assertTrue(dialogTexts().contains("Ready to clock out?"))
        // bErrorAction is the dialog's confirming button here; after it the clock-out is sent (2
        // clocks below) and the shift screen finishes.
        dialog()!!.findViewById<TextView>(R.id.bErrorAction).performClick()
        AppHost.waitUntil(what = "the shift screen to close") { shift.get().isFinishing }
        assertEquals(2, clocks())

        main.restart().resume()
        // Assigned inside the wait's condition through also, as soon as an intent has been
        // started.
        lateinit var intent: Intent
        AppHost.waitUntil(what = "the end-of-shift summary") { AppHost.nextStarted()?.also { intent = it } != null }
        val summary = AppHost.follow(intent, EndOfShiftActivity::class.java).get()
        // The summary is filled in after it opens; the wait ends when the job title shows.
        AppHost.waitUntil(what = "the summary") { summary.findViewById<TextView>(R.id.job_title).text.toString() == "Kitchen Prep" }
        assertEquals("Shift complete!", summary.findViewById<TextView>(R.id.end_of_shift_title).text.toString())
        tap(summary, R.id.button_submit_timestamps)
        AppHost.waitUntil(what = "confirmed") { summary.findViewById<TextView>(R.id.button_submit_timestamps).text.toString() == "Confirmed" }
        assertTrue(AppHost.server.requests().contains("POST /timestamps/confirm"))

        // The rating is set before submitting, and the submit is expected to close the summary.
        summary.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        tap(summary, R.id.button_submit_review)
        AppHost.waitUntil(what = "the summary to close") { summary.isFinishing }
        assertTrue(AppHost.server.requests().contains("PUT /company/createReview"))
    }

    @Test
    fun aClockWithoutNetworkIsKeptAndSentLater() {
        val shift = openShift(launch(), "job_103", 0).get()
        val app = RuntimeEnvironment.getApplication()
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val network = shadowOf(cm)
        // The connected state is kept so it can be restored later.
        val online = cm.activeNetworkInfo
        // Reports Wi-Fi as disconnected and tells every registered network callback that the
        // network was lost, as a device does.
        network.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED))
        network.networkCallbacks.forEach { it.onLost(cm.activeNetwork) }

        tap(shift, R.id.bClock)
        // The button still turns to Clock out although nothing can be sent.
        AppHost.waitUntil(what = "the clock shown") { shift.findViewById<TextView>(R.id.bClock).text.toString() == "Clock out" }
        AppHost.waitUntil(what = "the clock kept on the phone") {
            // The DAO's result is read on the io scheduler and blocked on; the clock counts as
            // kept when the shift's stored types are exactly one SHIFT_START.
            DatabaseManager.db.timestampDao().getAllForShift("job_103", 0).subscribeOn(Schedulers.io()).blockingGet().map { it.type } == listOf(ClockType.SHIFT_START)
        }
        val notes = shadowOf(app.getSystemService(NotificationManager::class.java))
        fun notified(text: String) = notes.allNotifications.any { it.extras.getCharSequence(Notification.EXTRA_TEXT) == text }
        // kept for ClockWorker, which waits for a network, and the reminder timer
        val work = WorkManager.getInstance(app)
        // single() requires exactly one work item with the offline tag and exactly one unique
        // timer work, both still waiting to run.
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosByTag(ClockWorker.OFFLINE_CLOCK_GROUP).get().single().state)
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork(ClockWorkerTimer.OFFLINE_CLOCK_TIMER).get().single().state)
        assertEquals(0, clocks())

        // back online, as a device reports it: connected and validated
        network.setActiveNetworkInfo(online)
        val validated = ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        }
        // Restores the kept network info, gives the active network internet and validated
        // capabilities, then replays the availability callbacks with them.
        network.setNetworkCapabilities(cm.activeNetwork, validated)
        network.networkCallbacks.forEach { it.onAvailable(cm.activeNetwork); it.onCapabilitiesChanged(cm.activeNetwork, validated) }
        // The success notification shows that the kept clock went out; the count below must be
        // exactly that one request.
        AppHost.waitUntil(what = "the clock sent") { notified("Your offline clock times were sent.") }
        assertEquals(1, clocks())
    }

    @Test
    fun aTerminalClockWithAWrongCodeIsRefusedByTheServer() {
        // Casey's job_102 asks for a terminal code when clocking in, so the tap opens a code
        // dialog.
        val shift = openShift(launch("casey@example.com"), "job_102", 0).get()
        tap(shift, R.id.bClock)
        val codeDialog = dialog()!!
        // zip pairs each of the four boxes with one character of the code, in order.
        listOf(R.id.etTerminalCode1, R.id.etTerminalCode2, R.id.etTerminalCode3, R.id.etTerminalCode4)
            .zip("0999".toList()) { id, digit -> codeDialog.findViewById<EditText>(id).setText(digit.toString()) }
        codeDialog.findViewById<TextView>(R.id.bClockInTerminal).performClick()
        // The wait ends once the dialog's error view has text.
        AppHost.waitUntil(what = "the server's answer") { codeDialog.findViewById<TextView>(R.id.tvError).text.isNotEmpty() }
        assertEquals("This code isn't valid. Check it and try again.", codeDialog.findViewById<TextView>(R.id.tvError).text.toString())
        // The clock was sent once and refused, so the button still reads Clock in.
        assertEquals(1, clocks())
        assertEquals("Clock in", shift.findViewById<TextView>(R.id.bClock).text.toString())
    }

    @Test
    fun leavingAPositionTellsTheServerAndDropsTheShift() {
        val main = launch()
        val shift = openShift(main, "job_101", 0)
        // tapRow finds the row by its text and climbs to the nearest ancestor that has a click
        // listener.
        WorkerSteps.tapRow(shift.get().findViewById<RecyclerView>(R.id.rvDetails), "Leave this position")
        settle()
        val confirm = dialog()!!
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Cancel this job?"))
        // A reason and the manager-notified box are both filled in before confirming.
        confirm.findViewById<TextInput>(R.id.inputCancelJob).editText.setText("Family emergency")
        confirm.findViewById<CheckBox>(R.id.cbNotifiedManager).performClick()
        confirm.findViewById<TextView>(R.id.bPositive).performClick()
        AppHost.waitUntil(what = "the shift screen to close") { shift.get().isFinishing }
        assertTrue(AppHost.server.requests().contains("PUT /user/cancelJob"))
        // Of the jobs stored on the phone that are not recommendations, only job_103 is left once
        // job_101 is dropped.
        assertEquals(listOf("job_103"), DatabaseManager.db.jobDao().getAll().subscribeOn(Schedulers.io()).blockingGet().filter { !it.isRecommended }.map { it.externalId })

        main.restart().resume()
        AppHost.waitUntil(what = "the schedule without the job") { WorkerSteps.scheduleShifts(main.get()) == listOf("job_103" to 0) }
    }
}
