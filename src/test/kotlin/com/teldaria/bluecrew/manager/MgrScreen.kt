package com.teldaria.bluecrew.manager

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.MainActivity
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The manager's app as the tests drive it: started logged in as the seeded manager, clicked by visible texts. */
class MgrScreen {
    val activity: MainActivity
    val root: View

    init {
        AppHost.signIn("manager@example.com")
        activity = AppHost.launch().visible().get() as MainActivity
        root = activity.window.decorView
        waitFor("Kitchen Prep")
    }

    fun texts() = AppHost.visibleTexts(root)

    fun top() = activity.router!!.backstack.last().controller()

    fun waitFor(text: String, timeoutMs: Long = 10_000) =
        AppHost.waitUntil(timeoutMs, "\"$text\" among ${texts()}") { texts().any { it.contains(text) } }

    /** The visible view showing [text] in [in], or null. */
    fun find(text: String, `in`: View = root): View? {
        fun walk(v: View): View? {
            if (v.visibility != View.VISIBLE) return null
            if (v is TextView && v.text.toString() == text) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return walk(`in`)
    }

    /** The view showing [text], or the nearest ancestor that takes clicks (a list row, a tab, a button). */
    fun clickable(text: String, `in`: View = root): View {
        var v = find(text, `in`) ?: throw AssertionError("no \"$text\" among ${AppHost.visibleTexts(`in`)}")
        while (!v.isClickable) v = v.parent as View
        return v
    }

    fun tap(text: String, `in`: View = root) {
        clickable(text, `in`).performClick()
        settle()
    }

    /** Lets work the app moved off the main thread (Rx computations, requests) post its results back, and runs them. */
    fun settle() {
        Thread.sleep(200)
        idle(Duration.ofMillis(500))
    }

    /** Opens the speed dial of the selected workers and picks [item]. */
    fun fab(item: String) {
        root.findViewById<View>(R.id.fab).performClick()
        idle(Duration.ofSeconds(1))
        tap(item)
    }

    /** The toolbar's refresh, once the spinner of the last request has stopped (the app ignores a refresh while it spins). */
    fun refresh() {
        val spinner: SwipeRefreshLayout? = root.findViewById(R.id.swipeRefresh)
        AppHost.waitUntil(what = "the spinner to stop") { idle(Duration.ofMillis(700)); spinner?.isRefreshing != true }
        root.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_refresh, 0)
    }

    /** Touches the bottom navigation item labelled [text] (the bar takes touches, not clicks). */
    fun touchNav(text: String) {
        val item = find(text)!!.parent as View
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, item.x + 1, 1f, 0))
        idle(Duration.ofSeconds(1))
    }

    /**
     * Pull-to-refresh. The pull itself works here, but the spinner's view animation, whose end calls the
     * listener, never runs under Robolectric: the listener is called as that end would.
     */
    fun pullToRefresh() {
        val v = root.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(v) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    fun idle(d: Duration) = shadowOf(Looper.getMainLooper()).idleFor(d)

    /** From the schedule, the workforce of the day of [job]. */
    fun openWorkforce(job: String = "Packing Line (terminal)") {
        tap(job)
        waitFor("Casey Park")
    }

    companion object {
        /** Seed edit: Casey confirmed today's terminal shift, so the manager can open today's workforce. */
        fun caseyConfirmed(seed: JsonObject) {
            seed.getAsJsonArray("jobs").map { it.asJsonObject }.first { it["externalId"].asString == "job_102" }
                .add("confirmed", JsonArray().apply { add("casey@example.com") })
        }
    }
}
