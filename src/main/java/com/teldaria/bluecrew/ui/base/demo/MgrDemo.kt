/*
 * Builds a manager's demo dataset in memory at construction time. It makes workers from the shared
 * names, two jobs anchored to the base date, shifts that split workers between the jobs by id
 * parity, simulated clock events for shifts that have already begun, and four crews picked by
 * index patterns. Declaration order matters, because each property initializer reads the lists
 * declared above it. updateDatabaseAsync then replaces the contents of every manager table with
 * these lists.
 */
package com.teldaria.bluecrew.ui.base.demo

import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.enums.Favorite
import com.teldaria.bluecrew.data.extensions.addDays
import com.teldaria.bluecrew.data.extensions.addMinutes
import com.teldaria.bluecrew.data.extensions.adding
import com.teldaria.bluecrew.data.extensions.Dates
import com.teldaria.bluecrew.data.models.MgrCrew
import com.teldaria.bluecrew.data.models.MgrJob
import com.teldaria.bluecrew.data.models.MgrTimestamp
import com.teldaria.bluecrew.data.models.MgrWorker
import com.teldaria.bluecrew.data.models.MgrWorkshift
import com.teldaria.bluecrew.domain.DatabaseManager
import java.util.Date
import java.util.Random

/**
 * Passes true so the inherited user is the DEMO_ADMIN account with the manager external id.
 */
class MgrDemo : Demo(true) {

    // Demo timestamps are only created for moments already passed
    private fun isTooLate(date: Date) = date.time > System.currentTimeMillis()

    /**
     * Worker i is a favorite when i is a multiple of 5, so indices 0, 5, 10 up to 45 give 10
     * favorites out of 48.
     */
    val workers = names.mapIndexed { i, name ->
        MgrWorker.createDemo(i, "wkr$i", if (i % 5 == 0) Favorite.FAVORITE else Favorite.DEFAULT, name.first, lastName = name.last)
    }

    /**
     * With 48 names, the first job asks for 48 / 2 + 4 = 28 workers and the second for 48 / 2 + 1
     * = 25.
     */
    val jobs = listOf(
            MgrJob.createDemo(
                    1, "Bluecrew", date.adding(5, 8), "jobId1", "Driver",
                    startDate = date.addDays(-2),
                    workersNeeded = names.size / 2 + 4
            )
            , MgrJob.createDemo(
            2, "Bluecrew", date.adding(3, 8), "jobId2", "Mover",
            startDate = date.adding(-1, mins = 15),
            workersNeeded = names.size / 2 + 1
    ))

    // Each job gets the workers whose id has the same parity as the job id
    val workshifts = jobs.flatMap { job ->
        MgrWorkshift.createDemoShifts(job, workers.filter { worker -> (worker.id - job.id) % 2 == 0 })
    }

    /**
     * Clock events are appended worker by worker. size + 1 gives each event an id counting up from
     * 1 in insertion order.
     */
    val timestamps: List<MgrTimestamp> = mutableListOf<MgrTimestamp>().apply {
        for (shift in workshifts) {
            // Skips a whole shift whose earliest possible clock-in, 15 minutes before its start,
            // is still in the future.
            if (isTooLate(shift.startTime.addMinutes(-15))) continue
            for (userId in shift.onsite) {
                val umid = userId.toInt()

                // nextInt(20) - 15 ranges from -15 to 4, so clock-in falls between 15 minutes
                // early and 4 minutes late.
                val startTime = shift.startTime.addMinutes(Random().nextInt(20) - 15)
                // Each continue drops the rest of this worker's events only. A worker therefore
                // gets a leading run of start, lunch start, lunch end and end, never a gap.
                if (isTooLate(startTime)) continue
                add(MgrTimestamp(size + 1, startTime, shift.jobId, false, shift.shift, ClockType.SHIFT_START, umid))

                // Lunch starts 120 to 149 minutes after clock-in and lasts 60 to 69 minutes. The
                // shift then ends 240 to 269 minutes after lunch ends.
                val lunchStart = startTime.addMinutes(Random().nextInt(30) + 120)
                if (isTooLate(lunchStart)) continue
                add(MgrTimestamp(size + 1, lunchStart, shift.jobId, false, shift.shift, ClockType.LUNCH_START, umid))

                val lunchEnd = lunchStart.addMinutes(Random().nextInt(10) + 60)
                if (isTooLate(lunchEnd)) continue
                add(MgrTimestamp(size + 1, lunchEnd, shift.jobId, false, shift.shift, ClockType.LUNCH_END, umid))

                val endTime = lunchEnd.addMinutes(Random().nextInt(30) + 240)
                if (isTooLate(endTime)) continue
                add(MgrTimestamp(size + 1, endTime, shift.jobId, false, shift.shift, ClockType.SHIFT_END, umid))
            }
        }
    }

    /**
     * Members are chosen by list index: Cashiers take 4, 9, 14 and so on, Forklift 5, 12, 19, CDL
     * 4, 11, 18, and Trained 0, 3, 6. A worker can sit in several crews, and crews store external
     * ids rather than worker ids.
     */
    val crews = listOf(
            MgrCrew(100, Dates.fromNow(-15), title = "Cashiers",
                    workerIds = workers.asSequence().filterIndexed { i, _ -> (i + 1) % 5 == 0 }.map { it.externalId }.toList()),
            MgrCrew(200, Dates.fromNow(-11), title = "Forklift",
                    workerIds = workers.asSequence().filterIndexed { i, _ -> (i + 2) % 7 == 0 }.map { it.externalId }.toList()),
            MgrCrew(300, Dates.fromNow(-12), title = "CDL",
                    workerIds = workers.asSequence().filterIndexed { i, _ -> (i + 3) % 7 == 0 }.map { it.externalId }.toList()),
            MgrCrew(400, Dates.fromNow(-16), title = "Trained",
                    workerIds = workers.asSequence().filterIndexed { i, _ -> i % 3 == 0 }.map { it.externalId }.toList())
    )

    override fun updateDatabaseAsync() {
        // All five tables are cleared before anything is inserted, so running this again leaves
        // only this object's rows instead of duplicates.
        DatabaseManager.asyncTransaction {
            mgrWorkshiftDao().deleteAll()
            mgrJobDao().deleteAll()
            mgrCrewDao().deleteAll()
            mgrTimestampDao().deleteAll()
            mgrWorkerDao().deleteAll()

            // Workers and jobs go in before the shifts and timestamps that were built from them.
            mgrWorkerDao().insertAll(workers)
            mgrCrewDao().insertAll(crews)
            mgrJobDao().insertAll(jobs)
            mgrWorkshiftDao().insertAll(workshifts)
            mgrTimestampDao().insertAll(timestamps)
        }
    }

}
