/*
 * Turns job responses from the network into domain Job objects and drops any entry that lacks an
 * id, a start or end time, a company name or a nonzero coordinate, plus V1 entries that have no
 * shifts. toJobs maps the generic V1 responses and their shift lists, and toScheduledJobs wraps
 * it. toJobsV2 and toJobV2 go through the private JobResponseV2.toJob extension, which builds no
 * workshifts. Four Calendar fields hold shared working state: a job's or shift's times are loaded
 * into them, setStartEndDay moves them onto a shift's day, and the dates are read back, so those
 * steps must run in that order. Wages of several runtime types become display strings through
 * eraseTrailingZeroes.
 */
package com.teldaria.bluecrew.domain.mappers

import com.teldaria.bluecrew.data.enums.HoursStatus
import com.teldaria.bluecrew.data.extensions.addDays
import com.teldaria.bluecrew.data.extensions.setToSameDay
import com.teldaria.bluecrew.data.models.Address
import com.teldaria.bluecrew.data.models.Day
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.data.models.Workshift
import com.teldaria.bluecrew.domain.models.ScheduledJobs
import com.teldaria.bluecrew.domain.models.responses.JobResponse
import com.teldaria.bluecrew.domain.models.responses.JobResponseV2
import com.teldaria.bluecrew.domain.models.responses.ScheduledJobsResponse
import com.teldaria.bluecrew.domain.models.responses.ShiftResponse
import com.teldaria.bluecrew.domain.models.responses.browsejobs.isApplication
import com.teldaria.bluecrew.domain.models.responses.browsejobs.isDirectInvite
import com.teldaria.bluecrew.domain.models.responses.browsejobs.isInterview
import com.teldaria.bluecrew.domain.models.responses.browsejobs.isWaitlist

import java.util.Calendar

class JobsResponseMapper {

    /**
     * Working calendars that every call on this mapper instance reuses; each job and each shift
     * overwrites them, so their contents are valid only between being set and being read within
     * the same iteration.
     */
    private val startCal = Calendar.getInstance()
    private val endCal = Calendar.getInstance()
    private val shiftStartCal = Calendar.getInstance()
    private val shiftEndCal = Calendar.getInstance()

