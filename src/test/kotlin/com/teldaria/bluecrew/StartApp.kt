package com.teldaria.bluecrew

import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): runs the app as Robolectric hosts it, against the stub server, prints what the
 * screen shows and writes a PNG screenshot. Run with: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        val server = AppHost.startServer()
        println("API stub server: ${server.baseUrl()}")
        var activity = AppHost.launch().visible().get()
        // The first screen may hand on to another activity (login, signup...): follow it as the system would.
        AppHost.waitUntil(5_000, "the first screen") { true }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        AppHost.nextStarted()?.let { next ->
            @Suppress("UNCHECKED_CAST")
            activity = AppHost.follow(next, Class.forName(next.component!!.className) as Class<android.app.Activity>).visible().get()
            shadowOf(Looper.getMainLooper()).idle()
        }
        println("Screen: ${activity.javaClass.simpleName}")
        AppHost.visibleTexts(activity.window.decorView).forEach { println("  $it") }
        val png = AppHost.screenshot(activity, File(System.getProperty("screenshot.dir", "target/screenshots"), "start.png"))
        println("Screenshot: $png")
        server.stop()
    }
}
