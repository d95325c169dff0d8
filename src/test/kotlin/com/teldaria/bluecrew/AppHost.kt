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
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import apistub.ApiStubServer
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.squareup.picasso.PicassoProvider
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.prefs
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import com.teldaria.bluecrew.domain.usecase.login.LoginUseCase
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
    private var port = 0
    private val launched = mutableListOf<ActivityController<out Activity>>()

    /**
     * Starts a freshly seeded server; call before the app's first request. It keeps the first server's port: the
     * app's client (RestAdapter, a singleton) keeps its base URL from one test to the next.
     */
    fun startServer(): ApiStubServer {
        if (::server.isInitialized) server.stop()
        server = ApiStubServer.start(port)
        port = java.net.URI(server.baseUrl()).port
        System.setProperty("bluecrew.api.url", server.baseUrl())
        resetApp()
        return server
    }

    /** Starts the server with its seed changed by [edit] (test data for one case), through the server's seed setting. */
    fun startServer(edit: (JsonObject) -> Unit): ApiStubServer {
        val seed = JsonParser.parseString(File("stubs/server/seed.json").readText()).asJsonObject
        edit(seed)
        val file = File.createTempFile("seed", ".json").apply { deleteOnExit(); writeText(seed.toString()) }
        System.setProperty("apistub.seed", file.path)
        try {
            return startServer()
        } finally {
            System.clearProperty("apistub.seed")
        }
    }

    /**
     * The app's singletons (UserManager, RestAdapter, prefs, the Room database) outlive a test in Robolectric's
     * sandbox: log out the last test's user and clear its preferences and tables, so that each test starts as a
     * fresh install does.
     */
    private fun resetApp() {
        if (UserManager.user != null) UserManager.logout()
        prefs.edit().clear().commit()
        Completable.fromAction { DatabaseManager.db.clearAllTables() }.subscribeOn(Schedulers.io()).blockingAwait()
    }

    /**
     * Ends the test: its activities are destroyed, as the system would, so that none of their work runs on into the next,
     * and the feature flags it set are cleared.
     */
    fun stopServer() {
        System.clearProperty("split.treatments")
        launched.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        launched.clear()
        if (::server.isInitialized) server.stop()
    }

    /**
     * Launches the activity the manifest's launcher intent names, as the system would, after installing the
     * manifest's providers (WorkManager's initializer, Picasso's), which Robolectric leaves to the host.
     * [edit] adds what a link or a notification puts on that intent (data, extras).
     */
    fun launch(edit: Intent.() -> Unit = {}): ActivityController<out Activity> {
        val app = RuntimeEnvironment.getApplication()
        if (providerApp !== app) {
            // the last test's WorkManager and startup's record of having made it, kept in statics
            WorkManagerImpl.setDelegate(null)
            WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
            AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
            app.applicationInfo.processName = app.packageName // as the system sets it: WorkManager runs work only in this process
            Robolectric.setupContentProvider(InitializationProvider::class.java, "${app.packageName}.androidx-startup")
            Robolectric.setupContentProvider(PicassoProvider::class.java, "${app.packageName}.com.squareup.picasso")
            providerApp = app
        }
        showSystemBars()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!.apply(edit)
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().also { launched += it }
    }

    /**
     * Gives the screen a status bar and a navigation bar, as a phone has (Robolectric's default display has none):
     * the app draws under them and its controllers take the bars' sizes from the window insets, which with no bars
     * never reach them (and snacks wait for them). Robolectric's SystemUi is not public API, hence reflection.
     */
    private fun showSystemBars() {
        val ui = Class.forName("org.robolectric.shadows.SystemUi")
        fun field(name: String) = ui.getField(name).apply { isAccessible = true }.get(null)
        val display = ui.getMethod("systemUiForDefaultDisplay").apply { isAccessible = true }.invoke(null)
        ui.methods.first { it.name == "setBehavior" }.apply { isAccessible = true }
            .invoke(display, field("STANDARD_STATUS_BAR"), field("THREE_BUTTON_NAVIGATION"))
    }

    /**
     * Signs in through the app's own login (LoginUseCase → RestAdapter.login → UserManager), as the login screen
     * does, so that the next launch starts logged in.
     */
    fun signIn(email: String, password: String = "password"): User {
        var user: User? = null
        LoginUseCase().execute(email, password).subscribe({ user = it }, { throw AssertionError("login failed", it) })
        waitUntil(what = "login of $email") { user != null && UserManager.user != null }
        return user!!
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
        Robolectric.buildActivity(cls, intent).setup().also { launched += it }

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
