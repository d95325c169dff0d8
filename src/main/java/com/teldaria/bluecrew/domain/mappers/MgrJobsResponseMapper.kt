/*
 * Maps one jobs response into four lists, which are computed eagerly as properties during
 * construction: jobs, workers, workshifts and clock timestamps. Records with a -1 id or a missing
 * required field are skipped, and missing optional text becomes an empty string. Workshifts use
 * both the shifts array and the workers array, and each shift is given every worker's latest
 * rating. Timestamps are collected from the onsite entries nested inside each shift, so the mapper
 * needs no further calls after it is built.
 */
package com.teldaria.bluecrew.domain.mappers

import com.teldaria.bluecrew.data.enums.CancelReason
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.enums.ConfirmStatus
import com.teldaria.bluecrew.data.enums.Favorite
import com.teldaria.bluecrew.data.enums.ThumbRating
import com.teldaria.bluecrew.data.models.Day
import com.teldaria.bluecrew.data.models.MgrJob
import com.teldaria.bluecrew.data.models.MgrTimestamp
import com.teldaria.bluecrew.data.models.MgrWorker
import com.teldaria.bluecrew.data.models.MgrWorkshift
import com.teldaria.bluecrew.data.util.SparseArray
import com.teldaria.bluecrew.domain.models.responses.MgrJobsResponse

class MgrJobsResponseMapper(jobsResponse: MgrJobsResponse) {

    val mgrJobs = jobsResponse.jobs.orEmpty().mapNotNull {
        // A job is dropped when its id is -1 or when its external id, start date or end date is
        // null.
        if(it.id == -1 || it.external_id == null || it.end_date == null || it.start_date == null)
            return@mapNotNull null

        MgrJob(
            id = it.id,
            companyName = it.company_name.orEmpty(),
            endDate = it.end_date,
            externalId = it.external_id,
            jobTitle = it.title.orEmpty(),
            minLunch = it.min_lunch,
            startDate = it.start_date,
            supervisor = it.supervisor.orEmpty(),
            workersNeeded = it.needed
        )
    }

    val mgrWorkers = jobsResponse.workers.orEmpty().mapNotNull {
        // A worker is kept if it has at least one name part. With only a first name present,
        // lastName becomes an empty string.
        if(it.id == -1 || it.external_id == null || (
            it.first_name == null &&
                    it.last_name == null
        ))
            return@mapNotNull null

        MgrWorker(
            id = it.id,
            externalId = it.external_id,
            favorite = if(it.is_favorite) Favorite.FAVORITE else Favorite.DEFAULT,
            firstName = it.first_name.orEmpty(),
            lastName = it.last_name.orEmpty(),
            phone = it.phone.orEmpty(),
            profileUrl = it.profile_url
        )
    }

    val mgrWorkshifts = jobsResponse.shifts.orEmpty().mapNotNull {
        // The day string is parsed first. A day that cannot be parsed rejects the shift, just as a
        // job or shift id of -1 or a missing time does.
        val day = Day.fromDateString(it.day)
        if(it.job_id == -1 || it.shift == -1 || day == null || it.end_time == null || it.start_time == null) {
            return@mapNotNull null
        }
        MgrWorkshift(
            day = day,
            endTime = it.end_time,
            jobId = it.job_id,
            offsite = it.offsite.orEmpty().mapNotNull { offsite ->
                val reason = offsite.reason?.let { r ->
                    try { CancelReason.valueOf(r) } catch (_: IllegalArgumentException) { null }
                }
                // Offsite entries are silently dropped when their reason is missing or is not the
                // exact name of a CancelReason constant, because valueOf throws
                // IllegalArgumentException for unknown names.
                if(reason == null) null
                else MgrWorkshift.Offsite(
                    id = offsite.id,
                    reason = reason
                )
            },
            onsite = it.onsite.orEmpty().map { onsite ->
                onsite.id
            },
            scheduled = it.scheduled.orEmpty().map { schedule ->
                MgrWorkshift.Scheduled(
                    id = schedule.id,
                    confirmed = when(schedule.confirmed) {
                        // Confirmation codes map 1 to DENY, 2 to AFFIRM and 3 to EXPIRED. Any
                        // other value, such as 0, becomes UNKNOWN.
                        1 -> ConfirmStatus.DENY
                        2 -> ConfirmStatus.AFFIRM
                        3 -> ConfirmStatus.EXPIRED
                        else -> ConfirmStatus.UNKNOWN
                    }
                )
            },
            shift = it.shift,
            startTime = it.start_time,
            workerRatings = SparseArray<ThumbRating>().apply{
                // This reads the raw workers array, not mgrWorkers. Every worker in the response
                // is rated on every shift, including workers that the worker filter rejected.
                jobsResponse.workers.orEmpty().forEach { w ->
                    put(w.id, ThumbRating.fromInt(w.latest_rating))
                }
            }
        )
    }

    /**
     * Walks from shifts to their onsite workers to each worker's clock events. jobId and shift
     * come from the enclosing shift, and workerId comes from the onsite entry.
     */
    val mgrTimestamps = buildList {
        jobsResponse.shifts?.forEach { shift ->
            shift.onsite?.forEach { workshift ->
                workshift.timestamps?.forEach { timestamp ->
                    val type = timestamp.type?.let { r ->
                        try { ClockType.valueOf(r) } catch (_: IllegalArgumentException) { null }
                    }
                    // return@forEach leaves only the innermost lambda, so just this timestamp is
                    // skipped. An is_no_phone of 1 means true, and any other number means false.
                    if (timestamp.time == null || type == null || timestamp.id == -1 || workshift.id == -1)
                        return@forEach
                    add(
                        MgrTimestamp(
                            id = timestamp.id,
                            date = timestamp.time,
                            jobId = shift.job_id,
                            isNoPhone = timestamp.is_no_phone == 1,
                            type = type,
                            shift = shift.shift,
                            workerId = workshift.id
                        )
                    )
                }
            }
        }
    }
}
