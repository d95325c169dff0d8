package com.teldaria.bluecrew

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import apistub.ApiStubServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.io.FileOutputStream

/**
 * Does the host's part for tests and the start command: runs the stub server on loopback, points the app at it
 * (system property bluecrew.api.url, read where RestAdapter chooses its base URL) and starts the app's activities.
 */
object AppHost {
    lateinit var server: ApiStubServer
        private set
    private var providerApp: Any? = null

    /** Starts a freshly seeded server; call before the app's first request. */
    fun startServer(): ApiStubServer {
        if (::server.isInitialized) server.stop()
        server = ApiStubServer.start(0)
        System.setProperty("bluecrew.api.url", server.baseUrl())
        return server
    }

    fun stopServer() {
        if (::server.isInitialized) server.stop()
    }

    /**
     * Launches the activity the manifest's launcher intent names, as the system would, after installing the
     * manifest's startup provider (WorkManager's initializer), which Robolectric leaves to the host.
     */
    fun launch(): ActivityController<out Activity> {
        val app = RuntimeEnvironment.getApplication()
        if (providerApp !== app) {
            WorkManagerImpl.setDelegate(null) // the last test's WorkManager, kept in a static
            Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
            providerApp = app
        }
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup()
    }

    /** Runs the main looper and waits for background work until [done] holds, or fails after [timeoutMs]. */
    fun waitUntil(timeoutMs: Long = 10_000, what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** The activity started last by the app (an Intent the test can then launch with [follow]). */
    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    fun <T : Activity> follow(intent: Intent, cls: Class<T>): ActivityController<T> =
        Robolectric.buildActivity(cls, intent).setup()

    /** The texts of the visible views, in layout order. */
    fun visibleTexts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun screenshot(activity: Activity, file: File): File {
        val root = activity.window.decorView
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bmp))
        file.parentFile?.mkdirs()
        FileOutputStream(file).use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }
}
