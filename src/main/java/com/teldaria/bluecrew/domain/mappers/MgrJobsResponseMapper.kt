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

/**
 * All four lists are built eagerly when the mapper is constructed. Repeated reads do not re-map.
 */
class MgrJobsResponseMapper(jobsResponse: MgrJobsResponse) {

    val mgrJobs = jobsResponse.jobs.orEmpty().mapNotNull {
        // An id of -1 means absent. Jobs also need an external id and both dates, and the other
        // fields fall back to empty text.
        if(it.id == -1 || it.external_id == null || it.end_date == null || it.start_date == null)
            return@mapNotNull null

        MgrJob(
            id = it.id,
            company_name = it.company_name.orEmpty(),
            end_date = it.end_date,
            external_id = it.external_id,
            title = it.title.orEmpty(),
            min_lunch = it.min_lunch,
            start_date = it.start_date,
            supervisor = it.supervisor.orEmpty(),
            needed = it.needed
        )
    }

    val mgrWorkers = jobsResponse.workers.orEmpty().mapNotNull {
        // A worker is kept only with a real id, an external id and at least one name part.
        if(it.id == -1 || it.external_id == null || (
            it.first_name == null &&
                    it.last_name == null
        ))
            return@mapNotNull null

        MgrWorker(
            id = it.id,
            external_id = it.external_id,
            favorite = if(it.is_favorite) Favorite.FAVORITE else Favorite.DEFAULT,
            firstName = it.first_name.orEmpty(),
            lastName = it.last_name.orEmpty(),
            phone = it.phone.orEmpty(),
            profileURL = it.profile_url
        )
    }

    val mgrWorkshifts = jobsResponse.shifts.orEmpty().mapNotNull {
        val day = Day.fromDateString(it.day)
        // Shifts whose day string Day.fromDateString cannot parse, or that lack a time, are
        // dropped.
        if(it.job_id == -1 || it.shift == -1 || day == null || it.end_time == null || it.start_time == null) {
            return@mapNotNull null
        }
        MgrWorkshift(
            day = day,
            end_time = it.end_time,
            job_id = it.job_id,
            offsite = it.offsite.orEmpty().mapNotNull { offsite ->
                val reason = offsite.reason?.let { r ->
                    try { CancelReason.valueOf(r) } catch (_: IllegalArgumentException) { null }
                }
                // Entries whose reason is missing or is not an exact CancelReason name are
                // dropped. valueOf is case-sensitive.
                if(reason == null) null
                else MgrWorkshift.Offsite(
                    externalId = offsite.id,
                    cancelReason = reason
                )
            },
            onsite = it.onsite.orEmpty().map { onsite ->
                onsite.id
            },
            scheduled = it.scheduled.orEmpty().map { schedule ->
                MgrWorkshift.Scheduled(
                    externalId = schedule.id,
                    status = when(schedule.confirmed) {
                        // Any other code, such as 0 or null, maps to UNKNOWN.
                        1 -> ConfirmStatus.DENY
                        2 -> ConfirmStatus.AFFIRM
                        3 -> ConfirmStatus.EXPIRED
                        else -> ConfirmStatus.UNKNOWN
                    }
                )
            },
            shift = it.shift,
            start_time = it.start_time,
            external_id_thumb_rating_map = SparseArray<ThumbRating>().apply{
                // Each shift gets its own map of every worker's latest rating keyed by w.id. This
                // includes workers filtered out of mgrWorkers, and a later duplicate id overwrites
                // an earlier one.
                jobsResponse.workers.orEmpty().forEach { w ->
                    put(w.id, ThumbRating.fromInt(w.latest_rating))
                }
            }
        )
    }

    /**
     * This reads the raw shifts, so timestamps survive even when their shift was dropped from
     * mgrWorkshifts. no_phone is true only for the value 1.
     */
    val mgrTimestamps = buildList {
        jobsResponse.shifts?.forEach { shift ->
            shift.onsite?.forEach { workshift ->
                workshift.timestamps?.forEach { timestamp ->
                    val type = timestamp.type?.let { r ->
                        try { ClockType.valueOf(r) } catch (_: IllegalArgumentException) { null }
                    }
                    if (timestamp.time == null || type == null || timestamp.id == -1 || workshift.id == -1)
                        // This skips only this timestamp, not the rest of the worker or shift.
                        return@forEach
                    add(
                        MgrTimestamp(
                            external_id = timestamp.id,
                            timestamp = timestamp.time,
                            job_id = shift.job_id,
                            no_phone = timestamp.is_no_phone == 1,
                            type = type,
                            shift = shift.shift,
                            user_external_id = workshift.id
                        )
                    )
                }
            }
        }
    }
}
