/*
 * Exercises the app's Room DAOs and converters against an in-memory database that is made new for
 * each test. Main-thread queries are allowed, so DAO results are blocked on directly. The job
 * helper builds a demo job whose start is cut to the minute. The tests cover the split between
 * browse and scheduled jobs, round trips of stored rows, ordering and deletion per shift, the
 * manager tables, and the workshift column converter.
 */
package com.teldaria.bluecrew.data

import androidx.room.Room
import com.teldaria.bluecrew.data.enums.CancelReason
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.enums.ConfirmStatus
import com.teldaria.bluecrew.data.enums.Favorite
import com.teldaria.bluecrew.data.enums.HoursStatus
import com.teldaria.bluecrew.data.enums.ThumbRating
import com.teldaria.bluecrew.data.extensions.Dates
import com.teldaria.bluecrew.data.extensions.addHours
import com.teldaria.bluecrew.data.models.Address
import com.teldaria.bluecrew.data.models.Day
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.data.models.MgrCrew
import com.teldaria.bluecrew.data.models.MgrJob
import com.teldaria.bluecrew.data.models.MgrTimestamp
import com.teldaria.bluecrew.data.models.MgrWorker
import com.teldaria.bluecrew.data.models.MgrWorkshift
import com.teldaria.bluecrew.data.models.Timesheet
import com.teldaria.bluecrew.data.models.Timestamp
import com.teldaria.bluecrew.data.util.SparseArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Calendar
import java.util.Date

