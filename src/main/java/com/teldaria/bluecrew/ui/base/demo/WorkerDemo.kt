/*
 * Builds a fixed set of demo jobs, pipelines and reviews in memory when a WorkerDemo is
 * constructed, and writes them to the local database on request. The init block fills the three
 * lists in order because reviews are derived from the finished jobs list and take their job ids
 * from it. The second job's generated shifts are rewritten one by one so that each carries its own
 * hours status, clock times and lunch length. updateDatabaseAsync empties the tables and inserts
 * the lists in a single DatabaseManager.asyncTransaction block, so each call replaces the stored
 * rows with the same jobs and pipelines.
 */
package com.teldaria.bluecrew.ui.base.demo

import com.teldaria.bluecrew.data.enums.HoursStatus
import com.teldaria.bluecrew.data.extensions.Dates
import com.teldaria.bluecrew.data.extensions.adding
import com.teldaria.bluecrew.data.extensions.addDays
import com.teldaria.bluecrew.data.extensions.addMinutes
import com.teldaria.bluecrew.data.models.Address
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.data.models.Pipeline
import com.teldaria.bluecrew.data.models.Review
import com.teldaria.bluecrew.data.models.Workshift
import com.teldaria.bluecrew.domain.DatabaseManager
import java.util.Random

/**
 * Demo data for the worker side; the three read-only lists below are assigned exactly once, in
 * init, and are not reassigned after construction.
 */
class WorkerDemo: Demo(false) {
    val jobs: List<Job>
    val pipelines: List<Pipeline>
    val reviews: List<Review>

