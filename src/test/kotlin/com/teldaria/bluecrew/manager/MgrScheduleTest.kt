package com.teldaria.bluecrew.manager

import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.ui.screens.mgrworkforce.MgrWorkforceController
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Job 64: the manager's schedule lists the company's jobs by day with their workers; a job's day opens its workforce. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MgrScheduleTest {
    @Before
    fun start() {
        AppHost.startServer(MgrScreen::caseyConfirmed)
    }

    @After
    fun stop() = AppHost.stopServer()

    @Test
    fun theScheduleShowsTheCompanysJobs() {
        val app = MgrScreen()
        // today's two jobs, each with its workers on site out of those needed
        assertTrue(app.texts().toString(), app.texts().containsAll(listOf("Packing Line (terminal)", "0/3", "Kitchen Prep", "0/2")))
        app.openWorkforce()
        assertTrue(app.top() is MgrWorkforceController)
        assertTrue(app.texts().containsAll(listOf("Casey Park", "Taylor Nguyen", "Jamie Rivera")))
    }
}
