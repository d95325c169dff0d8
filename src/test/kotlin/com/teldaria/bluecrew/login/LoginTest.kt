/*
 * Tests login from an app started with no stored user, under Robolectric against AppHost's stub
 * server. openLogin follows MainActivity's hand-off to LoginActivity and waits out the landing
 * debounce; submit opens the email form and sends the fields; loginLandsOn then follows the
 * restart back into MainActivity and returns its root controller. Results are read from the
 * server's request log, UserManager, Segment's Analytics instance and prefs. Debounce windows are
 * passed by advancing the paused main looper's clock rather than by sleeping, and the environment
 * test puts STAGING back in finally so later tests don't inherit DEV.
 */
package com.teldaria.bluecrew.login

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.bluelinelabs.conductor.Controller
import com.google.android.material.navigation.NavigationView
import com.segment.analytics.Analytics
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.DeploymentEnvironment
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.ui.MainActivity
import com.teldaria.bluecrew.ui.base.extensions.getText
import com.teldaria.bluecrew.ui.base.widgets.TextInput
import com.teldaria.bluecrew.ui.screens.loginv2.activity.LoginActivity
import com.teldaria.bluecrew.ui.screens.mgrschedule.MgrScheduleController
import com.teldaria.bluecrew.ui.screens.schedule.ScheduleController
import com.teldaria.bluecrew.ui.screens.welcome.WelcomeController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu
import java.time.Duration

