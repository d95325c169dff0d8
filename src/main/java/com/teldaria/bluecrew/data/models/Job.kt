/*
 * Defines the Room row for a job, with its address columns embedded and three properties stored
 * under other column names. It also provides a demo factory that fills in defaults and, when no
 * shifts are given, builds one shift per kept day between the start and end dates. Each generated
 * shift gets the start's and end's time of day. One member maps the first set status flag to a
 * type string, and another scans the shifts for unconfirmed timestamps.
 */
package com.teldaria.bluecrew.data.models

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.teldaria.bluecrew.data.extensions.addDays
import com.teldaria.bluecrew.data.extensions.dayOfWeek
import com.teldaria.bluecrew.data.extensions.hourOfDay
import com.teldaria.bluecrew.data.extensions.minute
import com.teldaria.bluecrew.data.extensions.set
import com.teldaria.bluecrew.data.extensions.toCalendar
import java.util.ArrayList
import java.util.Calendar
import java.util.Date

/**
 * Columns follow the constructor properties, but externalId, isRecommended and startTime are
 * stored as jobId, is_recommended and start_datetime, so queries must use those names. Room stores
 * the Date and List fields only through type converters registered with the database.
 */
@Entity(tableName = "job")
data class Job(
        @Embedded val address: Address,
        val arrivalInstructions: String,
        val clockInBuffer: Int,
        val clockOutBuffer: Int,
        val clockRadius: Float,
        val companyId: String,
        val companyName: String,
        val description: String,
        val dressCode: String,
        val endTime: Date,
        val expiresAt: Date?,
        @ColumnInfo(name = "jobId") val externalId: String,
        val isApplication: Boolean,
        val isDrugScreen: Boolean,
        val isOnsite: Boolean,
        val isPhoneScreen: Boolean,
        @ColumnInfo(name = "is_recommended") val isRecommended: Boolean,
        val isStandby: Boolean,
        val isTerminal: Boolean,
        val isInterview: Boolean,
        val isVIP: Boolean,
        val logo: String?,
        val minLunch: Int,
        val promoText: String = "",
        val requirements: List<String>,
        val shifts: List<Workshift>,
        @ColumnInfo(name = "start_datetime") val startTime: Date,
        val supervisor: String,
        val supervisorNumber: String,
        val title: String,
        val wage: String,
        val overrideTerminalLunch: Boolean,
        val shiftsCount: Int = 0,
        val workdays: ArrayList<Boolean>? = null
) {

    /**
     * This is declared in the body rather than the constructor, so the data class's equals,
     * hashCode, copy and toString ignore it, and two jobs that differ only in id compare equal.
     * Room treats 0 as unset and assigns a new id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0

    companion object {
        /**
         * Only endTime, externalId and startTime must be given. promoText, shiftsCount and
         * workdays are not passed, so they keep their defaults of empty, 0 and null. isWeekend
         * matters only when shifts is null.
         */
        fun createDemo(
                address: Address = Address.createDemo(),
                arrivalInstructions: String = "",
                clockInBuffer: Int = 0,
                clockOutBuffer: Int = 180,
                clockRadius: Float = 100f,
                companyId: String = "",
                companyName: String = "DemoCompany",
                description: String = "",
                dressCode: String = "",
                endTime: Date,
                expiresAt: Date? = null,
                externalId: String,
                isApplication: Boolean = false,
                isDrugScreen: Boolean = false,
                isOnsite: Boolean = false,
                isPhoneScreen: Boolean = false,
                isRecommended: Boolean = false,
                isStandby: Boolean = false,
                isTerminal: Boolean = false,
                isInterview: Boolean = false,
                isVIP: Boolean = false,
                isWeekend: Boolean = true,
                logo: String? = null,
                minLunch: Int = 0,
                requirements: List<String> = emptyList(),
                shifts: List<Workshift>? = null,
                startTime: Date,
                supervisor: String = "",
                supervisorNumber: String = "",
                title: String = "",
                wage: String = "",
                overrideTerminalLunch: Boolean = false) = Job(
                address = address,
                arrivalInstructions = arrivalInstructions,
                clockInBuffer = clockInBuffer,
                clockOutBuffer = clockOutBuffer,
                clockRadius = clockRadius,
                companyId = companyId,
                companyName = companyName,
                description = description,
                dressCode = dressCode,
                endTime = endTime,
                expiresAt = expiresAt,
                externalId = externalId,
                isApplication = isApplication,
                isDrugScreen = isDrugScreen,
                isOnsite = isOnsite,
                isPhoneScreen = isPhoneScreen,
                isRecommended = isRecommended,
                isStandby = isStandby,
                isTerminal = isTerminal,
                isInterview = isInterview,
                isVIP = isVIP,
                logo = logo,
                minLunch = minLunch,
                requirements = requirements,
                // One shift per day from start to end, skipping weekends unless they are allowed
                shifts = shifts ?: ArrayList<Workshift>().apply {
                    // This index rises only when a day is kept, so skipped weekend days leave no
                    // gaps. For example, Friday to Monday without weekends yields indices 0 and 1.
                    var workshiftsCount = 0
                    val calendar = startTime.toCalendar()
                    // Only the hour and minute of the start and end are kept, as pairs, and they
                    // are reapplied to each visited day.
                    val startTimeTime = startTime.toCalendar().let {
                        it.hourOfDay to it.minute
                    }
                    val endTimeTime = endTime.toCalendar().let {
                        it.hourOfDay to it.minute
                    }
                    // The cursor keeps the start's time of day, so a day is visited only while
                    // that day's start instant is before endTime. A start of Mon 09:00 with an end
                    // of Fri 17:00 visits Monday through Friday, while an end of Fri 08:00 stops
                    // after Thursday.
                    while (calendar.time.before(endTime)) {
                        if (isWeekend || (calendar.dayOfWeek != Calendar.SATURDAY
                                        && calendar.dayOfWeek != Calendar.SUNDAY)) {
                            // A separate calendar is built from the cursor's instant, so setting
                            // hours and pushing the end forward does not move the loop cursor.
                            val dayCal = Calendar.getInstance().apply { time = calendar.time }
                            val startDateTime = dayCal.set(hour = startTimeTime.first,
                                    minute = startTimeTime.second).time
                            // The end first takes endTime's hour and minute on the same day, and
                            // the check below decides whether it moves to the next day. When start
                            // and end share a time of day, neither is after the other and the
                            // shift has zero length.
                            dayCal.hourOfDay = endTimeTime.first
                            dayCal.minute = endTimeTime.second
                            // Shifts are compared with this day's start. With start 22:00 and
                            // end 06:00, each day's end lands before its start, so it is moved
                            // to 06:00 the next day.
                            if (startDateTime.after(dayCal.time))
                                dayCal.addDays(1)
                            val endDateTime = dayCal.time

                            add(Workshift(null, null, Day(calendar), endDateTime, 0, null,
                                    workshiftsCount++, startDateTime, null, false))
                        }
                        // This runs for skipped weekend days too, so they still advance the
                        // cursor.
                        calendar.addDays(1)
                    }
                },
                startTime = startTime,
                supervisor = supervisor,
                supervisorNumber = supervisorNumber,
                title = title,
                wage = wage,
                overrideTerminalLunch = overrideTerminalLunch
        )
    }

    /**
     * Flags are checked in a fixed order and the first match wins, so a job with both isStandby
     * and isVIP set is WAITLIST. A job with none of the four flags set is INSTANTACCEPT.
     */
    val type: String
        get() = when {
            isStandby -> "WAITLIST"
            isApplication -> "APPLICATION"
            isInterview -> "INTERVIEW"
            isVIP -> "DIRECTINVITE"
            else -> "INSTANTACCEPT"
        }

    /**
     * This is true when at least one shift has isTimestampsConfirmed explicitly false and
     * shouldShowEndOfShiftSummary true. The elvis binds before &&, so a shift whose confirmation
     * is null is not counted.
     */
    fun hasUnconfirmedTimestampShifts() : Boolean
        = shifts.filter { it.isTimestampsConfirmed?.not() ?: false && it.shouldShowEndOfShiftSummary }.isNotEmpty()
}
