package com.teldaria.bluecrew.demo

import androidx.appcompat.widget.Toolbar
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.schedule.WorkerSteps
import com.teldaria.bluecrew.ui.MainActivity
import com.teldaria.bluecrew.ui.screens.mgrschedule.MgrScheduleController
import com.teldaria.bluecrew.ui.screens.schedule.ScheduleController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 8: demo accounts see the demo data of ui/base/demo, kept on the phone; the server is not asked. */
@RunWith(RobolectricTestRunner::class)
class DemoTest {
    @After
    fun stop() = AppHost.stopServer()

    /** Signs in [email] with its account made a demo one of [type] and starts the app on the schedule. */
    private fun startAsDemo(email: String, type: String): MainActivity {
        AppHost.startServer { seed -> seed.getAsJsonArray("users").map { it.asJsonObject }.first { it["email"].asString == email }.addProperty("type", type) }
        AppHost.signIn(email)
        val main = AppHost.launch().visible().get() as MainActivity
        AppHost.waitUntil(what = "the schedule") { main.router.backstackSize > 0 }
        return main
    }

    /** Taps the schedule's refresh, as the demo user does to load the demo. */
    private fun refresh(main: MainActivity) {
        WorkerSteps.settle()
        main.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.action_refresh, 0)
    }

    @Test
    fun aDemoWorkerSeesTheDemoSchedule() {
        val main = startAsDemo("worker@example.com", "DEMO")
        val asked = AppHost.server.requests().size
        assert(main.router.backstack[0].controller() is ScheduleController)
        refresh(main)
        AppHost.waitUntil(what = "the demo shifts") { WorkerSteps.scheduleShifts(main).any { it.first == "demo0" } }
        assertEquals(asked, AppHost.server.requests().size)
    }

    @Test
    fun aDemoManagerSeesTheDemoJobs() {
        val main = startAsDemo("manager@example.com", "DEMO_ADMIN")
        val asked = AppHost.server.requests().size
        assert(main.router.backstack[0].controller() is MgrScheduleController)
        refresh(main)
        AppHost.waitUntil(what = "the demo jobs") { AppHost.visibleTexts(main.window.decorView).containsAll(listOf("Driver", "Mover")) }
        assertEquals(asked, AppHost.server.requests().size)
    }
}
