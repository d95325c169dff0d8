/*
 * Runs a worker's sync and requests below the screens. RestAdapter calls go against the stub
 * server, and their results are read from the app's database. signInAndSync waits for the
 * pipeline, and io blocks on reads made on the io scheduler. calls counts exact requests in the
 * server's log, and errorOf waits for a TestObserver to end in a single error. The tests cover the
 * split browse flag, shift times, the browse refetch, clock status and errors mapped to
 * NetworkException.
 */
package com.teldaria.bluecrew.domain

import com.teldaria.bluecrew.AppHost
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.enums.HoursStatus
import com.teldaria.bluecrew.data.models.Timesheet
import com.teldaria.bluecrew.domain.exceptions.NetworkException
import com.teldaria.bluecrew.domain.extensions.isNetworkIssue
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.save
import io.reactivex.Single
import io.reactivex.observers.TestObserver
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale

/** A worker's jobs below the screens: RestAdapter and UserManager against the stub server, with the app's database. */
@RunWith(RobolectricTestRunner::class)
class WorkerSyncTest {
    private val db get() = DatabaseManager.db

    @Before
    fun start() {
        AppHost.startServer()
    }

    @After
    fun stop() = AppHost.stopServer()

    /**
     * The Single wraps the read, and T is Any because a Single cannot emit null.
     */
    private fun <T : Any> io(read: () -> T): T = Single.fromCallable(read).subscribeOn(Schedulers.io()).blockingGet()

    private fun jobIds(recommended: Boolean) =
        io { db.jobDao().getAll().blockingGet() }.filter { it.isRecommended == recommended }.map { it.externalId }.toSet()

    /**
     * Requests are matched as whole strings, such as "GET /user/usr_w1/browseJobs".
     */
    private fun calls(call: String) = AppHost.server.requests().count { it == call }

    /** Signs in as the seeded worker and waits for the sync the login starts, whose last step stores the pipeline. */
    private fun signInAndSync() {
        AppHost.signIn("worker@example.com")
        AppHost.waitUntil(what = "the sync") { io { db.pipelineDao().getAll().blockingGet() }.isNotEmpty() }
    }

    private fun errorOf(observer: TestObserver<*>): Throwable {
        // single() fails the test unless exactly one error was sent.
        AppHost.waitUntil(what = "the error") { observer.isTerminated }
        return observer.errors().single()
    }

    @Test
    fun withTheReskinTheSyncReadsPotentialJobsAndTheirTypes() {
        // The seed gives job_106 and job_107 types before the worker signs in.
        AppHost.startServer { seed ->
            seed["jobs"].asJsonArray.map { it.asJsonObject }.forEach {
                when (it["externalId"].asString) {
                    "job_106" -> it.addProperty("type", "WAITLIST")
                    "job_107" -> it.addProperty("type", "DIRECTINVITE")
                }
            }
        }
        // With this preference set, the sync asks for potentialJobs instead of browseJobs, as the
        // counts below show.
        prefs.save("SPLIT_TREATMENT_BROWSE_JOBS_RESKIN" to true)
        signInAndSync()

        assertEquals(1, calls("GET /user/usr_w1/potentialJobs"))
        assertEquals(0, calls("GET /user/usr_w1/browseJobs"))
        // application, standby, interview, VIP
        val types = io { db.jobDao().getAll(true).blockingGet() }
            .associate { it.externalId to listOf(it.isApplication, it.isStandby, it.isInterview, it.isVIP) }
        // job_104 is an application, job_105 an interview, WAITLIST makes job_106 standby,
        // DIRECTINVITE makes job_107 VIP, and job_108 is none of these.
        assertEquals(mapOf(
            "job_104" to listOf(true, false, false, false),
            "job_105" to listOf(false, false, true, false),
            "job_106" to listOf(false, true, false, false),
            "job_107" to listOf(false, false, false, true),
            "job_108" to listOf(false, false, false, false)), types)
    }

