/*
 * Holds one job shift's display data: the company, the title, the scheduled times, raw and edited
 * clock times, lunch, status and flags, plus its timestamps. fromResult builds it from a Job and
 * timestamp list for one shift id, choosing the lunch minutes and the button titles. Computed
 * properties derive missing clocks, hours worked and shift length from these fields. It is
 * Parcelable, so writeToParcel and CREATOR.createFromParcel must handle fields in the same order.
 * In that format status is prefixed by a presence int and timestampList by its size.
 */
package com.teldaria.bluecrew.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.enums.HoursStatus
import com.teldaria.bluecrew.data.extensions.formatTime
import com.teldaria.bluecrew.data.extensions.minutesFromDate
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.data.models.Timestamp
import com.teldaria.bluecrew.data.models.Workshift
import com.teldaria.bluecrew.domain.extensions.string
import java.util.Date

/**
 * lunch is the whole-minute deduction used in hour maths, while lunchMins is only the display
 * text. shiftStart/shiftEnd and startTime/endTime are filled from the same workshift times by
 * fromResult.
 */
data class WorkshiftModel(
    val jobId: String,
    val companyLogo: String?,
    val companyName: String,
    val jobTitle: String,
    val shiftStart: Date,
    val shiftEnd: Date,
    val clockIn: Date?,
    val clockOut: Date?,
    val clockInEdited: Date?,
    val clockOutEdited: Date?,
    val clockInTitle: String,
    val clockOutTitle: String,
    val lunchTitle: String,
    val day: DayModel,
    val endTime: Date,
    val lunch: Int,
    val pay: String?,
    val shift: Int,
    val startTime: Date,
    val status: HoursStatus?,
    val lunchMins: String?,
    val canEditClockIn: Boolean = false,
    val canEditClockOut: Boolean = false,
    val clockInOffsite: Boolean = false,
    val clockOutOffsite: Boolean = false,
    val lunchMissing: Boolean = false,
    val timestampsConfirmed: Boolean = false,
    val ratingSubmitted: Boolean = false,
    val timestampList: List<Timestamp>
) : Parcelable {
    /**
     * Clock-in counts as missing only for MISSING_MISSING.
     */
    val isClockInMissing: Boolean
        get() = status == HoursStatus.MISSING_MISSING

    /**
     * MISSING_MISSING is included here too, so whenever isClockInMissing is true this is true as
     * well.
     */
    val isClockOutMissing: Boolean
        get() = status == HoursStatus.ONSITE_MISSING ||
            status == HoursStatus.OFFSITE_MISSING ||
            status == HoursStatus.MISSING_MISSING

    // Without edits the raw clock times are used; with edits, edited ends are used, paired with a raw end when only one is edited.
    val hoursWorked: Double
        get() =
            if (clockInEdited == null && clockOutEdited == null) {
                // Both raw times must be present, otherwise the result falls back to 0.0.
                clockIn?.let { cid ->
                    clockOut?.let { cod ->
                        getHoursDiff(cid, cod)
                    }
                } ?: 0.0
            } else {
                // Tries both edited times first, then clockIn with the edited clock-out, then the edited
                // clock-in with the raw clock-out; if no pair is complete the result is 0.0.
                clockInEdited?.let { cied ->
                    clockOutEdited?.let { codoed ->
                        getHoursDiff(cied, codoed)
                    }
                }
                    ?: clockIn?.let { cid ->
                    clockOutEdited?.let { codoed ->
                        getHoursDiff(cid, codoed)
                    }
                }
                    ?: clockInEdited?.let { cied ->
                        clockOut?.let { cod ->
                            getHoursDiff(cied, cod)
                        }
                    }
                    ?: 0.0
            }

    /**
     * Scheduled length with no lunch deducted, e.g. a 480-minute span gives 8.0.
     */
    val shiftDurationInHours: Double
        get() = shiftEnd.minutesFromDate(shiftStart) / 60.0

    /**
     * Subtracts lunch from the minute span that end.minutesFromDate(start) returns, e.g. 9:00 to
     * 17:30 with lunch 30 gives (510 − 30) / 60 = 8.0. No clamp is applied, so a span shorter than
     * lunch gives a negative value.
     */
    fun getHoursDiff(start: Date, end: Date): Double =
        (end.minutesFromDate(start) - lunch) / 60.0

    /**
     * Returns 0, so no special contents are flagged.
     */
    override fun describeContents() = 0
    /**
     * The write order here is the parcel layout and must match createFromParcel field for field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(jobId)
            writeString(companyLogo)
            writeString(companyName)
            writeString(jobTitle)
            writeSerializable(shiftStart)
            writeSerializable(shiftEnd)
            writeSerializable(clockIn)
            writeSerializable(clockOut)
            writeSerializable(clockInEdited)
            writeSerializable(clockOutEdited)
            writeString(clockInTitle)
            writeString(clockOutTitle)
            writeString(lunchTitle)
            // DayModel writes itself inline with no class header, so the reader must call
            // DayModel.CREATOR at exactly this point.
            day.writeToParcel(this, flags)
            writeSerializable(endTime)
            writeInt(lunch)
            writeString(pay)
            writeInt(shift)
            writeSerializable(startTime)
            // A nullable enum is written as 1 followed by its name, or as 0 alone when null, and
            // the reader checks this int before reading a string.
            status?.let {
                writeInt(1)
                writeString(status.name)
            } ?: run {
                writeInt(0)
            }
            writeString(lunchMins)
            // Booleans go out as 1 or 0 ints.
            val bToi = { b: Boolean -> if (b) 1 else 0 }
            writeInt(bToi(canEditClockIn))
            writeInt(bToi(canEditClockOut))
            writeInt(bToi(clockInOffsite))
            writeInt(bToi(clockOutOffsite))
            writeInt(bToi(lunchMissing))
            writeInt(bToi(timestampsConfirmed))
            writeInt(bToi(ratingSubmitted))
            // The count comes before the elements so the reader knows how many timestamps to read
            // back.
            writeInt(timestampList.size)
            timestampList.forEach { it.writeToParcel(this, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WorkshiftModel> {
            // Reads in the write order. The !! on required strings and the casts to non-null Date
            // throw if the parcel does not line up.
            override fun createFromParcel(parcel: Parcel): WorkshiftModel {
                // Any non-zero int reads as true.
                fun iToB(i: Int) = i != 0
                return WorkshiftModel(
                    jobId = parcel.readString()!!,
                    companyLogo = parcel.readString(),
                    companyName = parcel.readString()!!,
                    jobTitle = parcel.readString()!!,
                    shiftStart = parcel.readSerializable() as Date,
                    shiftEnd = parcel.readSerializable() as Date,
                    clockIn = parcel.readSerializable() as Date?,
                    clockOut = parcel.readSerializable() as Date?,
                    clockInEdited = parcel.readSerializable() as Date?,
                    clockOutEdited = parcel.readSerializable() as Date?,
                    clockInTitle = parcel.readString()!!,
                    clockOutTitle = parcel.readString()!!,
                    lunchTitle = parcel.readString()!!,
                    day = DayModel.CREATOR.createFromParcel(parcel),
                    endTime = parcel.readSerializable() as Date,
                    lunch = parcel.readInt(),
                    pay = parcel.readString(),
                    shift = parcel.readInt(),
                    startTime = parcel.readSerializable() as Date,
                    status = if (parcel.readInt() == 0) null else HoursStatus.valueOf(parcel.readString()!!),
                    lunchMins = parcel.readString(),
                    canEditClockIn = iToB(parcel.readInt()),
                    canEditClockOut = iToB(parcel.readInt()),
                    clockInOffsite = iToB(parcel.readInt()),
                    clockOutOffsite = iToB(parcel.readInt()),
                    lunchMissing = iToB(parcel.readInt()),
                    timestampsConfirmed = iToB(parcel.readInt()),
                    ratingSubmitted = iToB(parcel.readInt()),
                    timestampList = (0 until parcel.readInt()).map { Timestamp.CREATOR.createFromParcel(parcel) }
                )
            }

            // Returns an array of nulls of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<WorkshiftModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Returns true when no LUNCH_START or LUNCH_END timestamp exists, including for an empty
         * list.
         */
        fun isLunchMissing(
            timestampListData: List<Timestamp>
        ) = timestampListData.filter {
            it.type == ClockType.LUNCH_START || it.type == ClockType.LUNCH_END
        }.isEmpty()

        fun fromResult(
            job: Job,
            timestampListData: List<Timestamp>,
            shiftId: Int
        ): WorkshiftModel {
            // first() throws NoSuchElementException if no shift has this id. If several match, the
            // first is used.
            val workshift: Workshift = job.shifts.filter {
                it.shift == shiftId
            }.first()

            val lunchMissing: Boolean = isLunchMissing(timestampListData)
            // Automatic lunch applies only when there are no lunch timestamps and shiftDuration is
            // at least 5.0. For example, a 6.0 shift with no lunch stamps uses job.minLunch for
            // both lunch and the default text, while a 4.5 shift keeps workshift.lunch.
            val canCalculateAutoLunch = lunchMissing && workshift.shiftDuration >= 5.0
            val lunchMins =
                if (canCalculateAutoLunch) string(R.string.mins, job.minLunch)
                else string(R.string.mins, workshift.lunch)

            // Edited clock times start null, so hoursWorked uses the raw clockIn and clockOut.
            // timestampsConfirmed and ratingSubmitted start false. The lunchMissing flag is set
            // only for shifts under 5.0 with no lunch stamps, which is the case where no automatic
            // lunch was applied.
            return WorkshiftModel(
                jobId = job.externalId,
                companyLogo = job.logo,
                companyName = job.companyName,
                jobTitle = job.title,
                shiftStart = workshift.startTime,
                shiftEnd = workshift.endTime,
                clockIn = workshift.clockIn,
                clockOut = workshift.clockOut,
                clockInEdited = null,
                clockOutEdited = null,
                clockInTitle = string(R.string.tab_in),
                clockOutTitle = workshift.status.run {
                    // Only ONSITE_MISSING and OFFSITE_MISSING get the clock-out button text. Every
                    // other status, null and MISSING_MISSING included, gets the tab label.
                    if (this == HoursStatus.ONSITE_MISSING || this == HoursStatus.OFFSITE_MISSING) {
                        string(R.string.btn_clock_out)
                    } else {
                        string(R.string.tab_out)
                    }
                },
                lunchTitle = string(R.string.meal_break),
                day = DayModel(workshift.day.year, workshift.day.month, workshift.day.day),
                endTime = workshift.endTime,
                lunch = if (canCalculateAutoLunch) job.minLunch else workshift.lunch,
                pay = workshift.pay,
                shift = workshift.shift,
                startTime = workshift.startTime,
                status = workshift.status,
                lunchMins = (if (timestampListData.filter { it.type == ClockType.LUNCH_START }.size == 1 &&
                    timestampListData.filter { it.type == ClockType.LUNCH_END }.size == 1
                ) {
                    // Reached only when there is exactly one lunch start and exactly one lunch
                    // end. The label is then built by formatting from the start time against the
                    // end date.
                    val lunchStart: Timestamp? =
                        timestampListData.filter { it.type == ClockType.LUNCH_START }.firstOrNull()
                    val lunchEnd: Timestamp? =
                        timestampListData.filter { it.type == ClockType.LUNCH_END }.firstOrNull()
                    // If the start timestamp has no date this yields null, and the elvis below
                    // falls back to the minutes text computed earlier.
                    lunchStart?.date?.let { startTime ->
                        startTime.formatTime(lunchEnd?.date)
                    }
                } else {
                    // Zero, or more than one, of either lunch type also falls back to the earlier
                    // lunchMins text.
                    null
                }) ?: lunchMins,
                canEditClockIn = workshift.status?.canEditClockIn == true &&
                    workshift.isTimestampsConfirmed == false,
                canEditClockOut = workshift.status?.canEditClockOut == true &&
                    workshift.isTimestampsConfirmed == false,
                clockInOffsite = !workshift.isInOnsite,
                clockOutOffsite = !workshift.isOutOnsite,
                lunchMissing = lunchMissing && workshift.shiftDuration < 5.0,
                timestampsConfirmed = false,
                ratingSubmitted = false,
                timestampList = timestampListData
            )
        }
    }
}