    /**
     * T is the element type of the response's shifts; the when below accepts only ShiftResponse
     * and String elements and skips any other element.
     */
    fun <T> toJobs(
        jobResponses: Array<JobResponse<T>>,
        isRecommended: Boolean,
    ): List<Job> {
        // mapNotNull removes jobs that fail validation, so the result can be shorter than the
        // input, and an empty array gives an empty list.
        return jobResponses.mapNotNull { jobResponse ->

            if (jobResponse.jobId.isNullOrBlank()
                || jobResponse.start_date_time == null
                || jobResponse.end_date_time == null
                || jobResponse.companyName == null
                || jobResponse.latitude == 0.0
                || jobResponse.longitude == 0.0
                || jobResponse.shifts.isNullOrEmpty()
            ) {
                // A latitude or longitude of exactly 0.0 is treated as missing, so a job with
                // either coordinate at zero is dropped rather than mapped.
                return@mapNotNull null
            }

            // The job-level times are loaded here because String shifts have no times of their
            // own; they take these, moved onto their own day by setStartEndDay.
            startCal.time = jobResponse.start_date_time
            endCal.time = jobResponse.end_date_time

            val address = Address(
                city = jobResponse.city ?: "",
                latitude = jobResponse.latitude,
                longitude = jobResponse.longitude,
                state = jobResponse.state ?: "",
                street = jobResponse.address ?: "",
                street2 = null,
                zipcode = jobResponse.zipcode ?: ""
            )

            // Map shifts (handles both ShiftResponse and String shift formats);
            // the shift number falls back to the position in the array
            val shifts = jobResponse.shifts.mapIndexedNotNull { index, shiftObj ->
                when (shiftObj) {
                    is ShiftResponse -> {
                        // Full shift format with times and details
                        val day = Day.fromDateString(shiftObj.day) ?: return@mapIndexedNotNull null
                        // Both shift calendars must hold this shift's times before setStartEndDay
                        // runs, because that call moves them onto the shift's day and then
                        // compares start with end.
                        shiftStartCal.time = shiftObj.startTime
                        shiftEndCal.time = shiftObj.endTime
                        // This call also moves startCal and endCal onto this shift's day, so the
                        // job-level calendars change with every shift in the loop.
                        setStartEndDay(day)
                        // Calendar.getTime returns a new Date each time, so each Workshift gets
                        // its own start and end snapshot, which later changes to the shared
                        // calendars do not affect.
                        Workshift(
                            clockIn = shiftObj.`in`,
                            clockOut = shiftObj.out,
                            day = day,
                            endTime = shiftEndCal.time,
                            lunch = shiftObj.lunch,
                            pay = shiftObj.pay,
                            shift = shiftObj.shift ?: index,
                            startTime = shiftStartCal.time,
                            status = HoursStatus.fromServer(shiftObj.status),
                            isTimestampsConfirmed = shiftObj.isTimestampsConfirmed
                        )
                    }
                    is String -> {
                        // Simple day-only format
                        val day = Day.fromDateString(shiftObj) ?: return@mapIndexedNotNull null
                        // A String shift stands for a whole job day, so its start and end are the
                        // job's own times placed on that day.
                        setStartEndDay(day)
                        // Fields that exist only in the full shift format take fixed defaults
                        // here: no clock-in or clock-out, zero lunch, no pay, no status, and
                        // timestamps not confirmed.
                        Workshift(
                            clockIn = null,
                            clockOut = null,
                            day = day,
                            endTime = endCal.time,
                            lunch = 0,
                            pay = null,
                            shift = index,
                            startTime = startCal.time,
                            status = null,
                            isTimestampsConfirmed = false
                        )
                    }
                    else -> null
                }
            }

            // A String wage that is not numeric counts as zero, like an unrecognised wage type.
            Job(
                address = address,
                arrivalInstructions = jobResponse.arrivalInstructions ?: "",
                clockInBuffer = jobResponse.clockInBuffer,
                clockOutBuffer = jobResponse.clockOutBuffer,
                clockRadius = jobResponse.radius,
                companyId = jobResponse.companyId ?: "",
                companyName = jobResponse.companyName,
                description = jobResponse.description ?: "",
                dressCode = jobResponse.dressCode ?: "",
                endTime = jobResponse.end_date_time,
                expiresAt = jobResponse.expiresAt,
                externalId = jobResponse.jobId,
                isApplication = jobResponse.isApplication,
                isDrugScreen = jobResponse.isDrugScreen,
                isOnsite = jobResponse.isOnsite,
                isPhoneScreen = jobResponse.isPhoneScreen,
                isRecommended = isRecommended,
                isStandby = jobResponse.isWaitlist,
                isTerminal = jobResponse.isTerminal,
                isInterview = jobResponse.isInterview,
                isVIP = jobResponse.isVIP,
                logo = jobResponse.logo,
                minLunch = jobResponse.minLunch,
                requirements = jobResponse.requirements?.toList() ?: listOf(),
                shifts = shifts,
                startTime = jobResponse.start_date_time,
                supervisor = jobResponse.supervisor ?: "",
                supervisorNumber = jobResponse.supervisorNumber ?: "",
                title = jobResponse.title ?: "",
                wage = eraseTrailingZeroes(
                    when (jobResponse.wage) {
                        is Int -> jobResponse.wage.toFloat()
                        is String -> jobResponse.wage.toFloatOrNull() ?: 0f
                        is Double -> jobResponse.wage.toFloat()
                        is Float -> jobResponse.wage
                        else -> 0f
                    }
                ),
                overrideTerminalLunch = jobResponse.overrideTerminalLunch ?: false
            )
        }
    }

    /**
     * Entries that fail validation in toJob are dropped, so the result can be shorter than the
     * input.
     */
    fun toJobsV2(jobResponses: Array<JobResponseV2>, isRecommended: Boolean): List<Job> {
        return jobResponses.mapNotNull { it.toJob(isRecommended) }
    }

    /**
     * Returns null when the response fails the same checks that toJobsV2 applies.
     */
    fun toJobV2(jobResponse: JobResponseV2, isRecommended: Boolean): Job? {
        return jobResponse.toJob(isRecommended)
    }

