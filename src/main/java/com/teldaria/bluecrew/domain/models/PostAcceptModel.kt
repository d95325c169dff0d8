/*
 * Builds the display state for a job the user has accepted, from the job, its workshift and the
 * shift's clock timestamps. The constructor takes the inputs, and generateFields then fills the
 * mutable fields in place. Inside generateFields the order matters: generateClockTag sets clockTag
 * first, because the clock button and the terminal-override flag both read it. isOffline is read
 * once, when each instance is built, and every offline branch reads that stored value.
 */
package com.teldaria.bluecrew.domain.models

import android.location.Location

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.enums.HoursStatus.NO_SHOW
import com.teldaria.bluecrew.data.enums.HoursStatus.OFFSITE_OFFSITE
import com.teldaria.bluecrew.data.enums.JobTime.CURRENT
import com.teldaria.bluecrew.data.enums.JobTime.PAST
import com.teldaria.bluecrew.data.extensions.dayOfWeek
import com.teldaria.bluecrew.data.extensions.addHours
import com.teldaria.bluecrew.data.extensions.addMinutes
import com.teldaria.bluecrew.data.extensions.formatDate
import com.teldaria.bluecrew.data.extensions.formatDateWithYear
import com.teldaria.bluecrew.data.extensions.formatTime
import com.teldaria.bluecrew.data.extensions.isToday
import com.teldaria.bluecrew.data.extensions.isTomorrow
import com.teldaria.bluecrew.data.extensions.minutesFromDate
import com.teldaria.bluecrew.data.models.Address
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.data.models.Timesheet
import com.teldaria.bluecrew.data.models.Timestamp
import com.teldaria.bluecrew.data.models.User
import com.teldaria.bluecrew.data.models.Workshift
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.mappers.ClockDataMapper
import com.teldaria.bluecrew.domain.models.PostAcceptModel.ClockTag.*
import com.teldaria.bluecrew.domain.services.NetworkMonitor
import com.teldaria.bluecrew.ui.base.extensions.coordinates
import com.teldaria.bluecrew.ui.base.models.MapInitObject
import com.teldaria.bluecrew.ui.screens.postacceptv2.Clocksheets

import java.util.Calendar
import java.util.Date

/**
 * The val parameters and the icon defaults are inputs, while most of the var fields keep their
 * defaults until generateFields runs. Because statusText is a constructor property, it takes part
 * in the generated equals.
 */
