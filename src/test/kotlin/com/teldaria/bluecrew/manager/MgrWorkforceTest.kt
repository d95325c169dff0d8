package com.teldaria.bluecrew.manager

import android.view.View
import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Jobs 65 to 69: a day's workforce, clocks recorded for workers, favourites, ratings and no-shows. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MgrWorkforceTest {
    @Before
    fun start() {
        AppHost.startServer { seed ->
            MgrScreen.caseyConfirmed(seed)
            // no minimum lunch: a lunch may end right after it starts (else the app holds the lunch end back)
            seed.getAsJsonArray("jobs").map { it.asJsonObject }.first { it["externalId"].asString == "job_102" }
                .addProperty("minLunch", 0)
        }
    }

    @After
    fun stop() = AppHost.stopServer()

    private fun clocks() = AppHost.server.requests().count { it == "PUT /timestamps/putClockData" }

    /** Clocks Casey with the speed dial's [item]: sent once the undo snack has gone, and listed under [tab] after a refresh. */
    private fun MgrScreen.clockCasey(item: String, tab: String) {
        val sent = clocks()
        tap("Casey Park")
        fab(item)
        idle(Duration.ofSeconds(4))
        AppHost.waitUntil(what = "$item sent") { clocks() == sent + 1 }
        refresh()
        tap(tab)
        waitFor("Casey Park")
    }

    @Test
    fun clocksRecordedForWorkersReachTheServerAndShowInTheWorkforce() {
        val app = MgrScreen()
        app.openWorkforce()
        app.clockCasey("Clock in", "In")
        app.clockCasey("Start lunch", "On lunch")
        app.clockCasey("End lunch", "In")
        app.clockCasey("Clock out", "Out")
        // undone before the snack goes: nothing is sent
        app.tap("Casey Park")
        app.fab("Clock in")
        app.tap("Undo")
        app.idle(Duration.ofSeconds(4))
        app.settle()
        assertEquals(4, clocks())
    }

    @Test
    fun favouriteRatingAndNoShow() {
        val app = MgrScreen()
        app.openWorkforce()
        app.touchNav("Crews")
        app.tap("Casey Park")
        // a refresh rewrites the day's shifts: the selection stays
        val jobs = AppHost.server.requests().size
        app.refresh()
        AppHost.waitUntil(what = "the refresh") { app.settle(); AppHost.server.requests().size > jobs + 1 }
        app.fab("Favorite")
        app.tap("Favorites")
        app.waitFor("Casey Park")
        assertNull(app.find("Taylor Nguyen"))
        // unfavourited, then a favourite again, and it stays one
        app.tap("Casey Park")
        app.fab("Unfavorite")
        AppHost.waitUntil(what = "Casey unfavourited") { app.settle(); app.find("Casey Park") == null }
        app.tap("All")
        app.tap("Casey Park")
        app.fab("Favorite")
        app.tap("Favorites")
        app.waitFor("Casey Park")
        app.idle(Duration.ofSeconds(2))
        app.settle()
        assertEquals(1, app.texts().count { it == "Casey Park" })

        app.touchNav("Ratings")
        app.tap("Taylor Nguyen")
        app.fab("Rate good")
        app.tap("Good")
        app.waitFor("Taylor Nguyen")
        assertNull(app.find("Casey Park"))

        app.tap("All")
        app.clickable("Jamie Rivera").findViewById<View>(R.id.bDetails).performClick()
        app.idle(Duration.ofSeconds(1))
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        app.tap("No-show", sheet)
        AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "Jamie Rivera marked as a no-show" }
        app.tap("No-show", sheet)
        AppHost.waitUntil { ShadowToast.getTextOfLatestToast() == "No-show cleared for Jamie Rivera" }
    }

    @Test
    fun aRatingGoesOnlyToTheRatedShift() {
        // Casey works the Kitchen Prep shift of the same day too
        AppHost.startServer { seed ->
            MgrScreen.caseyConfirmed(seed)
            seed.getAsJsonArray("jobs").map { it.asJsonObject }.first { it["externalId"].asString == "job_103" }
                .getAsJsonArray("accepted").add("casey@example.com")
        }
        val app = MgrScreen()
        app.openWorkforce()
        app.touchNav("Ratings")
        assertEquals(2, app.texts().count { it == "Casey Park" })
        // one of Casey's shifts, and a worker of each shift
        app.tap("Casey Park")
        app.tap("Taylor Nguyen")
        app.tap("Jamie Rivera")
        app.fab("Rate good")
        app.tap("Good")
        app.waitFor("Casey Park")
        app.settle()
        assertEquals(1, app.texts().count { it == "Casey Park" })
    }
}
