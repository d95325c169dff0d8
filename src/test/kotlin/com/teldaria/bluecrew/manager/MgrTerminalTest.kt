package com.teldaria.bluecrew.manager

import android.widget.EditText
import com.google.android.material.navigation.NavigationView
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.screens.mgrterminal.MgrTerminalController
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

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

    @Test
    fun terminalCodeAndNoPhoneClock() {
        val app = MgrScreen()
        try {
            app.activity.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.nav_mgr_terminal, 0)
            app.idle(Duration.ofSeconds(1))
            var dialog = ShadowDialog.getLatestDialog()
            println(AppHost.visibleTexts(dialog.window!!.decorView))
            app.tap("Turn on", dialog.window!!.decorView)
            AppHost.waitUntil { app.top() is MgrTerminalController }
            val code = app.root.findViewById<android.widget.TextView>(R.id.tvVerificationCode)
            // The code rolls over each minute: clock well inside one.
            AppHost.waitUntil(70_000) { code.text == "${AppHost.server.terminalCode(7)}" && System.currentTimeMillis() % 60_000 < 50_000 }
            println(app.texts())
            app.tap("Casey Park")
            app.idle(Duration.ofSeconds(1))
            dialog = ShadowDialog.getLatestDialog()
            println(AppHost.visibleTexts(dialog.window!!.decorView))
            dialog.window!!.decorView.findViewById<EditText>(R.id.etLastFour).setText("0102")
            app.tap("Start shift", dialog.window!!.decorView)
            AppHost.waitUntil { AppHost.server.requests().any { it.contains("putClockData") } }
            app.idle(Duration.ofSeconds(1))
            app.pullToRefresh()
            app.waitFor("Clocked in")
            println(app.texts())
        } finally {
            println(AppHost.server.requests())
            println(app.texts())
            AppHost.screenshot(app.activity, File("/tmp/job14-term.png"))
        }
    }

    @Test
    fun exitTerminalWithTheManagersPassword() {
        val app = MgrScreen()
        try {
            app.activity.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(R.id.nav_mgr_terminal, 0)
            app.idle(Duration.ofSeconds(1))
            app.tap("Turn on", ShadowDialog.getLatestDialog().window!!.decorView)
            AppHost.waitUntil { app.top() is MgrTerminalController }
            app.activity.onBackPressed()
            app.idle(Duration.ofSeconds(1))
            var dialog = ShadowDialog.getLatestDialog()
            println(AppHost.visibleTexts(dialog.window!!.decorView))
            (dialog.window!!.decorView.findViewById<com.teldaria.bluecrew.ui.base.widgets.TextInput>(R.id.dialogTextInput)).editText!!.setText("wrong")
            app.tap("OK", dialog.window!!.decorView)
            AppHost.waitUntil { ShadowDialog.getLatestDialog() != dialog && ShadowDialog.getLatestDialog().isShowing }
            dialog = ShadowDialog.getLatestDialog()
            println(AppHost.visibleTexts(dialog.window!!.decorView))
            println(app.top())
            (dialog.window!!.decorView.findViewById<com.teldaria.bluecrew.ui.base.widgets.TextInput>(R.id.dialogTextInput)).editText!!.setText("password")
            app.tap("OK", dialog.window!!.decorView)
            AppHost.waitUntil { app.top() !is MgrTerminalController }
            app.idle(Duration.ofSeconds(1))
            println(app.top())
        } finally {
            println(AppHost.server.requests())
            println(app.texts())
        }
    }
}
