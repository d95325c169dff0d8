/*
 * Stores one clock event with its location as a Room row, and can defer sending it through
 * WorkManager. clockLater packs the fields into a Data map under the companion's keys. It queues a
 * ClockWorker that waits for a network connection and makes sure the shared periodic
 * ClockWorkerTimer exists. fromWorkData reads the same keys back into a Timesheet, so both methods
 * must agree on keys and value forms.
 */
package com.teldaria.bluecrew.data.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf

import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.domain.workers.ClockWorker
import com.teldaria.bluecrew.domain.workers.ClockWorkerTimer

import java.util.Date
import java.util.concurrent.TimeUnit

@Entity(tableName = "timesheet")
data class Timesheet(
    val accuracy: Float,
    val date: Date,
    val jobId: String,
    val lastUpdateAt: Long,
    val latitude: Double,
    val longitude: Double,
    val shift: Int,
    val type: ClockType,
    val userId: String,
    val isUserInput: Boolean = false,
    val isOffline: Boolean = false,
    val code: Int = 0,
    @PrimaryKey(autoGenerate = true) val id: Int = 0
) {

    companion object {
        /**
         * clockLater writes these keys and fromWorkData reads them, so changing a key on one side
         * loses that field on the way back.
         */
        private const val ACCURACY = "ACCURACY"
        private const val DATE = "DATE"
        private const val JOB_ID = "JOB_ID"
        private const val LAST_UPDATE_AT = "LAST_UPDATE_AT"
        private const val LATITUDE = "LATITUDE"
        private const val LONGITUDE = "LONGITUDE"
        private const val SHIFT = "SHIFT"
        private const val TYPE = "TYPE"
        private const val USER_ID = "USER_ID"
        private const val IS_USER_INPUT = "IS_USER_INPUT"
        private const val CODE = "CODE"

        /**
         * Returns null when date, jobId, shift, type or userId is missing; -1 marks an absent date
         * or shift, so a stored shift of -1 also yields null.
         */
        fun fromWorkData(data: Data): Timesheet? {
            val date = data.getLong(DATE, -1).takeIf { it != -1L }
                ?.let { Date(it) } ?: return null
            val jobId = data.getString(JOB_ID) ?: return null
            val shift = data.getInt(SHIFT, -1).takeIf { it != -1 }
                ?: return null
            val type = data.getString(TYPE)?.let {
                // ClockType.valueOf throws IllegalArgumentException for a name that matches no
                // constant, rather than returning null.
                ClockType.valueOf(it)
            } ?: return null
            val userId = data.getString(USER_ID) ?: return null

            // The optional fields fall back to zero or false, isOffline is always true here, and
            // id stays 0 so Room generates one on insert.
            return Timesheet(
                data.getFloat(ACCURACY, 0f),
                date, jobId,
                data.getLong(LAST_UPDATE_AT, 0),
                data.getDouble(LATITUDE, 0.0),
                data.getDouble(LONGITUDE, 0.0),
                shift, type, userId,
                data.getBoolean(IS_USER_INPUT, false),
                true,
                data.getInt(CODE, 0)
            )
        }
    }

    /**
     * Enqueues this [Timesheet] clock to be sent once a network is connected
     * and schedules the periodic offline clock timer.
     */
    fun clockLater() {
        val instanceWorkManager = WorkManager.getInstance()

        // The date goes in as epoch milliseconds and the type as its enum name, the forms
        // fromWorkData parses; the request runs only once a network is connected.
        instanceWorkManager.enqueue(
            OneTimeWorkRequestBuilder<ClockWorker>()
                .setInputData(
                    workDataOf(
                        ACCURACY to accuracy,
                        DATE to date.time,
                        JOB_ID to jobId,
                        LAST_UPDATE_AT to lastUpdateAt,
                        LATITUDE to latitude,
                        LONGITUDE to longitude,
                        SHIFT to shift,
                        TYPE to type.name,
                        USER_ID to userId,
                        IS_USER_INPUT to isUserInput,
                        CODE to code
                    )
                )
                .addTag("OFFLINE_CLOCKS")
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .build()
        )

        // KEEP leaves an already scheduled timer untouched, so calling clockLater again does not
        // restart its period; it runs once per 8 hours, within the last hour of each period.
        instanceWorkManager.enqueueUniquePeriodicWork(
            "OFFLINE_CLOCK_TIMER",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<ClockWorkerTimer>(
                8, TimeUnit.HOURS, 1, TimeUnit.HOURS
            )
                .addTag("OFFLINE_CLOCK_TIMER")
                .build()
        )
    }
}