/** The app's Room database, as the jobs, the clock and the manager screens use it. */
@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    /**
     * A new database is set here before each test and closed after it.
     */
    private lateinit var db: AppDatabase

    @Before
    fun open() {
        // The in-memory database keeps nothing between tests, and allowMainThreadQueries lets
        // blockingGet run on the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() = db.close()

    /** A job of three daily shifts, on whole minutes as the shifts column keeps them. */
    private fun job(externalId: String, isRecommended: Boolean, start: Date = Dates.fromNow(days = 2)) =
        Date(start.time / 60000 * 60000).let {
            // An end 56 hours after the start lies 8 hours after the start on the third day; the
            // overnight test below shows the shifts come out as three of 8 hours each. Cutting to
            // the minute turns, for example, 12:34:56.789 into 12:34:00.000.
            Job.createDemo(externalId = externalId, isRecommended = isRecommended, startTime = it, endTime = it.addHours(56))
        }

    @Test
    fun browseJobsAreKeptApartFromScheduledJobs() {
        val jobs = db.jobDao()
        // "old" starts three days ago and ends 56 hours later, which is 16 hours ago, so it has
        // ended.
        jobs.insertAll(listOf(job("browse1", true), job("browse2", true), job("mine", false), job("old", true, Dates.fromNow(days = -3))))

        // Browse jobs are the recommended ones, and the ended "old" job is left out.
        assertEquals(setOf("browse1", "browse2"), jobs.getAll(true).blockingGet().map { it.externalId }.toSet())
        assertEquals(listOf("mine"), jobs.getAll(false).blockingGet().map { it.externalId })
    }

    @Test
    fun aJobKeepsItsShiftsAndAddress() {
        val stored = job("demo", false)
        db.jobDao().insert(stored)

        val read = db.jobDao().getJob("demo").blockingGet()
        // No workdays are stored as an empty list.
        assertEquals(stored.copy(workdays = arrayListOf()), read)
        // The id is given by the database on insert, so it is only checked to be positive.
        assertTrue(read.id > 0)
        assertEquals(stored.shifts.map { it.startTime }, read.shifts.map { it.startTime })
        assertEquals(Address.createDemo(), read.address)
    }

    @Test
    fun theTimestampsOfOneShiftComeInTimeOrder() {
        val now = Date()
        db.timestampDao().insertAll(listOf(
            Timestamp(now.addHours(4), "job1", 0, ClockType.SHIFT_END),
            Timestamp(now, "job1", 0, ClockType.SHIFT_START),
            Timestamp(now.addHours(2), "job1", 0, ClockType.LUNCH_START),
            Timestamp(now.addHours(1), "job1", 1, ClockType.SHIFT_START)))

        assertEquals(listOf(ClockType.SHIFT_START, ClockType.LUNCH_START, ClockType.SHIFT_END),
            db.timestampDao().getAllForShift("job1", 0).blockingGet().map { it.type })
        // The window of one day on either side holds all four stamps, from both shifts.
        assertEquals(4, db.timestampDao().observeAllBetweenDates(Dates.fromNow(days = -1), Dates.fromNow(days = 1)).blockingFirst().size)

        db.timestampDao().deleteAllFromShift("job1", 0)
        // Only shift 0 of job1 is deleted, so the shift 1 stamp is left.
        assertEquals(listOf(1), db.timestampDao().observeAll().blockingFirst().map { it.shift })
    }

    @Test
    fun anOfflineClockIsKept() {
        db.timesheetDao().insert(Timesheet(5f, Date(), "job1", 0L, 1.0, 2.0, 0, ClockType.SHIFT_START, "user1"))
        // A raw query counts the timesheet rows, and use closes the cursor.
        assertEquals(1, db.query("SELECT * FROM timesheet", null).use { it.count })
    }

    @Test
    fun managerShiftsAreReadByDayAndUpdatedInPlace() {
        val start = Dates.fromNow(hours = 1)
        val shift = MgrWorkshift(Day(), start.addHours(8), 7, listOf(MgrWorkshift.Offsite(3, CancelReason.NO_SHOW)),
            listOf(1, 2), listOf(MgrWorkshift.Scheduled(4, ConfirmStatus.AFFIRM)), 0, start,
            SparseArray<ThumbRating>().apply { put(1, ThumbRating.RATING_GOOD) })
        // The copy is shift 1, three days ahead, outside the one-day window queried next.
        val later = shift.copy(shift = 1, startTime = Dates.fromNow(days = 3))
        db.mgrWorkshiftDao().insertAll(listOf(shift, later))

        // The window from one hour ago to one day ahead holds the first shift (starting in one
        // hour) but not the later one.
        assertEquals(listOf(shift), db.mgrWorkshiftDao().observeAll(Dates.fromNow(hours = -1), Dates.fromNow(days = 1)).blockingFirst())
        val read = db.mgrWorkshiftDao().get(7, 0).blockingGet()
        assertEquals(shift, read)
        // The id is compared on its own, as well as the row as a whole.
        assertEquals(shift.id, read.id)

        // Inserting a row for the same job 7 and shift 0 replaces the stored row. The list below
        // has the new entry, and a window holding both shifts still counts two.
        db.mgrWorkshiftDao().insert(read.copy(onsite = read.onsite + 5))
        assertEquals(listOf(1, 2, 5), db.mgrWorkshiftDao().get(7, 0).blockingGet().onsite)
        assertEquals(2, db.mgrWorkshiftDao().observeAll(Dates.fromNow(days = -1), Dates.fromNow(days = 4)).blockingFirst().size)
    }

    @Test
    fun managerTimestampsWorkersAndCrews() {
        val now = Date()
        db.mgrJobDao().insertAll(listOf(MgrJob.createDemo(id = 7, endDate = now.addHours(8), externalId = "jobExt", startDate = now)))
        db.mgrWorkerDao().insertAll(listOf(MgrWorker.createDemo(1, "wkrExt"), MgrWorker.createDemo(2, "other")))
        db.mgrTimestampDao().insertAll(listOf(
            MgrTimestamp(1, now, 7, false, 0, ClockType.SHIFT_START, 1),
            MgrTimestamp(2, now, 7, false, 0, ClockType.SHIFT_START, 2)))

        // The demo clock is given by external ids. The check below shows it is stored with job id
        // 7, worker id 1 and the no-phone flag.
        db.mgrTimestampDao().insertDemoClock("jobExt", 0, "wkrExt", ClockType.LUNCH_START)
        // A window from now to now still returns all three stamps.
        val clocks = db.mgrTimestampDao().observeAllBetweenDates(now, now).blockingFirst()
        assertEquals(3, clocks.size)
        assertTrue(clocks.single { it.type == ClockType.LUNCH_START }.let { it.jobId == 7 && it.workerId == 1 && it.isNoPhone })

        // Worker 1's stamps on job 7 shift 0, both the start and the lunch stamp, go, and worker
        // 2's stamp stays.
        db.mgrTimestampDao().deleteAllFromWorkerOnShift(1, 7, 0)
        assertEquals(listOf(2), db.mgrTimestampDao().observeAll().blockingFirst().map { it.workerId })

        db.mgrWorkerDao().update(listOf(db.mgrWorkerDao()[2].blockingGet().copy(favorite = Favorite.FAVORITE)))
        assertEquals(Favorite.FAVORITE, db.mgrWorkerDao().observeAllWorkersWithIds(listOf(2)).blockingFirst().single().favorite)

        val crew = MgrCrew(1, now, "Crew", listOf("wkrExt"))
        db.mgrCrewDao().insert(crew)
        // The update replaces the whole worker list of crew 1.
        db.mgrCrewDao().update(crew.copy(workerIds = listOf("wkrExt", "other")))
        assertEquals(listOf("wkrExt", "other"), db.mgrCrewDao().get(1).blockingGet().workerIds)
    }

    @Test
    fun workshiftsSurviveTheirColumn() {
        val converters = RoomTypeConverters()
        // Statuses cycle through every HoursStatus value, and the confirmed flag alternates, so
        // one round trip covers each status.
        val shifts = job("demo", false).shifts.mapIndexed { i, ws ->
            ws.copy(status = HoursStatus.values()[i % HoursStatus.values().size], pay = "12.50", isTimestampsConfirmed = i % 2 == 0)
        }
        assertEquals(shifts, converters.stringToWorkshifts(converters.workshiftsToString(shifts)))
        // From 22:00 on the last day of a month, each shift ends at 06:00 the next day, also across the month.
        val overnight = job("night", false, Calendar.getInstance().apply { set(2027, Calendar.MARCH, 31, 22, 0, 0) }.time).shifts
        // Whole hours are found by integer division of the span by 3,600,000 ms.
        assertEquals(listOf(8L, 8L, 8L), overnight.map { (it.endTime.time - it.startTime.time) / 3_600_000 })
        assertEquals(overnight, converters.stringToWorkshifts(converters.workshiftsToString(overnight)))
    }
}
