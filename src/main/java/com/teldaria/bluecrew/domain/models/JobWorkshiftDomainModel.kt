/*
 * Combines one job and one of its work shifts into a single row model. Screens can list these
 * rows, pass them between components as a Parcelable, and attach them to Zendesk support tickets.
 * The companion builds rows through fromData, after first splitting a job list into past or
 * upcoming shifts by each shift's start time. writeToParcel and CREATOR must agree field by field
 * on order and encoding, because the parcel stores values by position only. generateCustomFields
 * maps a row to Zendesk custom fields under the companion's ids, and generateTimestampText picks
 * the clock-in and clock-out labels, colours and offsite flag from the shift's hours status.
 */
package com.teldaria.bluecrew.domain.models

import android.os.Parcel
import android.os.Parcelable
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.HoursStatus
import com.teldaria.bluecrew.data.extensions.formatTime
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.data.models.Workshift
import java.util.Date
import zendesk.support.CustomField

/**
 * Most properties are copied unchanged from a Job or a Workshift in fromData. isChecked and
 * isInterview are vars, so a row can be flagged after it is built. Because they are constructor
 * properties, changing them also changes the row's data-class equals and hashCode.
 */
data class JobWorkshiftDomainModel(
    val jobId: Int,
    val address: String,
    val city: String,
    val arrivalInstructions: String,
    val clockInBuffer: Int,
    val clockOutBuffer: Int,
    val clockRadius: Float,
    val companyId: String,
    val companyName: String,
    val description: String,
    val dressCode: String,
    val endTime: Date, // Job end time
    val expiresAt: Date?,
    val externalId: String,
    val isApplication: Boolean,
    val isDrugScreen: Boolean,
    val isOnsite: Boolean,
    val isPhoneScreen: Boolean,
    val isRecommended: Boolean,
    val isStandby: Boolean,
    val isTerminal: Boolean,
    val isVIP: Boolean,
    val logo: String?,
    val minLunch: Int,
    val requirements: List<String>,
    val startTime: Date, // Job start time
    val supervisor: String,
    val supervisorNumber: String,
    val title: String,
    val wage: String,
    val shiftClockIn: Date?,
    val shiftClockOut: Date?,
    val shiftEndTime: Date,
    val shiftLunch: Int,
    val shiftPay: String?,
    val shift: Int,
    val shiftStartTime: Date,
    val shiftStatus: HoursStatus?,
    var isChecked: Boolean = false,
    var isInterview: Boolean = false
): Parcelable {
    companion object {
        // Zendesk custom field ids
        val JOB_ID = 360020456632L
        /**
         * These values serve as keys for CustomField. Which property is sent under which id is
         * decided in generateCustomFields, not here.
         */
        val JOB_START_DATE = 360020456652L
        val JOB_END_DATE = 360020456972L
        val SHIFT_START_TIME = 360020519471L
        val SHIFT_END_TIME = 360020456992L
        val SHIFT_NUMBER = 360020520471L
        val WAGE = 360020457172L
        val COMPANY_ID = 360020519511L
        val COMPANY_NAME = 360020519531L
        val JOB_TYPE_DESCRIPTION = 360020457012L
        val ADDRESS = 360020457032L
        val CITY = 360020519551L
        val TITLE = 360020457052L
        val SUPERVISOR_NAME = 360020457112L
        val SUPERVISOR_PHONE = 360020457132L
        val CLOCK_IN = 360020457152L
        val CLOCK_OUT = 360020519631L
        val MEAL_BREAK_CLOCK_IN = 360020519651L
        val MEAL_BREAK_CLOCK_OUT = 360020519671L
        val PAY_PERIOD = 360020458512L

        @JvmField
        val CREATOR: Parcelable.Creator<JobWorkshiftDomainModel> = object : Parcelable.Creator<JobWorkshiftDomainModel> {
            // Reads values back in exactly the order writeToParcel wrote them and passes them to
            // the constructor by position. Booleans come back as int != 0, and shiftStatus comes
            // back as a presence flag followed by an enum name. A readString()!! throws if a
            // non-null string was written as null; logo and shiftPay are read without !! so they
            // may stay null.
            override fun createFromParcel(parcel: Parcel): JobWorkshiftDomainModel {
                return JobWorkshiftDomainModel(
                    parcel.readInt(), parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readInt(), parcel.readInt(),
                    parcel.readFloat(), parcel.readString()!!, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readSerializable() as Date,
                    parcel.readSerializable() as Date?, parcel.readString()!!, parcel.readInt() != 0,
                    parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                    parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0,
                    parcel.readInt() != 0, parcel.readString(), parcel.readInt(),
                    parcel.createStringArrayList()!!, parcel.readSerializable() as Date, parcel.readString()!!,
                    parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                    parcel.readSerializable() as Date?, parcel.readSerializable() as Date?, parcel.readSerializable() as Date,
                    parcel.readInt(), parcel.readString(), parcel.readInt(),
                    parcel.readSerializable() as Date, if (parcel.readInt() == 0) null else HoursStatus.valueOf(parcel.readString()!!),
                    parcel.readInt() != 0, parcel.readInt() != 0
                )
            }

            // Returns an empty array of the requested size, as the Parcelable contract expects.
            override fun newArray(size: Int): Array<JobWorkshiftDomainModel?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Builds rows for every shift of every job whose start time is before the current moment,
         * so a shift that has started but not yet ended counts as past. The result is sorted
         * newest start first: for past shifts starting Monday and Wednesday, Wednesday's row comes
         * first.
         */
        fun getPastShiftsFromJobList(jobList: List<Job>): List<JobWorkshiftDomainModel> {
            val jobWorkshiftDomainModelList: MutableList<JobWorkshiftDomainModel> =
                mutableListOf()
            // Each shift is compared against a fresh Date(), so the cut-off moves slightly as the
            // loop runs.
            jobList.forEach { job ->
                val completedShifts = job.shifts.filter { shift ->
                    shift.startTime < Date()
                }
                completedShifts.forEach { shift ->
                    jobWorkshiftDomainModelList.add(fromData(job, shift))
                }
            }
            // Lists of zero or one rows are already in order, so sorting is skipped.
            if (jobWorkshiftDomainModelList.size > 1) {
                jobWorkshiftDomainModelList.sortByDescending { it.shiftStartTime }
            }
            return jobWorkshiftDomainModelList
        }

        /**
         * Same flow as getPastShiftsFromJobList, but it keeps shifts starting strictly after now
         * and sorts soonest first. A shift whose start equals the compared instant lands in
         * neither list.
         */
        fun getFutureShiftsFromJobList(jobList: List<Job>): List<JobWorkshiftDomainModel> {
            val jobWorkshiftDomainModelList: MutableList<JobWorkshiftDomainModel> =
                mutableListOf()
            jobList.forEach { job ->
                val upcomingShifts = job.shifts.filter { shift ->
                    shift.startTime > Date()
                }
                upcomingShifts.forEach { shift ->
                    jobWorkshiftDomainModelList.add(fromData(job, shift))
                }
            }
            if (jobWorkshiftDomainModelList.size > 1) {
                jobWorkshiftDomainModelList.sortBy { it.shiftStartTime }
            }
            return jobWorkshiftDomainModelList
        }

        /**
         * Flattens the job fields and then the shift fields in constructor order. The job's street
         * goes into address. isChecked keeps its default of false, and isInterview is passed by
         * name because it follows that default.
         */
        fun fromData(job: Job, shift: Workshift): JobWorkshiftDomainModel {
            return JobWorkshiftDomainModel(
                job.id,
                job.address.street,
                job.address.city,
                job.arrivalInstructions,
                job.clockInBuffer,
                job.clockOutBuffer,
                job.clockRadius,
                job.companyId,
                job.companyName,
                job.description,
                job.dressCode,
                job.endTime,
                job.expiresAt,
                job.externalId,
                job.isApplication,
                job.isDrugScreen,
                job.isOnsite,
                job.isPhoneScreen,
                job.isRecommended,
                job.isStandby,
                job.isTerminal,
                job.isVIP,
                job.logo,
                job.minLunch,
                job.requirements,
                job.startTime,
                job.supervisor,
                job.supervisorNumber,
                job.title,
                job.wage,
                shift.clockIn,
                shift.clockOut,
                shift.endTime,
                shift.lunch,
                shift.pay,
                shift.shift,
                shift.startTime,
                shift.status,
                isInterview = job.isInterview
            )
        }
    }

    /**
     * The write order here is the read order in createFromParcel, so adding, removing or
     * reordering a property means changing both places the same way.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(jobId)
        parcel.writeString(address)
        parcel.writeString(city)
        parcel.writeString(arrivalInstructions)
        parcel.writeInt(clockInBuffer)
        parcel.writeInt(clockOutBuffer)
        parcel.writeFloat(clockRadius)
        parcel.writeString(companyId)
        parcel.writeString(companyName)
        parcel.writeString(description)
        parcel.writeString(dressCode)
        parcel.writeSerializable(endTime)
        parcel.writeSerializable(expiresAt)
        parcel.writeString(externalId)
        parcel.writeInt(if (isApplication) 1 else 0)
        parcel.writeInt(if (isDrugScreen) 1 else 0)
        parcel.writeInt(if (isOnsite) 1 else 0)
        parcel.writeInt(if (isPhoneScreen) 1 else 0)
        parcel.writeInt(if (isRecommended) 1 else 0)
        parcel.writeInt(if (isStandby) 1 else 0)
        parcel.writeInt(if (isTerminal) 1 else 0)
        parcel.writeInt(if (isVIP) 1 else 0)
        parcel.writeString(logo)
        parcel.writeInt(minLunch)
        parcel.writeStringList(requirements)
        parcel.writeSerializable(startTime)
        parcel.writeString(supervisor)
        parcel.writeString(supervisorNumber)
        parcel.writeString(title)
        parcel.writeString(wage)
        parcel.writeSerializable(shiftClockIn)
        parcel.writeSerializable(shiftClockOut)
        parcel.writeSerializable(shiftEndTime)
        parcel.writeInt(shiftLunch)
        parcel.writeString(shiftPay)
        parcel.writeInt(shift)
        parcel.writeSerializable(shiftStartTime)
        // A 0 or 1 presence flag comes before the enum name, so a null status can be told apart on
        // reading. The name is later turned back into the enum with valueOf.
        if (shiftStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(shiftStatus.name)
        }
        // These two flags are written last, matching the final two reads in createFromParcel.
        parcel.writeInt(if (isChecked) 1 else 0)
        parcel.writeInt(if (isInterview) 1 else 0)
    }

    /**
     * Returns 0 to report no special objects, such as file descriptors, in the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Returns a copy with isChecked set, leaving this instance unchanged, unlike assigning the var
     * directly.
     */
    fun toStateChecked(): JobWorkshiftDomainModel {
        return this.copy(isChecked = true)
    }

    /**
     * Produces seventeen fields in a fixed order, pairing each id with one property. Int, Date and
     * String values are passed as they are, and the clock-in and clock-out dates may be null.
     */
    fun generateCustomFields(): List<CustomField> {
        val customFieldList = mutableListOf<CustomField>()
        customFieldList.add(CustomField(JOB_ID, jobId))
        customFieldList.add(CustomField(JOB_START_DATE, startTime))
        customFieldList.add(CustomField(JOB_END_DATE, endTime))
        customFieldList.add(CustomField(SHIFT_START_TIME, shiftStartTime))
        customFieldList.add(CustomField(SHIFT_END_TIME, shiftEndTime))
        customFieldList.add(CustomField(SHIFT_NUMBER, shift))
        customFieldList.add(CustomField(WAGE, wage))
        customFieldList.add(CustomField(COMPANY_ID, companyId))
        customFieldList.add(CustomField(COMPANY_NAME, companyName))
        customFieldList.add(CustomField(JOB_TYPE_DESCRIPTION, description))
        customFieldList.add(CustomField(ADDRESS, address))
        customFieldList.add(CustomField(CITY, city))
        customFieldList.add(CustomField(TITLE, title))
        customFieldList.add(CustomField(SUPERVISOR_NAME, supervisor))
        customFieldList.add(CustomField(SUPERVISOR_PHONE, supervisorNumber))
        customFieldList.add(CustomField(CLOCK_IN, shiftClockIn))
        customFieldList.add(CustomField(CLOCK_OUT, shiftClockOut))
        return customFieldList
    }

    /**
     * Each half of the status name sets one side. A clock-in side that is ONSITE uses dark_slate,
     * and other listed values use siren. The clock-out side follows the same rule.
     * needsShowOffsite is true in every listed case that contains OFFSITE. For example,
     * OFFSITE_ONSITE gives a siren clock-in, a dark_slate clock-out and an offsite flag.
     */
    fun generateTimestampText(): TimestampText {
        return when (shiftStatus) {
            // Neither time is known, so both sides show a question mark in siren, with no offsite
            // notice.
            HoursStatus.MISSING_MISSING -> {
                TimestampText(
                    "?-",
                    "?",
                    R.color.siren,
                    R.color.siren,
                    false
                )
            }
            HoursStatus.ONSITE_MISSING -> {
                // The clock-in label ends with a dash so it reads as the start of a range, next to
                // the clock-out label.
                TimestampText(
                    "${shiftClockIn?.formatTime(shiftClockIn)}-",
                    "?",
                    R.color.dark_slate,
                    R.color.siren,
                    false
                )
            }
            // The clock-in time is shown but the clock-out is unknown. Both sides are siren and
            // the offsite notice is shown.
            HoursStatus.OFFSITE_MISSING -> {
                TimestampText(
                    "${shiftClockIn?.formatTime(shiftClockIn)}-",
                    "?",
                    R.color.siren,
                    R.color.siren,
                    true
                )
            }
            HoursStatus.ONSITE_OFFSITE -> {
                TimestampText(
                    "${shiftClockIn?.formatTime(shiftClockIn)}-",
                    "${shiftClockOut?.formatTime(shiftClockOut)}",
                    R.color.dark_slate,
                    R.color.siren,
                    true
                )
            }
            HoursStatus.OFFSITE_ONSITE -> {
                TimestampText(
                    "${shiftClockIn?.formatTime(shiftClockIn)}-",
                    "${shiftClockOut?.formatTime(shiftClockOut)}",
                    R.color.siren,
                    R.color.dark_slate,
                    true
                )
            }
            HoursStatus.OFFSITE_OFFSITE -> {
                TimestampText(
                    "${shiftClockIn?.formatTime(shiftClockIn)}-",
                    "${shiftClockOut?.formatTime(shiftClockOut)}",
                    R.color.siren,
                    R.color.siren,
                    true
                )
            }
            else -> {
                // Covers a null status and any HoursStatus value not matched above: both times in
                // dark_slate with no offsite notice.
                TimestampText(
                    "${shiftClockIn?.formatTime(shiftClockIn)}-",
                    "${shiftClockOut?.formatTime(shiftClockOut)}",
                    R.color.dark_slate,
                    R.color.dark_slate,
                    false
                )
            }
        }
    }

    /**
     * As an inner class, each TimestampText keeps a reference to the JobWorkshiftDomainModel that
     * created it. The colour fields hold resource ids from R.color, not colour values.
     */
    inner class TimestampText(
        val clockInText: String,
        val clockOutText: String,
        val clockInTextColor: Int,
        val clockOutTextColor: Int,
        val needsShowOffsite: Boolean
    )
}