    @Test
    fun scheduledJobsKeepTheServersShiftTimesAndBrowseJobsAreFetchedAgainWhenTheCountsDiffer() {
        signInAndSync()
        // The server's 08:00-16:30 shifts on the next three days, in the device's time zone.
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        // SimpleDateFormat uses the default time zone. So, for example, tomorrow's shift must read
        // as that date at 08:00 and 16:30 on the device.
        assertEquals((1L..3L).map { LocalDate.now().plusDays(it) }.map { "$it 08:00" to "$it 16:30" },
            io { db.jobDao().getJob("job_101").blockingGet() }.shifts.map { time.format(it.startTime) to time.format(it.endTime) })

        // Removing one recommended job makes the local count differ from the server's.
        io { db.jobDao().delete("job_106") }
        val scheduled = RestAdapter.jobsScheduled(db, "usr_w1").blockingGet()

        assertEquals(setOf("job_101", "job_103"), scheduled.map { it.externalId }.toSet())
        // That difference makes jobsScheduled fetch the browse jobs again: a second request after
        // the one from the sign-in sync, which brings job_106 back.
        assertEquals(2, calls("GET /user/usr_w1/browseJobs"))
        assertEquals(setOf("job_104", "job_105", "job_106", "job_107", "job_108"), jobIds(recommended = true))
        assertEquals(setOf("job_101", "job_103"), jobIds(recommended = false))
    }

    @Test
    fun clocksSetTheShiftsStatusAndTheirTimesComeBackExactly() {
        signInAndSync()
        fun clock(type: ClockType, at: Date, latitude: Double = 0.0, longitude: Double = 0.0) =
            RestAdapter.clockData(Timesheet(5f, at, "job_103", 0L, latitude, longitude, 0, type, "usr_w1")).blockingGet()
        // Each read first runs jobsScheduled, so job_103's first shift holds what the server now
        // reports.
        fun shift() = RestAdapter.jobsScheduled(db, "usr_w1").blockingGet()
            .let { io { db.jobDao().getJob("job_103").blockingGet() }.shifts[0] }
        // This cuts a date to the minute, as the shift column keeps it.
        fun minute(date: Date) = Date(date.time / 60_000 * 60_000)

        // Clocked in far from the site; the shift's column keeps minutes.
        val start = Date(System.currentTimeMillis() - 600_123)
        clock(ClockType.SHIFT_START, start, 37.0, -120.0)
        // timestamps copies the server's stamps for the shift into the local table, with their
        // exact milliseconds.
        RestAdapter.timestamps(db, "job_103", 0, "usr_w1").blockingGet()
        assertEquals(listOf(start), io { db.timestampDao().getAllForShift("job_103", 0).blockingGet() }.map { it.date })
        shift().let {
            // A clock-in this far from the site gives OFFSITE_MISSING.
            assertEquals(HoursStatus.OFFSITE_MISSING, it.status)
            assertEquals(minute(start), it.clockIn)
        }

        // Clocked out with no location, which the server takes as on site.
        val end = Date(start.time + 300_456)
        clock(ClockType.SHIFT_END, end)
        shift().let {
            assertEquals(HoursStatus.OFFSITE_ONSITE, it.status)
            assertEquals(minute(end), it.clockOut)
        }
    }

    @Test
    fun httpErrorsArriveAsNetworkExceptionsWithTheServersReason() {
        signInAndSync()

        // An unknown job gives 404, and the server's reason is kept on the exception.
        val single = errorOf(RestAdapter.jobAccept("job_999").test()) as NetworkException
        assertEquals(404 to "ER_JOB_NOT_FOUND", single.code() to single.reason)
        // job_104 is a browse job and not on the worker's schedule, so the server refuses the
        // clock with 400.
        val unscheduled = Timesheet(0f, Date(), "job_104", 0L, 0.0, 0.0, 0, ClockType.SHIFT_START, "usr_w1")
        val maybe = errorOf(RestAdapter.clockData(unscheduled).test()) as NetworkException
        assertEquals(400 to "ER_NOT_SCHEDULED", maybe.code() to maybe.reason)
        // A worker who asks to create a crew gets 403.
        val completable = errorOf(RestAdapter.mgrCrewCreate("Crew", listOf("usr_w2")).test()) as NetworkException
        assertEquals(403 to "ER_FORBIDDEN", completable.code() to completable.reason)

        // With no server the error passes through unchanged, as a network issue.
        AppHost.server.stop()
        // Once the server is stopped, the error is not a NetworkException, but isNetworkIssue
        // still reports it as one.
        val offline = errorOf(RestAdapter.jobAccept("job_106").test())
        assertFalse(offline is NetworkException)
        assertTrue(offline.isNetworkIssue())
    }
}
