package com.teldaria.bluecrew.manager

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.teldaria.bluecrew.AppHost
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

    /** Taps the view showing [text], or the nearest ancestor that takes clicks. */
    fun tap(text: String, `in`: View = root) {
        var v = find(text, `in`) ?: throw AssertionError("no \"$text\" among ${AppHost.visibleTexts(`in`)}")
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.performClick()
        idle(Duration.ofMillis(500))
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