    /**
     * Jobs must be built before reviews, because the reviews block reads jobs by index and copies
     * each job's externalId.
     */
    init {
        // with(Job.Companion) lets the bare createDemo calls resolve to Job's companion factory;
        // the position of each job in the list matters, because the review count below is chosen
        // by index.
        jobs = with(Job.Companion) {
            listOf(
                    createDemo(
                            address = Address("San Francisco",
                                    37.77860,
                                    -122.38940,
                                    "CA",
                                    "24 Willie Mays Plaza",
                                    null,
                                    "94107"),
                            endTime = date.adding(1, 10),
                            requirements = listOf(
                                    "Be able to lift 50lbs",
                                    "Arrive on time",
                                    "Have transportation to the job site in San Francisco"
                            ),
                            companyId = "company0",
                            companyName = "AT&T Park",
                            title = "Moving Help",
                            description = "Need help moving large amounts of heavy World Series championship trophies, memorabilia, and garlic fries",
                            dressCode = "Wear baseball cap & jersey",
                            startTime = date,
                            supervisor = "Bruce Bochy",
                            wage = "14.75",
                            supervisorNumber = "555-555-5555",
                            logo = "https://upload.wikimedia.org/wikipedia/commons/thumb/2/28/AT%26T-Park-Logo.svg/320px-AT%26T-Park-Logo.svg.png",
                            externalId = "demo0"
                    ),
                    createDemo(
                            address = Address("Vallejo",
                                    38.13630,
                                    -122.23300,
                                    "CA",
                                    "1001 Fairgrounds Drive",
                                    null,
                                    "94589"),
                            endTime = date.adding(-1, 8),
                            requirements = listOf(
                                    "Have super powers",
                                    "Wear spandex uniform",
                                    "Show up when most needed",
                                    "Never reveal your true identity"
                            ),
                            companyId = "company1",
                            companyName = "Six Flags",
                            title = "Superhero Sidekick",
                            startTime = date.addDays(-9),
                            supervisor = "Clark Kent",
                            wage = "12.25",
                            supervisorNumber = "555-555-5555",
                            description = "Fight crime, leap buildings in a single bound, and rescue pets from burning buildings",
                            arrivalInstructions = "Meet under the yellow sign, face the North, and say \"Kryptonite\" three times",
                            logo = "https://logos.example/e6a711aa-c357-48f9-881a-dcd7421c49f3",
                            externalId = "demo1"
                    ).let { job ->
                        job.copy(shifts = job.shifts.toMutableList().apply {
                            // Replaces the shift at index with the result of block, called with
                            // that shift as its receiver; because block returns a copy, every
                            // field not named in copy keeps its generated value. Indices 0 through
                            // 8 are used, so the second job must be generated with at least nine
                            // shifts, or the list access throws IndexOutOfBoundsException.
                            fun change(index: Int, block: Workshift.() -> Workshift) {
                                this[index] = this[index].block()
                            }

                            // Give each demo shift a different hours status
                            change(0) {
                                // Starts 4 minutes late, ends 7 minutes late and takes a 63-minute
                                // break. This is the only shift given an explicit pay
                                // value.
                                copy(startTime = startTime.addMinutes(4),
                                        endTime = endTime.addMinutes(7),
                                        lunch = 63,
                                        pay = "7.5hrs",
                                        status = HoursStatus.APPROVED)
                            }
                            // Here and on the next line only the status changes; times and lunch
                            // stay as generated.
                            change(1) { copy(status = HoursStatus.MISSING_MISSING) }
                            change(2) { copy(status = HoursStatus.NO_SHOW) }
                            // Clocked in 3 minutes early and out 32 minutes late, so the worked
                            // span is 35 minutes longer than scheduled, matched by a 35-minute
                            // lunch.
                            change(3) {
                                copy(startTime = startTime.addMinutes(-3),
                                        endTime = endTime.addMinutes(32),
                                        lunch = 35,
                                        status = HoursStatus.ONSITE_OFFSITE)
                            }
                            // Only the start moves, 5 minutes earlier; the end keeps its generated
                            // time, in line with a status whose second half is MISSING.
                            change(4) {
                                copy(startTime = startTime.addMinutes(-5),
                                        status = HoursStatus.ONSITE_MISSING)
                            }
                            // Adding zero minutes keeps the start as generated, so the only time
                            // change is ending one minute early.
                            change(5) {
                                copy(startTime = startTime.addMinutes(0),
                                        endTime = endTime.addMinutes(-1),
                                        status = HoursStatus.OFFSITE_ONSITE)
                            }
                            // Starts 10 minutes early; the end is shifted by zero minutes and so
                            // keeps its scheduled time.
                            change(6) {
                                copy(startTime = startTime.addMinutes(-10),
                                        endTime = endTime.addMinutes(0),
                                        status = HoursStatus.OFFSITE_OFFSITE)
                            }
                            // As with the other MISSING status, only the start time is touched and
                            // the end is left alone.
                            change(7) {
                                copy(startTime = startTime.addMinutes(0),
                                        status = HoursStatus.OFFSITE_MISSING)
                            }
                            // Both times are offset by zero, so this shift keeps its schedule and
                            // differs only by a 25-minute lunch and its status.
                            change(8) {
                                copy(startTime = startTime.addMinutes(0),
                                        endTime = endTime.addMinutes(0),
                                        lunch = 25,
                                        status = HoursStatus.ONSITE_ONSITE)
                            }
                        })
                    },
                    createDemo(
                            address = Address("San Jose",
                                    37.36350,
                                    -121.86900,
                                    "CA",
                                    "650 Lenfest Rd",
                                    null,
                                    "95133"),
                            endTime = date.adding(18, 9),
                            requirements = listOf(
                                    "Be able to lift 50lbs",
                                    "Arrive on time",
                                    "Have transportation to the job site"
                            ),
                            companyId = "company2",
                            companyName = "Corovan",
                            title = "Moving Help",
                            startTime = date.addDays(2),
                            supervisor = "Morgan",
                            wage = "13.50",
                            description = "Need help moving furniture and other heavy items",
                            supervisorNumber = "555-555-5555",
                            logo = "https://logos.example/ef1d1a5c-d133-4799-a42f-caef469a1d90",
                            externalId = "demo2"
                    ),
                    createDemo(
                            address = Address("San Jose",
                                    37.38750,
                                    -121.92300,
                                    "CA",
                                    "2520 Zanker Road",
                                    null,
                                    "95131"),
                            endTime = date.adding(3, 8),
                            requirements = listOf(
                                    "Be able to lift 50lbs",
                                    "Arrive on time",
                                    "Have transportation to the job site in San Jose"
                            ),
                            companyId = "company3",
                            companyName = "Mancrates",
                            title = "Warehouse Help",
                            startTime = date,
                            supervisor = "Dana",
                            wage = "13.75",
                            description = "Pack boxes",
                            arrivalInstructions = "Check in with Dana",
                            supervisorNumber = "555-555-5555",
                            logo = "https://logos.example/f37db955-07c0-4def-ae81-62e844451d9f",
                            externalId = "demo3"
                    ),
                    createDemo(
                            address = Address("San Francisco",
                                    37.75650,
                                    -122.41870,
                                    "CA",
                                    "645 7th St",
                                    null,
                                    "94103"),
                            endTime = date.adding(15, 8),
                            requirements = listOf(
                                    "Be able to lift 50lbs",
                                    "Arrive on time",
                                    "Have transportation to the job site"
                            ),
                            companyId = "company4",
                            companyName = "Saeder-Krupp",
                            title = "Mercenary",
                            startTime = date,
                            supervisor = "Lofwyr",
                            wage = "18.75",
                            description = "Unearth lost relics, troubleshoot problems",
                            arrivalInstructions = "Check in with Lofwyr",
                            supervisorNumber = "555-555-5555",
                            logo = "https://i.imgur.com/z2URFFF.png",
                            externalId = "demo4"
                    )
            )
        }

        // Pipelines depend on neither jobs nor reviews and are stored exactly as listed.
        pipelines = listOf(
                Pipeline.createDemo(
                        companyName = "Tesla",
                        title = "Forklift driver",
                        address = Address("Palo Alto",
                                37.39465,
                                -122.15057,
                                "CA",
                                "",
                                null,
                                "94304"),
                        wage = "15.25",
                        description = "Experienced forklift driver needed for warehouse work",
                        dressCode = "Work uniform provided on-site",
                        logo = "https://maxcdn.icons8.com/Color/PNG/512/Logos/tesla_logo-512.png",
                        externalId = "pipeline0"
                ),
                Pipeline.createDemo(
                        companyName = "Amazon Fulfillment",
                        title = "Warehouse work",
                        address = Address("Newark",
                                37.52042,
                                -122.01480,
                                "CA",
                                "",
                                null,
                                "94560"),
                        wage = "13.50",
                        description = "Shipping and receiving",
                        logo = "http://www.turnerduckworth.com/media/filer_public/86/18/86187bcc-752a-46f4-94d8-0ce54b98cd46/td-amazon-smile-logo-01-large.jpg",
                        externalId = "pipeline1"
                )
        )

        // Each job's reviews are concatenated into one flat list. Ratings draw 1 to 10 and are
        // clamped into 1 to 5, so any draw from 5 to 10 becomes 5: a draw of 7 gives 8, clamped to
        // 5, which makes 5 stars the result six times in ten. Creation dates fall between 0 and
        // 999 days before now, and each name joins the first and last parts of a random entry of
        // names with a space.
        reviews = jobs.flatMapIndexed { index, job ->
            val numReviews = when(index) {
                // With the five jobs above, the counts 0, 1, 2, 3 and 18 give 24 reviews in total;
                // the first job gets none.
                0 -> 0
                // The second job's single review gets id 100.
                1 -> 1
                2 -> 2
                // The fourth job's three reviews get ids 300, 301 and 302.
                3 -> 3
                // The fifth job's 18 reviews get ids 400 through 417; a job at any later index
                // would take the else branch and get 10.
                4 -> 18
                else -> 10
            }
            (0 until numReviews).map {
                // The id is the review index plus 100 times the job index, e.g. the 18th review of
                // the fifth job gets 17 + 4 * 100 = 417. Ids stay distinct only while no job has
                // more than 100 reviews. Every other field except feedback is random, so the reviews
                // differ each time a WorkerDemo is built.
                Review.createDemo(
                        id = it + index * 100,
                        createdAt = Dates.fromNow(days = -Random().nextInt(1000)),
                        jobId = job.externalId,
                        name = names[Random().nextInt(names.size)].let { "${it.first} ${it.last}"},
                        rating = (Random().nextInt(10) + 1).toFloat().coerceIn(1f, 5f),
                        feedback = "Example review ${it + index * 100} for ${job.companyName}"
                )
            }
        }
    }

    /**
     * All four tables are cleared before inserting, so repeated calls replace the demo rows rather
     * than duplicate them.
     */
    override fun updateDatabaseAsync() {
        // The DAO accessors are called on the receiver of the transaction block, so the deletes
        // and inserts below are issued within the same block.
        DatabaseManager.asyncTransaction {

            // The timestamps table is emptied here, and nothing in this block writes to it again.
            timestampDao().deleteAll()
            jobDao().deleteAll()
            reviewDao().deleteAll()
            pipelineDao().deleteAll()

            // Jobs are inserted before reviews, whose jobId values are the externalId of these
            // same jobs.
            jobDao().insertAll(jobs)
            reviewDao().insertAll(reviews)
            pipelineDao().insertAll(pipelines)
        }
    }
}
