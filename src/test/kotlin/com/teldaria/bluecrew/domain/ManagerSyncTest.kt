/*
 * Runs a signed-in manager's sync below the screens. start signs in and waits for the crews, and
 * the test then calls RestAdapter directly and reads the app's database. io runs each DAO read on
 * the io scheduler and blocks on the result. The test shows that only a job-fetch window covering
 * a job lets the sync remove what the server no longer sends.
 */
package com.teldaria.bluecrew.domain

import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.extensions.Dates
import com.teldaria.bluecrew.data.models.MgrJob
import com.teldaria.bluecrew.data.models.MgrTimestamp
import com.teldaria.bluecrew.domain.models.bodies.MgrJobsBody
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** A manager's company below the screens: RestAdapter and UserManager against the stub server, with the app's database. */
@RunWith(RobolectricTestRunner::class)
class ManagerSyncTest {
    private val db get() = DatabaseManager.db

    @Before
    fun start() {
        AppHost.startServer()
        AppHost.signIn("manager@example.com")
        // Stored crews are the sign that the manager's sync is done.
        AppHost.waitUntil(what = "the manager's sync") { io { db.mgrCrewDao().observeAll().blockingFirst() }.isNotEmpty() }
    }

    @After
    fun stop() = AppHost.stopServer()

    /**
     * The Single wraps the read, and T is Any because a Single cannot emit null.
     */
    private fun <T : Any> io(read: () -> T): T = Single.fromCallable(read).subscribeOn(Schedulers.io()).blockingGet()

    private fun jobIds() = io { db.mgrJobDao().observeAll().blockingFirst() }.map { it.externalId }

    @Test
    fun onlyAWindowAroundNowClearsWhatTheServerNoLongerSends() {
        io {
            // The local job "gone" ends in two hours, and the server does not know it. It carries
            // a stamp of its own for job 999.
            db.mgrJobDao().insertAll(listOf(MgrJob.createDemo(id = 999, endDate = Dates.fromNow(hours = 2), externalId = "gone", startDate = Date())))
            db.mgrTimestampDao().insertAll(listOf(MgrTimestamp(999, Date(), 999, false, 0, ClockType.SHIFT_START, 1002)))
        }
        // Clocking worker usr_w2 in on job_102 gives the server a stamp to send back.
        RestAdapter.mgrClockData("job_102", 0, "usr_w2", ClockType.SHIFT_START).blockingGet()

        // A window from tomorrow to four days ahead leaves out "gone", so it is kept.
        RestAdapter.mgrJobs(db, 7, MgrJobsBody(Dates.fromNow(days = 1), Dates.fromNow(days = 4))).blockingGet()
        assertTrue("gone" in jobIds())

        // Today's window holds "gone", so the absence of the job in the response removes it.
        RestAdapter.mgrJobs(db, 7, MgrJobsBody.today()).blockingGet()
        assertFalse("gone" in jobIds())
        assertEquals(listOf(1002, 1003), io { db.mgrWorkshiftDao().get(102, 0).blockingGet() }.scheduled.map { it.id })
        // Only the server's stamp is left; the local stamp for job 999 is gone too.
        assertEquals(listOf(Triple(102, 1002, ClockType.SHIFT_START)),
            io { db.mgrTimestampDao().observeAll().blockingFirst() }.map { Triple(it.jobId, it.workerId, it.type) })
    }
}
