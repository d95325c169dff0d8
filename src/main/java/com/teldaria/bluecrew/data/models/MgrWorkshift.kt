/*
 * Stores one shift of a job as a Room row, with its day, start and end times, worker lists and
 * ratings. The primary key is computed in init from the job id and the shift index, so each (job,
 * shift) pair gets its own row. The companion builds demo data: createDemo fills optional fields
 * with empty defaults, and createDemoShifts walks a job's date range day by day, producing one
 * shift per day.
 */
package com.teldaria.bluecrew.data.models

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.teldaria.bluecrew.data.enums.CancelReason
import com.teldaria.bluecrew.data.enums.ConfirmStatus
import com.teldaria.bluecrew.data.enums.ThumbRating
import com.teldaria.bluecrew.data.extensions.addDays
import com.teldaria.bluecrew.data.extensions.setToSameDay
import com.teldaria.bluecrew.data.extensions.toCalendar
import com.teldaria.bluecrew.data.util.SparseArray
import java.util.Date

/**
 * In the table the job id is the column id, the start time ts and the key below ts_id, the names
 * MgrWorkshiftDao's queries use.
 */
@Entity(tableName = "mgr_workshift")
data class MgrWorkshift(
        val day: Day,
        val endTime: Date,
        @ColumnInfo(name = "id") val jobId: Int,
        val offsite: List<Offsite>,
        val onsite: List<Int>,
        val scheduled: List<Scheduled>,
        val shift: Int,
        @ColumnInfo(name = "ts") val startTime: Date,
        val workerRatings: SparseArray<ThumbRating>
) {
    data class Offsite(
            val id: Int,
            val reason: CancelReason
    )

    data class Scheduled(
            val id: Int,
            val confirmed: ConfirmStatus
    )

    /**
     * Declared outside the constructor, so the data class's equals, hashCode and copy ignore it.
     * For example, jobId 5 and shift 2 give 5·2^32 + 2 = 21474836482.
     */
    @PrimaryKey
    @ColumnInfo(name = "ts_id")
    var id: Long

    init {
        // Job id in the upper 32 bits, shift index in the lower bits
        id = (jobId.toLong() shl 32) + shift
    }

    companion object {
        /**
         * Only day, endTime, jobId and startTime are required; the lists and ratings default to
         * empty and shift defaults to 0.
         */
        fun createDemo(
                day: Day,
                endTime: Date,
                jobId: Int,
                offsite: List<Offsite> = emptyList(),
                onsite: List<Int> = emptyList(),
                scheduled: List<Scheduled> = emptyList(),
                shift: Int = 0,
                startTime: Date,
                workerRatings: SparseArray<ThumbRating> = SparseArray()
        ): MgrWorkshift =
                MgrWorkshift(day, endTime, jobId, offsite, onsite, scheduled, shift, startTime, workerRatings)

        /**
         * Each shift takes its start time of day from job.startDate and its end time of day from
         * job.endDate. Every shift lists all the given workers as onsite.
         */
        fun createDemoShifts(job: MgrJob, workers: List<MgrWorker>): List<MgrWorkshift> {
            val tasks = mutableListOf<MgrWorkshift>()
            val day = job.startDate.toCalendar()
            val start = job.startDate.toCalendar()
            val end = job.endDate.toCalendar()

            var shift = 0
            // Day starts at job.startDate and steps forward one day per pass; the loop stops once
            // it is no longer before job.endDate.
            while (day.time.before(job.endDate)) {
                val xDay = Day(day)
                // The same start and end calendars are reused on every pass and set to the current
                // day first.
                start.setToSameDay(xDay)
                val startTime = start.time

                end.setToSameDay(xDay)
                // Shift ends after midnight: move the end to the next day
                if (startTime > end.time) {
                    end.addDays(1)
                }
                val endTime = end.time

                // The post-increment numbers shifts 0, 1, 2… in day order, so with the shared
                // job.id each demo row gets a distinct key.
                tasks.add(createDemo(xDay, endTime, job.id,
                        onsite = workers.map { it.id },
                        shift = shift++,
                        startTime = startTime
                ))
                day.addDays(1)
            }
            return tasks
        }
    }
}
