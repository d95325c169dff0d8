/*
 * Holds jobs, shifts and workers as three nullable arrays, each element being a plain holder class
 * nested here with no logic of its own. Every property in every class has a default, so any of
 * them can be built with no arguments. Missing ids fall back to -1 and counts fall back to 0. Each
 * shift groups per-worker lists: scheduled, onsite with timestamps, and offsite with a reason.
 */
package com.teldaria.bluecrew.domain.models.responses

import java.util.Date

class MgrJobsResponse(
    val jobs: Array<MgrJobResponse>? = null,
    val shifts: Array<MgrWorkshiftResponse>? = null,
    val workers: Array<MgrWorkerResponse>? = null
) {
    class MgrJobResponse(
        val id: Int = -1,
        val external_id: String? = null,
        val company_name: String? = null,
        val end_date: Date? = null,
        val min_lunch: Int = 0,
        val needed: Int = 0,
        val start_date: Date? = null,
        val supervisor: String? = null,
        val title: String? = null
    )

    class MgrWorkerResponse(
        val id: Int = -1,
        val external_id: String? = null,
        val first_name: String? = null,
        val is_favorite: Boolean = false,
        val last_name: String? = null,
        val latest_rating: Int = 0,
        val profile_url: String? = null,
        val phone: String? = null
    )

    /**
     * job_id and shift default to -1 when absent. day is kept as a string, while start_time and
     * end_time are Dates.
     */
    class MgrWorkshiftResponse(
        val day: String? = null,
        val end_time: Date? = null,
        val job_id: Int = -1,
        val offsite: Array<OffsiteResponse>? = null,
        val onsite: Array<OnsiteResponse>? = null,
        val scheduled: Array<ScheduledResponse>? = null,
        val shift: Int = -1,
        val start_time: Date? = null
    ) {
        class OffsiteResponse(
            val id: Int = 0,
            val reason: String? = null
        )

        class OnsiteResponse(
            val id: Int = 0,
            val timestamps: Array<TimestampResponse>? = null
        ) {
            /**
             * is_no_phone is an Int here, unlike the Boolean field of the same name in
             * MgrTimestampResponse.
             */
            class TimestampResponse(
                val id: Int = -1,
                val is_no_phone: Int = 0,
                val time: Date? = null,
                val type: String? = null
            )
        }

        /**
         * confirmed is a nullable Int, so an absent value (null) stays distinct from 0.
         */
        class ScheduledResponse(
            val id: Int = -1,
            val confirmed: Int? = null
        )
    }
}
