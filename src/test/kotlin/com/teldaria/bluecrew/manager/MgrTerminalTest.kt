/*
 * Covers the manager's terminal mode, started from the drawer and confirmed in a dialog by the
 * turnOnTerminal extension. One test waits for the screen's code to match what the local server
 * computes, then clocks a worker in by the last four digits typed into a dialog, and checks the
 * status after a forced refresh. The other leaves the terminal with back: a wrong password brings
 * a fresh password dialog while the terminal stays on top, and the right one returns to the
 * manager's schedule.
 */
package com.teldaria.bluecrew.manager

import android.widget.EditText
import android.widget.TextView
import com.google.android.material.navigation.NavigationView
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.widgets.TextInput
import com.teldaria.bluecrew.ui.screens.mgrschedule.MgrScheduleController
import com.teldaria.bluecrew.ui.screens.mgrterminal.MgrTerminalController
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Jobs 74 to 76 and 78: terminal (kiosk) mode, its clock code, a no-phone clock, and leaving it with the manager's password. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MgrTerminalTest {
    @Before
    fun start() {
        AppHost.startServer()
    }

    @After
    fun stop() = AppHost.stopServer()

    /**
     * This is an extension on MgrScreen, so it uses that screen's activity, idle and tap directly.
     */
    private fun MgrScreen.turnOnTerminal() {
        activity.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.nav_mgr_terminal, 0)
        idle(Duration.ofSeconds(1))
        // "Turn on" is found in the confirmation dialog's own view tree, since it is outside the
        // activity's window.
        tap("Turn on", ShadowDialog.getLatestDialog().window!!.decorView)
        AppHost.waitUntil { top() is MgrTerminalController }
    }

    @Test
    fun terminalCodeAndNoPhoneClock() {
        val app = MgrScreen()
        app.turnOnTerminal()
        // Holding the view lets the wait below re-read its text on each poll as the code changes.
        val code = app.root.findViewById<TextView>(R.id.tvVerificationCode)
        // The code rolls over each minute: clock well inside one.
        AppHost.waitUntil(70_000) { code.text == "${AppHost.server.terminalCode(7)}" && System.currentTimeMillis() % 60_000 < 50_000 }
        // Tapping a worker on the terminal opens the clock dialog for them.
        app.tap("Casey Park")
        app.idle(Duration.ofSeconds(1))
        val dialog = ShadowDialog.getLatestDialog().window!!.decorView
        // These four digits identify the worker when they have no phone; the dialog checks them
        // before clocking.
        dialog.findViewById<EditText>(R.id.etLastFour).setText("0102")
        app.tap("Start shift", dialog)
        // The clock is sent asynchronously, so the request log is polled for it.
        AppHost.waitUntil { AppHost.server.requests().contains("PUT /timestamps/putClockData") }
        app.idle(Duration.ofSeconds(1))
        // pullToRefresh calls the listener directly, so the list reloads and shows the new status.
        app.pullToRefresh()
        app.waitFor("Clocked in")
    }

    @Test
    fun exitTerminalWithTheManagersPassword() {
        val app = MgrScreen()
        app.turnOnTerminal()
        fun enterPassword(password: String) {
            val dialog = ShadowDialog.getLatestDialog()
            dialog.window!!.decorView.findViewById<TextInput>(R.id.dialogTextInput).editText!!.setText(password)
            app.tap("OK", dialog.window!!.decorView)
        }
        // Back inside the terminal asks for the manager's password instead of leaving the screen.
        app.activity.onBackPressed()
        app.idle(Duration.ofSeconds(1))
        // The first dialog is kept so that the wait below can tell a newly shown dialog from this
        // one.
        val first = ShadowDialog.getLatestDialog()
        enterPassword("wrong")
        // asked again, still in the terminal
        AppHost.waitUntil { ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().isShowing }
        assertTrue(app.top() is MgrTerminalController)
        // The seeded manager's password clears the prompt, and the terminal controller gives way
        // to the schedule.
        enterPassword("password")
        AppHost.waitUntil { app.top() is MgrScheduleController }
    }
}