/**
 * Jobs 2, 3, 5 and 6 from the app's start: log in (the restarted app then routes a worker and a manager to their
 * schedules, and identifies the user to Segment), forgot password and the landing screen's debug menu.
 */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun start() {
        // Each test starts its own server, which is stopped after it.
        AppHost.startServer()
    }

    @After
    fun stop() = AppHost.stopServer()

    /** The app starts with no stored user: MainActivity hands on to the login screen (its landing page). */
    private fun openLogin(): LoginActivity {
        val main = AppHost.launch().get()
        // With no stored user MainActivity finishes itself and starts the login screen, whose
        // intent is then followed.
        AppHost.waitUntil(what = "login screen") { main.isFinishing }
        val next = AppHost.nextStarted()!!
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        val login = AppHost.follow(next, LoginActivity::class.java).visible().get()
        // the landing buttons ignore taps in the first second after boot (a debounce from SystemClock 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return login
    }

    /**
     * Fields are TextInput widgets; text is set on their inner editText.
     */
    private fun LoginActivity.input(id: Int) = findViewById<TextInput>(id)
    /**
     * An empty string means no error is shown.
     */
    private fun LoginActivity.error() = findViewById<TextView>(R.id.tvLoginError).text.toString()

    /**
     * bLogin2 opens the email form from the landing page; the looper is idled so the form exists
     * before its fields are filled, and bLogin then submits.
     */
    private fun submit(login: LoginActivity, email: String, password: String) {
        login.findViewById<View>(R.id.bLogin2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        login.input(R.id.inputEmail).editText.setText(email)
        login.input(R.id.inputPassword).editText.setText(password)
        login.findViewById<View>(R.id.bLogin).performClick()
    }

    /** After a login the app restarts MainActivity, which routes by the stored user; returns the root screen. */
    private fun loginLandsOn(email: String): Any {
        val login = openLogin()
        assertNull(Analytics.with(login).userId) // the start with no user resets Segment's identity
        submit(login, email, "password")
        // A successful login finishes the login screen and starts MainActivity again.
        AppHost.waitUntil(what = "login of $email") { login.isFinishing }
        val next = AppHost.nextStarted()!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        val main = AppHost.follow(next, MainActivity::class.java).get()
        // The welcome screen may be the root first, so the wait lasts until another root replaces
        // it; the root, not the top, is returned.
        AppHost.waitUntil(what = "home screen") { main.router.backstackSize > 0 && main.router.backstack[0].controller() !is WelcomeController }
        return main.router.backstack[0].controller()
    }

    @Test
    fun workerLogsInToTheSchedule() {
        assertTrue(loginLandsOn("worker@example.com") is ScheduleController)
        assertEquals("worker@example.com", UserManager.user!!.email)
        assertTrue(AppHost.server.requests().any { it.startsWith("POST /noauth/user/login") })
        // The Segment identity is set after the restart, so the test waits for it rather than
        // checking it once.
        AppHost.waitUntil(what = "the Segment identity") { Analytics.with(RuntimeEnvironment.getApplication()).userId == "usr_w1" }
        // The session request is made after login.
        assertTrue(AppHost.server.requests().contains("GET /users/1001/session"))
    }

    @Test
    fun managerLogsInToTheManagerSchedule() {
        assertTrue(loginLandsOn("manager@example.com") is MgrScheduleController)
        assertTrue(UserManager.user!!.isManager)
    }

    @Test
    fun wrongPasswordOrUnknownEmailShowsInvalidLogin() {
        val login = openLogin()
        submit(login, "worker@example.com", "wrong")
        AppHost.waitUntil(what = "login error") { login.error().isNotEmpty() }
        // A wrong password shows the invalid-login message.
        assertEquals(login.getString(R.string.invalid_login), login.error())

        login.input(R.id.inputEmail).editText.setText("nobody@example.com")
        login.input(R.id.inputPassword).editText.setText("password")
        login.findViewById<View>(R.id.bLogin).performClick()
        // Waiting for a second login request keeps the first error, still on screen, from passing
        // this check early.
        AppHost.waitUntil(what = "second login error") { AppHost.server.requests().count { it.startsWith("POST /noauth/user/login") } == 2 && login.error().isNotEmpty() }
        assertEquals(login.getString(R.string.invalid_login), login.error())
        // Neither attempt stores a user or closes the screen.
        assertNull(UserManager.user)
        assertTrue(!login.isFinishing)
    }

    @Test
    fun emptyFieldShowsItsErrorAndSendsNothing() {
        val login = openLogin()
        // An empty password is caught before any request.
        submit(login, "worker@example.com", "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(login.getString(R.string.error_setup_empty_fields), login.error())
        // The field's error is a single space, which marks the field while the message sits in the
        // shared error text.
        assertEquals(" ", login.input(R.id.inputPassword).error)
        assertTrue(AppHost.server.requests().none { it.contains("noauth/user/login") })
    }

    @Test
    fun forgotPasswordSendsTheResetAndConfirmsTheEmail() {
        val login = openLogin()
        login.findViewById<View>(R.id.bLogin2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        login.findViewById<View>(R.id.bForgotPW).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // An incomplete address is refused on the device without calling the server.
        login.input(R.id.inputEmail).editText.setText("worker@")
        login.findViewById<View>(R.id.bResetPassword).performClick()
        assertEquals("Please enter a valid email address.", login.findViewById<TextView>(R.id.tvError).text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the reset button's debounce
        login.input(R.id.inputEmail).editText.setText("worker@example.com")
        login.findViewById<View>(R.id.bResetPassword).performClick()
        val message = login.getString(R.string.forgot_pw_success, "worker@example.com")
        AppHost.waitUntil(what = "reset confirmation") { login.findViewById<TextView>(R.id.tvError).text.toString() == message }
        // Exactly one reset request shows the invalid address never reached the server.
        assertEquals(1, AppHost.server.requests().count { it == "POST /noauth/user/requestPasswordReset" })
    }

    @Test
    fun debugMenuSwitchesTheEnvironment() {
        val login = openLogin()
        val toolbar = login.findViewById<Toolbar>(R.id.debugToolbar)
        toolbar.menu.performIdentifierAction(R.id.action_environment, 0)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Picks the DEV item by title out of the environment popup.
        val dev = (0 until popup.menu.size()).map { popup.menu.getItem(it) }.first { it.title == "DEV" }
        // The listener is called through the shadow, since the popup isn't laid out to be tapped.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(dev)
        try {
            assertEquals(DeploymentEnvironment.DEV, RestAdapter.apiEnvironment)
            assertEquals("DEV", prefs.getString("SAVED_ENVIRONMENT", null))
            assertEquals("DEV", toolbar.menu.findItem(R.id.action_environment_label).title)
        } finally {
            // Runs even when an assertion fails, so later tests keep the STAGING API.
            RestAdapter.updateApi(environment = DeploymentEnvironment.STAGING)
        }
    }

    @Test
    fun debugMenuOpensALoginSavedBeforeLogout() {
        // The root controller's activity is the restarted MainActivity.
        val main = (loginLandsOn("casey@example.com") as Controller).activity!!
        // Logging out from the drawer closes main and starts the login screen; per the test name,
        // the logins used before are kept.
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.nav_log_out, 0)
        AppHost.waitUntil(what = "logout") { main.isFinishing }
        val login = AppHost.follow(AppHost.nextStarted()!!, LoginActivity::class.java).visible().get()
        login.findViewById<Toolbar>(R.id.debugToolbar).menu.performIdentifierAction(R.id.action_saved_logins, 0)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // The saved logins menu lists "Clear all" first and then each saved login.
        assertEquals(listOf("Clear all", "casey@example.com"), (0 until popup.menu.size()).map { popup.menu.getItem(it).title.toString() })
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.getItem(1))
        shadowOf(Looper.getMainLooper()).idle()
        // Picking a saved login fills both its email and its password.
        assertEquals("casey@example.com", login.input(R.id.inputEmail).getText())
        assertEquals("password", login.input(R.id.inputPassword).getText())

        // Back leaves the filled form before the menu is opened again.
        login.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        login.findViewById<Toolbar>(R.id.debugToolbar).menu.performIdentifierAction(R.id.action_saved_logins, 0)
        // Item 0 is "Clear all", which removes the saved history key from prefs.
        ShadowPopupMenu.getLatestPopupMenu().let { shadowOf(it).onMenuItemClickListener.onMenuItemClick(it.menu.getItem(0)) }
        AppHost.waitUntil(what = "history cleared") { !prefs.contains("SAVED_LOGIN_HISTORY") }
    }
}
