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
            AppHost.waitUntil { AppHost.server.requests().count { it.contains("companies/7/jobs") } == 2 }
            app.waitFor("Casey Park")
        } finally {
            println(AppHost.server.requests())
            println(app.texts())
            AppHost.screenshot(app.activity, File("/tmp/job14-wf.png"))
        }
    }

    @Test
    fun favouriteRatingAndNoShow() {
        val app = MgrScreen()
        app.openWorkforce()
        try {
            app.touchNav("Crews")
            app.tap("Casey Park")
            app.root.findViewById<View>(R.id.fab).performClick()
            app.idle(Duration.ofSeconds(1))
            println(app.texts())
            app.tap("Favorite")
            AppHost.waitUntil { AppHost.server.requests().any { it.contains("addFavorite") } }
            app.tap("Favorites")
            app.idle(Duration.ofSeconds(1))
            println(app.texts())
            app.touchNav("Ratings")
            app.tap("Taylor Nguyen")
            app.root.findViewById<View>(R.id.fab).performClick()
            app.idle(Duration.ofSeconds(1))
            app.tap("Rate good")
            AppHost.waitUntil { AppHost.server.requests().any { it.contains("ratings/record") } }
            app.idle(Duration.ofSeconds(1))
            println(app.texts())
            app.tap("Good")
            app.idle(Duration.ofSeconds(1))
            println(app.texts())
            app.tap("All")
            app.clickable("Jamie Rivera").findViewById<View>(R.id.bDetails).performClick()
            app.idle(Duration.ofSeconds(1))
            val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog()
            println(AppHost.visibleTexts(sheet.window!!.decorView))
            app.tap("No-show", sheet.window!!.decorView)
            AppHost.waitUntil { AppHost.server.requests().any { it.contains("addNoShow") } }
            app.idle(Duration.ofSeconds(1))
            println(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        } finally {
            println(AppHost.server.requests())
            println(app.texts())
            AppHost.screenshot(app.activity, File("/tmp/job14-wf.png"))
        }
    }
}
