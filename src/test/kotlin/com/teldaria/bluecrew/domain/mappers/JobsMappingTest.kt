/*
 * Checks JobsResponseMapper on JSON shaped as the server sends it. Each test builds JsonObject
 * jobs with job(), turns them into the response types through the app's gson with read(), maps
 * them with toJobs, toJobsV2 or toScheduledJobs, and compares only the fields under test. Dates
 * come from at(), which counts from the current day, so expected values are formatted from at() as
 * well instead of being fixed strings. The browse shape uses start_date_time, end_date_time and a
 * shifts list of day strings; the v2 shape uses startTime, endTime and addressDetails.
 */
package com.teldaria.bluecrew.domain.mappers

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.teldaria.bluecrew.data.enums.HoursStatus
import com.teldaria.bluecrew.domain.extensions.gson
import com.teldaria.bluecrew.domain.models.responses.JobResponse
import com.teldaria.bluecrew.domain.models.responses.ScheduledJobsResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** How the server's jobs become the app's (JobsResponseMapper), read through the app's gson as Retrofit reads them. */
class JobsMappingTest {
    /**
     * Both formats use the default time zone, as the Calendar in at() does, so formatted
     * expectations line up with the mapper's dates.
     */
    private val day = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    private val time = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)

    /**
     * Today plus addDays at hour:00:00.000; for example at(1, 22) is tomorrow at 22:00 and at(3,
     * 6) is three days on at 06:00.
     */
    private fun at(addDays: Int, hour: Int): Date = Calendar.getInstance().apply {
        add(Calendar.DATE, addDays)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /** A job with every field the mapper needs, 22:00 to 06:00 on the next two days, then changed by [edit]. */
    private fun job(id: String, v2: Boolean = false, edit: JsonObject.() -> Unit = {}) = JsonObject().apply {
        addProperty("jobId", id)
        addProperty("companyName", "Harbor Foods")
        // The Date goes through the app's gson, so the value is written in the same form that gson
        // reads back in read().
        add(if (v2) "startTime" else "start_date_time", gson.toJsonTree(at(1, 22)))
        add(if (v2) "endTime" else "end_date_time", gson.toJsonTree(at(3, 6)))
        // Only v2 jobs carry coordinates in addressDetails; the top-level latitude and longitude
        // are written for both shapes.
        if (v2) add("addressDetails", JsonObject().apply { addProperty("lat", 37.7); addProperty("long", -122.4) })
        addProperty("latitude", 37.7)
        addProperty("longitude", -122.4)
        if (!v2) add("shifts", JsonArray().apply { add(day.format(at(1, 0))); add(day.format(at(2, 0))) })
        // edit runs last, so it can remove or overwrite any default above, including the v2
        // addressDetails object.
        edit()
    }

    /**
     * The reified TypeToken keeps generic arguments such as Array<JobResponse<String>>; where no
     * type is written, T is inferred from the mapper's parameter.
     */
    private inline fun <reified T> read(json: Any): T = gson.fromJson(gson.toJsonTree(json), object : TypeToken<T>() {}.type)

    @Test
    fun jobsMissingARequiredFieldAreLeftOut() {
        // Each job but "whole" breaks one requirement: an empty id, no start, no company, a
        // latitude of 0 or an empty shifts list.
        val browse = listOf(
            job("whole"),
            job(""),
            job("noStart") { remove("start_date_time") },
            job("noCompany") { remove("companyName") },
            job("noLatitude") { addProperty("latitude", 0) },
            job("noShifts") { add("shifts", JsonArray()) })
        assertEquals(listOf("whole"), JobsResponseMapper().toJobs(read<Array<JobResponse<String>>>(browse), true).map { it.externalId })

        // "noPlace" replaces the default addressDetails with a lat of 0, which drops the job just
        // as a missing endTime does.
        val potential = listOf(
            job("whole", v2 = true),
            job("noEnd", v2 = true) { remove("endTime") },
            job("noPlace", v2 = true) { add("addressDetails", JsonObject().apply { addProperty("lat", 0); addProperty("long", -122.4) }) })
        assertEquals(listOf("whole"), JobsResponseMapper().toJobsV2(read(potential), true).map { it.externalId })
    }

    @Test
    fun aWageThatIsNoNumberReadsAsNoWageAndTheOtherJobsStay() {
        // An empty wage maps to "" and its job is still returned beside the paid one.
        val browse = listOf(job("paid") { addProperty("wage", "21") }, job("unpaid") { addProperty("wage", "") })
        assertEquals(listOf("21", ""), JobsResponseMapper().toJobs(read<Array<JobResponse<String>>>(browse), true).map { it.wage })
        // A wage that isn't a number ("n/a") maps to "" in the v2 path too.
        val potential = listOf(job("paid", v2 = true) { addProperty("wage", "21") }, job("unpaid", v2 = true) { addProperty("wage", "n/a") })
        assertEquals(listOf("21", ""), JobsResponseMapper().toJobsV2(read(potential), true).map { it.wage })
    }

    @Test
    fun shiftsTakeTheirDayAndTimesEndOvernightAndReadTheServersStatus() {
        val browsed = JobsResponseMapper().toJobs(read<Array<JobResponse<String>>>(listOf(job("night"))), true).single()
        // Each shift day runs from 22:00 to 06:00 of the following day: tomorrow's shift ends at
        // 06:00 the day after tomorrow.
        assertEquals(listOf(time.format(at(1, 22)) to time.format(at(2, 6)), time.format(at(2, 22)) to time.format(at(3, 6))),
            browsed.shifts.map { time.format(it.startTime) to time.format(it.endTime) })

        fun shift(status: String?, dayString: String = day.format(at(1, 0))) = JsonObject().apply {
            addProperty("day", dayString)
            add("startTime", gson.toJsonTree(at(1, 22)))
            add("endTime", gson.toJsonTree(at(1, 6)))
            addProperty("status", status)
        }
        // Five statuses including null, plus a sixth APPROVED shift whose day "tomorrow" is not a
        // yyyy-MM-dd date.
        val statuses = listOf("PENDING", "INCOMPLETE", "ONSITE_MISSING", "UNKNOWN", null)
        val response = JsonObject().apply {
            add("jobs", JsonArray().apply {
                add(job("mine") { add("shifts", JsonArray().apply { statuses.forEach { add(shift(it)) }; add(shift("APPROVED", "tomorrow")) }) })
            })
        }
        val scheduled = JobsResponseMapper().toScheduledJobs(read<ScheduledJobsResponse>(response)).jobs.single()
        // PENDING reads as ONSITE_ONSITE and INCOMPLETE as MISSING_MISSING; UNKNOWN and null give
        // no status, and only five shifts come out, so the one with the unreadable day is left
        // out.
        assertEquals(listOf(HoursStatus.ONSITE_ONSITE, HoursStatus.MISSING_MISSING, HoursStatus.ONSITE_MISSING, null, null),
            scheduled.shifts.map { it.status })
        // shift numbers the kept shifts 0 to 4 in the order they were sent.
        assertEquals(listOf(0, 1, 2, 3, 4), scheduled.shifts.map { it.shift })
        // The first shift was sent ending at(1, 6) and comes back ending at(2, 6).
        assertEquals(time.format(at(2, 6)), time.format(scheduled.shifts[0].endTime))
    }
}
