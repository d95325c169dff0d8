package com.teldaria.bluecrew.schedule

import android.app.Activity
import android.app.Dialog
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.location.LocationResult
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.services.Gps
import com.teldaria.bluecrew.ui.base.models.JobIdentifier
import com.teldaria.bluecrew.ui.screens.postacceptv2.PostAcceptActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Steps a worker takes on the schedule and shift screens, shared by the tests of this package. */
object WorkerSteps {
    /** Harbor Foods' address in the seed: the worker stands at the job. */
    fun standAtHarborFoods() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        val here = Location("gps").apply { latitude = 37.7765; longitude = -122.3920; accuracy = 5f; time = System.currentTimeMillis() }
        Gps.onLocationResult(LocationResult.create(listOf(here)))
    }

    /** Lets the screens' one-second tap debounce and pending frames pass. */
    fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))

    fun views(root: View, match: (View) -> Boolean): List<View> {
        val out = mutableListOf<View>()
        fun walk(v: View) {
            if (match(v)) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun texts(a: Activity) = AppHost.visibleTexts(a.window.decorView)

    /** The shifts the schedule lists, as (jobId, shift). */
    fun scheduleShifts(main: Activity) =
        views(main.window.decorView) { it.id == R.id.clScheduleItem }.map { (it.tag as JobIdentifier).let { t -> t.jobId to t.shift } }

    /** Taps a shift on the schedule and opens the shift screen the app starts (the schedule's activity stops meanwhile). */
    fun openShift(main: ActivityController<out Activity>, jobId: String, shift: Int): ActivityController<PostAcceptActivity> {
        var row: View? = null
        AppHost.waitUntil(what = "$jobId on the schedule") {
            val list = main.get().findViewById<RecyclerView>(R.id.recyclerView)
            row = list?.let { scrollTo(it) { it.id == R.id.clScheduleItem && it.tag == JobIdentifier(jobId, shift) } }
            row != null
        }
        row!!.performClick()
        val intent = AppHost.nextStarted()!!
        main.pause().stop()
        val screen = AppHost.follow(intent, PostAcceptActivity::class.java)
        AppHost.waitUntil(what = "the shift screen") { screen.get().findViewById<RecyclerView>(R.id.rvDetails).childCount > 0 }
        return screen
    }

    /** Scrolls a list row by row until a view [match]es. */
    fun scrollTo(list: RecyclerView, match: (View) -> Boolean): View? {
        for (i in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(i)
            settle()
            views(list, match).firstOrNull()?.let { return it }
        }
        return null
    }

    /** Scrolls a list until a row shows [text], and taps it. */
    fun tapRow(list: RecyclerView, text: String) {
        var row = scrollTo(list) { it is TextView && it.text.toString() == text } ?: throw AssertionError("no row shows $text")
        while (!row.hasOnClickListeners() && row.parent is View) row = row.parent as View
        row.performClick()
    }

    fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    fun dialogTexts() = dialog()?.window?.decorView?.let { AppHost.visibleTexts(it) } ?: emptyList()
}
