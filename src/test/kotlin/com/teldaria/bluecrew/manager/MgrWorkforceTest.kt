package com.teldaria.bluecrew.manager

import android.view.View
import androidx.appcompat.widget.Toolbar
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.R
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MgrWorkforceTest {
    @Before
    fun start() {
        AppHost.startServer(MgrScreen::caseyConfirmed)
    }

    @After
    fun stop() = AppHost.stopServer()

    @Test
    fun clocksRecordedForWorkersReachTheServer() {
        val app = MgrScreen()
        app.openWorkforce()
        try {
            app.tap("Casey Park")
            app.tap("Taylor Nguyen")
            app.root.findViewById<View>(R.id.fab).performClick()
            app.idle(Duration.ofSeconds(1))
            println(app.texts())
            app.tap("Clock in")
            app.idle(Duration.ofSeconds(1))
            println(app.texts())
            app.idle(Duration.ofSeconds(5))
            AppHost.waitUntil { AppHost.server.requests().count { it.contains("putClockData") } == 2 }
            println(AppHost.server.requests())
            println(app.texts())
            app.root.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_refresh, 0)
            app.tap("In")
            app.idle(Duration.ofSeconds(2))
        } finally {
            println(app.texts())
            AppHost.screenshot(app.activity, File("/tmp/job14-wf.png"))
        }
    }
}
