package com.teldaria.bluecrew.schedule

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.PingResponseType
import com.teldaria.bluecrew.data.enums.TransportType
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.schedule.WorkerSteps.dialog
import com.teldaria.bluecrew.ui.base.widgets.TextInput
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

    /** Signs in and launches the app; the worker's pending ping is answered beforehand so the schedule shows. */
    private fun launch(email: String = "worker@example.com"): ActivityController<out Activity> {
        AppHost.signIn(email)
        if (email == "worker@example.com") RestAdapter.pingRespond("ping_1", PingResponseType.POSITIVE, TransportType.CAR, null, null, null, null).blockingAwait()
        return AppHost.launch()
    }

    private fun clocks() = AppHost.server.requests().count { it == "PUT /timestamps/putClockData" }

    /** Waits until the shift screen has reloaded after a clock (its last request) and its button reads [text]. */
    private fun awaitButton(shift: Activity, text: String) = AppHost.waitUntil(what = "the button to read $text") {
        AppHost.server.requests().last().startsWith("GET /company/") && shift.findViewById<TextView>(R.id.bClock).text.toString() == text
    }

    private fun tap(a: Activity, id: Int) {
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
        assertTrue(texts(shift).contains("Clocked in"))

        tap(shift, R.id.bLunchStart)
        awaitButton(shift, "End meal break")
        assertEquals(2, clocks())

        // the job's 30-minute meal break is not over: the clock is refused on the phone, nothing is sent
        tap(shift, R.id.bClock)
        assertTrue(dialogTexts().toString(), dialogTexts().contains("You're early to clock back in"))
        assertEquals(2, clocks())
    }

    @Test
    fun aTerminalClockWithAWrongCodeIsRefusedByTheServer() {
        val shift = openShift(launch("casey@example.com"), "job_102", 0).get()
        tap(shift, R.id.bClock)
        val codeDialog = dialog()!!
        listOf(R.id.etTerminalCode1, R.id.etTerminalCode2, R.id.etTerminalCode3, R.id.etTerminalCode4)
            .zip("0999".toList()) { id, digit -> codeDialog.findViewById<EditText>(id).setText(digit.toString()) }
        codeDialog.findViewById<TextView>(R.id.bClockInTerminal).performClick()
        AppHost.waitUntil(what = "the server's answer") { codeDialog.findViewById<TextView>(R.id.tvError).text.isNotEmpty() }
        assertEquals("This code isn't valid. Check it and try again.", codeDialog.findViewById<TextView>(R.id.tvError).text.toString())
        assertEquals(1, clocks())
        assertEquals("Clock in", shift.findViewById<TextView>(R.id.bClock).text.toString())
    }

    @Test
    fun leavingAPositionTellsTheServerAndDropsTheShift() {
        val main = launch()
        val shift = openShift(main, "job_101", 0)
        WorkerSteps.tapRow(shift.get().findViewById<RecyclerView>(R.id.rvDetails), "Leave this position")
        settle()
        val confirm = dialog()!!
        // tomorrow's shift is less than 16 hours away: the worker is told it counts as late
        assertTrue(dialogTexts().toString(), dialogTexts().contains("This job starts in less than 16 hours. Cancelling this late counts against your record."))
        confirm.findViewById<TextInput>(R.id.inputCancelJob).editText.setText("Family emergency")
        confirm.findViewById<CheckBox>(R.id.cbNotifiedManager).performClick()
        confirm.findViewById<TextView>(R.id.bPositive).performClick()
        AppHost.waitUntil(what = "the shift screen to close") { shift.get().isFinishing }
        assertTrue(AppHost.server.requests().contains("PUT /user/cancelJob"))
        assertEquals(listOf("job_103"), DatabaseManager.db.jobDao().getAll().blockingGet().filter { !it.isRecommended }.map { it.externalId })

        main.restart().resume()
        AppHost.waitUntil(what = "the schedule without the job") { WorkerSteps.scheduleShifts(main.get()) == listOf("job_103" to 0) }
    }
}
