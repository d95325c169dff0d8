package com.teldaria.bluecrew.support

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.PingResponseType
import com.teldaria.bluecrew.data.enums.TransportType
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.schedule.WorkerSteps
import com.teldaria.bluecrew.ui.MainActivity
import com.teldaria.bluecrew.ui.base.WorkerController
import org.junit.Assert.assertEquals
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import zendesk.support.Request
import zendesk.support.Support

/** Steps a worker takes through the drawer, the help screens and the pickers they open, shared by the tests of this package. */
object SupportSteps {
    /**
     * Signs in the seeded worker and launches the app; the worker's pending ping is answered beforehand so the schedule
     * shows, and location is allowed so the schedule asks for nothing. Returns once the worker's screens show.
     */
    fun launchWorker(): ActivityController<out Activity> {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        AppHost.signIn("worker@example.com")
        RestAdapter.pingRespond("ping_1", PingResponseType.POSITIVE, TransportType.CAR, null, null, null, null).blockingAwait()
        // the welcome screen routes on once the server has answered: the worker's screens (and drawer) come then, and
        // take the drawer's taps once their first load is over
        return AppHost.launch().also { app ->
            AppHost.waitUntil(what = "the worker's screens") {
                WorkerSteps.settle()
                ((app.get() as MainActivity).router!!.backstack.lastOrNull()?.controller() as? WorkerController)?.isRefreshing == false
            }
        }
    }

    fun drawer(main: Activity, itemId: Int) {
        WorkerSteps.settle()
        main.findViewById<NavigationView>(R.id.navigationView).menu.performIdentifierAction(itemId, 0)
    }

    /** Follows the activity the app started last, which must be a [cls]. */
    fun <T : Activity> open(cls: Class<T>): ActivityController<T> {
        val intent = AppHost.nextStarted() ?: throw AssertionError("no activity started")
        assertEquals(cls.name, intent.component?.className)
        return AppHost.follow(intent, cls)
    }

    /** Runs [pick] on the picker [host] started for a result, then hands the picker's result back to [host]. */
    fun <T : Activity> pickFrom(host: Activity, cls: Class<T>, pick: (T) -> Unit) {
        val intent = AppHost.nextStarted() ?: throw AssertionError("no picker started")
        val picker = AppHost.follow(intent, cls).get()
        pick(picker)
        AppHost.waitUntil(what = "the picker to close") { picker.isFinishing }
        shadowOf(host).receiveResult(intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        WorkerSteps.settle()
    }

    /** Waits for a list's rows and taps the one at [position]. */
    fun tapRowAt(list: RecyclerView, position: Int) {
        AppHost.waitUntil(what = "row $position") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        WorkerSteps.settle()
    }

    /** Taps a button as a user can: only while it is shown and enabled. */
    fun tap(a: Activity, id: Int) {
        WorkerSteps.settle()
        shadowOf(a.findViewById<View>(id)).checkedPerformClick()
        WorkerSteps.settle()
    }

    /** The support requests Zendesk holds, newest first. */
    fun requests(): List<Request> {
        var all: List<Request> = emptyList()
        Support.INSTANCE.provider().requestProvider().getAllRequests(com.teldaria.bluecrew.common.ZendeskRequestListCallback({ all = it }, {}))
        return all
    }
}