    /**
     * Map a ScheduledJobsResponse to ScheduledJobs domain model.
     *
     * @param response The API response containing jobs and counts
     * @return ScheduledJobs containing mapped jobs and the recommended count
     */
    fun toScheduledJobs(response: ScheduledJobsResponse): ScheduledJobs {
        // A null jobs array gives an empty list, and scheduled jobs are always mapped with
        // isRecommended set to false.
        val jobs = response.jobs?.let { toJobs(it, isRecommended = false) } ?: emptyList()
        return ScheduledJobs(
            jobs = jobs,
            numberOfRecommendedJobs = response.numberOfRecommendedJobs
        )
    }

    private fun setStartEndDay(day: Day) {
        startCal.setToSameDay(day)
        endCal.setToSameDay(day)

        shiftStartCal.setToSameDay(day)
        shiftEndCal.setToSameDay(day)

        // After the move, a start later than the end means the span crosses midnight, so the end
        // goes one day forward. For example, if the clock times are kept, 22:00 to 06:00 becomes
        // 06:00 on the next day.
        if (startCal > endCal) endCal.addDays(1)
        if (shiftStartCal > shiftEndCal) shiftEndCal.addDays(1)
    }

    // Empty for zero, no decimals for whole amounts, otherwise two decimals
    private fun eraseTrailingZeroes(wage: Float): String {
        // Worked values: 0 gives "", 15.0 gives "15" and 15.5 gives "15.50". String.format uses
        // the default locale, so the decimal separator follows the device locale.
        if (wage == 0f) return ""
        val whole = wage.toInt()
        return if (wage == whole.toFloat()) {
            whole.toString()
        } else {
            String.format("%.2f", wage)
        }
    }

    /**
     * The checks on lat and long use safe calls, so a null addressDetails is not rejected: null
     * compared with 0.0 is false, and the address then falls back to empty strings and 0.0
     * coordinates.
     */
    private fun JobResponseV2.toJob(isRecommended: Boolean): Job? {
        if (jobId.isNullOrBlank()
            || startTime == null
            || endTime == null
            || companyName == null
            || addressDetails?.lat == 0.0
            || addressDetails?.long == 0.0
        ) {
            return null
        }

        startCal.time = startTime
        endCal.time = endTime

        val address = Address(
            city = addressDetails?.city ?: "",
            latitude = addressDetails?.lat ?: 0.0,
            longitude = addressDetails?.long ?: 0.0,
            state = addressDetails?.state ?: "",
            street = addressDetails?.street ?: "",
            street2 = null,
            zipcode = addressDetails?.zip ?: ""
        )

        // This path never builds workshifts; shift information reaches the Job only through
        // shiftsCount and workdays.
        val shifts = emptyList<Workshift>()

        // Each type flag is compared with true, so a null type leaves isApplication, isStandby,
        // isInterview and isVIP all false. isVIP comes from isDirectInvite, and the logo comes
        // from largeLogo.
        return Job(
            address = address,
            arrivalInstructions = arrivalInstructions ?: "",
            clockInBuffer = clockInBuffer,
            clockOutBuffer = clockOutBuffer,
            clockRadius = radius,
            companyId = companyId ?: "",
            companyName = companyName,
            description = description ?: "",
            dressCode = dressCode ?: "",
            endTime = endTime,
            expiresAt = expiresAt,
            externalId = jobId,
            isApplication = type?.isApplication == true,
            isDrugScreen = isDrugScreen,
            isOnsite = isOnsite,
            isPhoneScreen = isPhoneScreen,
            isRecommended = isRecommended,
            isStandby = type?.isWaitlist == true,
            isTerminal = isTerminal,
            isInterview = type?.isInterview == true,
            isVIP = type?.isDirectInvite == true,
            logo = largeLogo,
            minLunch = minLunch,
            requirements = requirements?.toList() ?: listOf(),
            shifts = shifts,
            startTime = startTime,
            supervisor = supervisor ?: "",
            supervisorNumber = supervisorNumber ?: "",
            title = title ?: "",
            wage = eraseTrailingZeroes(
                when (wage) {
                    is Int -> wage.toFloat()
                    is String -> wage.toFloatOrNull() ?: 0f
                    is Double -> wage.toFloat()
                    is Float -> wage
                    else -> 0f
                }
            ),
            overrideTerminalLunch = overrideTerminalLunch ?: false,
            shiftsCount = shiftsCount,
            workdays = workdays?.toCollection(ArrayList()),
            promoText = promoText ?: ""
        )
    }
}