data class PostAcceptModel(
    val job: Job,
    val address: Address,
    val description: String,
    val displayAddress: String = "",
    val logo: String,
    val jobTitle: String,
    val dressCode: String = "",
    val requirements: List<String>,
    val isTerminalJob: Boolean,
    val isInterview: Boolean,
    val isApplication: Boolean,
    val isStandby: Boolean,
    val supervisor: String,
    val supervisorNumber: String,
    val user: User,
    val userIsOnInterview: Boolean = false,
    val shift: Int,
    val requiredShiftForDayOff: Int,
    val ws: Workshift,
    val ts: List<Timestamp>,
    var timesheet: Timesheet? = null,
    var reviewsList: List<JobReviewItem>,
    var avgRating: Float = 0f,
    var mapInitObject: MapInitObject? = null,
    var statusText: StatusText? = null,
    var wage: String = "",
    var startDate: String? = null,
    var endDate: String? = null,
    var shiftStartDate: String? = null,
    var shiftTime: String? = null,
    var listWorkDays: List<Boolean> = arrayListOf(),
    var clockButton: ActionButton? = null,
    var shouldShowLunchButton: Boolean = false,
    var clockTag: ClockTag? = null,
    var clocksheets: Clocksheets? = null,
    var mealMinutesRemaining: Int = 0,
    var isFarFromJob: Boolean = false,
    var distanceFromJob: Float = 0f,
    var locationAccuracy: Float = 0f,
    var shouldIgnoreTerminalRequirement: Boolean = false,
    var isClockedOut: Boolean = false,
    var isRemoved: Boolean = false,
    var companyAndAddress: String = "",
    var shouldShowCallSupervisor: Boolean = false,
    var shouldShowRequestDayOff: Boolean = false,
    var shouldShowLeavePositionButton: Boolean = false,
    var crewChatTitle: String = "",
    var crewChatSubtitle: String = "",
    var callSupervisorTitle: String = "",
    var requestDayOffTitle: String = "",
    var requestDayOffSubtitle: String = "",
    var arrivalInstructionsTitle: String = "",
    var dressCodeTitle: String = "",
    var weekTitle: String = "",
    var aboutThisPositionTitle: String = "",
    var leaveButtonText: String = "",
    var instructions: String = "",
    val crewChatIcon: Int = R.drawable.ic_messages,
    val callSupervisorIcon: Int = R.drawable.ic_call,
    val dressCodeIcon: Int = R.drawable.ic_dress_code,
    val shiftOffIcon: Int = R.drawable.ic_calendar_support,
    val aboutPositionIcon: Int = R.drawable.ic_about_position,
    val scheduleIcon: Int = R.drawable.ic_messages
) {
    // copy() runs the primary constructor again, so an instance made by toStateValueIsRemoved
    // reads NetworkMonitor afresh and can differ from the original here.
    private val isOffline: Boolean = NetworkMonitor.currentQuality == NetworkMonitor.Quality.NONE

    fun generateFields(location: Location?) {
        startDate = job.startTime.formatDateWithYear()
        endDate = job.endTime.formatDateWithYear()
        shiftStartDate = ws.startTime.formatDateWithYear()
        // This needs at least one entry in job.shifts, since indexing an empty list throws.
        shiftTime = job.shifts[0].startTime.formatTime(job.shifts[0].endTime)
        // The slot is dayOfWeek minus one, so a dayOfWeek of 1 sets slot 0, and any value outside
        // 1..7 would throw. Only the first seven shifts are read, and two shifts on the same day
        // just set the same slot twice.
        listWorkDays = MutableList(7) { false }.apply {
            job.shifts.take(7).forEach { this[it.day.toCalendar().dayOfWeek - 1] = true }
        }
        companyAndAddress = job.companyName + " • " + job.address.city
        // The button shows from two hours before the shift start until clockOutBuffer minutes
        // after its end, while no clock-out exists. For example, with 09:00–17:00 and a buffer of
        // 15, it shows from 07:00 to 17:15.
        shouldShowCallSupervisor = Calendar.getInstance().time.after(ws.startTime.addHours(-2)) &&
                Calendar.getInstance().time.before(ws.endTime.addMinutes(job.clockOutBuffer)) &&
                ws.clockOut == null
        shouldShowRequestDayOff = ws.shift >= requiredShiftForDayOff &&
                !ws.startTime.isToday() &&
                !ws.hasShiftStarted &&
                !job.isStandby
        // With the negations removed, this means standby jobs always show the button, and other
        // jobs show it only if the shift has not started and has no clock-in.
        shouldShowLeavePositionButton = !(!job.isStandby && (ws.hasShiftStarted || ws.clockIn != null))
        crewChatTitle = string(R.string.title_btn_crewchat)
        crewChatSubtitle = string(R.string.btn_crewchat)
        callSupervisorTitle = string(R.string.call_supervisor)
        requestDayOffTitle = string(R.string.btn_request_day_off)
        requestDayOffSubtitle = string(R.string.contact_support)
        dressCodeTitle = string(R.string.dress_code)
        arrivalInstructionsTitle = string(R.string.arrival_instructions)
        weekTitle = string(R.string.position_schedule)
        aboutThisPositionTitle = if (userIsOnInterview) string(R.string.about_this_interview) else string(
            R.string.about_this_position
        )
        leaveButtonText = if (isApplication) string(R.string.withdraw_application)
        else if (isStandby) string(R.string.leave_the_watilist)
        else string(R.string.leave_this_position)
        // A terminal job takes precedence over offline mode. If neither applies, instructions
        // keeps its current value.
        if (isTerminalJob) instructions = string(R.string.verification_code_required)
        else if (isOffline) instructions = string(R.string.youre_in_offline_mode_you_may_still_clock)
        generateClockTag()
        generateClockButton(clockTag)
        generateClocksheets()
        calculateAverageRating()
        calculateRemainingMealBreakMinutes()
        calculateClockParameters(location)
        generateStatusText()
    }

    // The list always holds exactly three sheets in a fixed order: clock-in, lunch, clock-out.
    // When offline, only the clock-in and clock-out sheets switch to their offline variants.
    private fun generateClocksheets() {
        val clocksheets = arrayListOf<Clocksheets.Clocksheet>()
        val clockInModel = if (isOffline) ClockDataMapper.getOfflineClockInTimesheetModel(job, ws, ts)
        else ClockDataMapper.getClockInTimesheetModel(job, ws, ts)
        val lunchModel = ClockDataMapper.getLunchTimesheetModel(job, ws, ts)
        val clockOutModel = if (isOffline) ClockDataMapper.getOfflineClockOutTimesheetModel(job, ws, ts)
        else ClockDataMapper.getClockOutTimesheetModel(job, ws, ts)
        clocksheets.add(clockInModel)
        clocksheets.add(lunchModel)
        clocksheets.add(clockOutModel)
        this.clocksheets = Clocksheets(clocksheets)
    }

    // The tag comes from the first branch that matches, in order: an offline SHIFT_END, live
    // support, a past shift not needing clock-out, then the lunch states, clocked in, the clock-in
    // window, after the end, within six hours or today, and finally later. Its result is then
    // shared by the button, the lunch flag and calculateClockParameters.
    private fun generateClockTag() {
        // This is true only when offline and some SHIFT_END timestamp exists. Online it is always
        // false, even if such a timestamp is present.
        val isShiftEnd = if (isOffline) ts.count { it.type == ClockType.SHIFT_END } > 0 else false
        val lastClockTs = ts.lastOrNull()
        val isLunch = lastClockTs?.type == ClockType.LUNCH_START
        val isClockedIn = lastClockTs?.clockingIn ?: false
        // If minLunch is 30 and 20 lunch minutes are recorded, this is 10. If 45 minutes are
        // recorded, it is floored to 0 rather than going to -15.
        val remainingLunchTime = (job.minLunch - calcLunchTotal(ts)).coerceAtLeast(0)
        val currentTime = System.currentTimeMillis()
        val shiftTime = ws.jobTime(job)
        val hasEndedShift = ws.endTime.addMinutes(job.clockOutBuffer).before(Calendar.getInstance().time)


        // clocked in and the shift, including its clock-out buffer, has not ended yet
        val shouldClockOut = isClockedIn && !hasEndedShift

        // an offline shift end already recorded leaves no clock action
        clockTag = if (isShiftEnd) null
        else if (shiftTime == PAST && ws.needsContactSupport
            || ts.count { it.type == ClockType.SHIFT_END } > 0 && ws.needsContactSupport && (shiftTime == PAST && shouldClockOut || !(shiftTime == PAST))
        ) LIVE_SUPPORT
        else if (shiftTime == PAST && !shouldClockOut) null
        else if (shiftTime == CURRENT && shouldClockOut && isLunch && remainingLunchTime <= 0)
            // This applies only during a current shift, while clocked in, with the last timestamp
            // a LUNCH_START and the minimum lunch already used.
            CLOCK_OUT_FROM_LUNCH
        else if (isLunch && remainingLunchTime > 0)
            // This case is not limited to a current shift: any open lunch still short of minLunch
            // lands here, once the earlier branches fail.
            CLOCK_LUNCH_UNFINISHED
        else if (isClockedIn) CLOCK_OUT
        else if (currentTime > ws.startTime.time - (job.clockInBuffer * 60 * 1000L) && ts.count { it.type == ClockType.SHIFT_END } < 1) {
            // The window opens clockInBuffer minutes before the start. For a 09:00 start with a
            // buffer of 10, it opens at 08:50. A SHIFT_END timestamp closes it.
            if (isLunch) CLOCK_LUNCH_END
            else CLOCK_IN
        } else if (currentTime > ws.endTime.time) CLOCKED_OUT
        else if (currentTime > ws.startTime.time - (6 * 3_600 * 1_000L) && !ws.isCompleteShift
            || ws.startTime.isToday() && !ws.isCompleteShift
        ) CLOCK_IN_SOON
        else if (!ws.isCompleteShift) CLOCK_IN_LATER
        else null

        // The lunch button needs an active clock-in before the end plus buffer, no open lunch, and
        // a shift not marked complete. It is set independently of which tag was chosen.
        shouldShowLunchButton = shouldClockOut && !isLunch && !ws.isCompleteShift
    }

    private fun calculateAverageRating() {
        // For ratings 4, 5 and 4, the steps give 13/3 = 4.333, then 43.33 rounds to 43, which
        // gives 4.3. An empty list divides 0 by 0, which gives NaN, and Math.round turns that into
        // 0, so avgRating becomes 0.0.
        avgRating = (Math.round(reviewsList.sumOf { it.rating.toDouble() }.toFloat() / reviewsList.size * 10) / 10.0).toFloat()
    }

    private fun calcLunchTotal(timestamps: List<Timestamp>): Int {
        // For each lunch start, this takes the first entry in list order that is dated later and
        // is a LUNCH_END or SHIFT_END. If none is found, the lunch is measured until now.
        fun getNextTimeStamp(index: Int) = timestamps.find {
            it.date > timestamps[index].date &&
                    (it.type == ClockType.LUNCH_END || it.type == ClockType.SHIFT_END)
        }

        var lunchTotal = 0
        timestamps.forEachIndexed { index, timestamp ->
            if (timestamp.type != ClockType.LUNCH_START) return@forEachIndexed
            val nextTs = getNextTimeStamp(index)
            lunchTotal += (nextTs?.date ?: Date()).minutesFromDate(timestamp.date)
        }
        return lunchTotal
    }

    private fun calculateRemainingMealBreakMinutes() {
        // Starts from the minimum lunch length, and each LUNCH_START reduces it by the minutes
        // from that start until its following LUNCH_END or SHIFT_END, or until now if none.
        mealMinutesRemaining = job.minLunch
        ts.filter { it.type == ClockType.LUNCH_START }.forEach {
            val now = ts.find { next ->
                next.date > it.date && (next.type == ClockType.LUNCH_END || next.type == ClockType.SHIFT_END)
            }?.date ?: Calendar.getInstance().time
            val duration = now.minutesFromDate(it.date)
            // Unlike remainingLunchTime in generateClockTag, this can go negative. With minLunch
            // 30 and 45 minutes taken, it ends at -15.
            mealMinutesRemaining -= duration
        }
    }

    private fun calculateClockParameters(location: Location?) {
        val coordinates = location?.coordinates
        // Without a location, the distance is -1, so with a non-negative clockRadius the user is
        // never counted as far from the job.
        distanceFromJob = coordinates?.distanceTo(job.address.latitude, job.address.longitude) ?: -1f
        isFarFromJob = distanceFromJob > job.clockRadius
        locationAccuracy = location?.accuracy ?: -1f
        // This flag depends on clockTag, so generateClockTag must already have run.
        shouldIgnoreTerminalRequirement = job.overrideTerminalLunch && (clockTag == CLOCK_LUNCH_START ||
                clockTag == CLOCK_OUT_FROM_LUNCH)
    }

    private fun generateClockButton(clockTag: ClockTag?) {
        val drawableId = when (clockTag) {
            CLOCK_IN_SOON -> R.drawable.btn_solid_aluminum
            CLOCK_OUT, CLOCK_LUNCH_END, CLOCK_OUT_FROM_LUNCH, LIVE_SUPPORT,
            CLOCK_LUNCH_UNFINISHED -> R.drawable.rounded_rectangle_button_outline
            else -> R.drawable.rounded_rectangle_button_blue
        }

        // A NO_SHOW or OFFSITE_OFFSITE status forces the live-support label, whatever the tag is,
        // while the style and color still follow the tag.
        val buttonText = if (clockTag != LIVE_SUPPORT && ws.status != NO_SHOW && ws.status != OFFSITE_OFFSITE) {
            when (clockTag) {
                CLOCK_IN -> string(R.string.btn_clock_in)
                CLOCK_OUT -> string(R.string.btn_clock_out)
                CLOCK_OUT_FROM_LUNCH, CLOCK_LUNCH_UNFINISHED, CLOCK_LUNCH_END -> {
                    string(R.string.btn_meal_break_end)
                }
                CLOCK_IN_SOON -> string(R.string.btn_clock_in_at) + " " + ws.startTime.formatTime(false)
                CLOCK_IN_LATER -> if (ws.startTime.isTomorrow()) string(R.string.day_tomorrow)
                else ws.startTime.formatDate() + " @ " + ws.startTime.formatTime()
                else -> string(R.string.clocked_out)
            }
        } else string(R.string.nav_live_support)

        val textColor = when (clockTag) {
            CLOCK_LUNCH_UNFINISHED -> R.color.aluminum
            CLOCK_OUT, LIVE_SUPPORT, CLOCK_LUNCH_END, CLOCK_OUT_FROM_LUNCH -> R.color.brand_blue
            else -> R.color.white
        }

        clockButton = ActionButton(drawableId, buttonText, textColor)
    }

    private fun generateStatusText() {
        // The offline status text is used only once the shift has started. Before that, the online
        // text is used even when offline.
        statusText = if (isOffline && ws.hasShiftStarted) ClockDataMapper.generateOfflineStatusTextInfo(ws, ts)
        else ClockDataMapper.generateStatusTextInfo(ws, job)
    }

    // Because of the identity equality, two models holding equal-looking but separate StatusText
    // instances compare as unequal.
    data class StatusText(var icon: Int, var status: String? = "", var textColor: Int) {
        // compared by identity, not by content
        override fun equals(other: Any?): Boolean = super.equals(other)

        override fun hashCode(): Int = super.hashCode()
    }

    data class ActionButton(var backgroundDrawable: Int, var buttonText: String, var textColor: Int)

    // generateClockTag assigns these values, and generateClockButton and calculateClockParameters
    // branch on them.
    enum class ClockTag {
        CLOCK_IN,
        CLOCK_OUT,
        CLOCK_OUT_FROM_LUNCH,
        CLOCK_LUNCH_START,
        CLOCK_LUNCH_END,
        CLOCK_LUNCH_UNFINISHED,
        CLOCK_IN_SOON,
        CLOCK_IN_LATER,
        CLOCKED_OUT,
        LIVE_SUPPORT
    }
}

/**
 * Returns a copy with isRemoved replaced; the receiver is unchanged.
 */
fun PostAcceptModel.toStateValueIsRemoved(isRemoved: Boolean) = copy(isRemoved = isRemoved)
