/*
 * Turns one job's shift into a stream of detail-screen UI models from six inputs: the job row,
 * that shift's timestamps, the device location, an edit flag, a terminal code and a timer tick.
 * toUiModels merges the inputs with combineLatest, and detailData folds each combination into a
 * DetailData snapshot. The snapshot is then compared with the previous one, kept in prev, so that
 * only models whose inputs changed are emitted. The create* helpers build the clock button, the
 * hours rows and the job card, and the timesheet and status helpers fill the card's banner. prev
 * and originalStatus persist between emissions, so each mapper's output depends on what it emitted
 * before.
 */
package com.teldaria.bluecrew.ui.screens.detail

import android.location.Location
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.AccountStatus
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.enums.HoursStatus
import com.teldaria.bluecrew.data.enums.JobTime
import com.teldaria.bluecrew.data.enums.RemoteConfig
import com.teldaria.bluecrew.data.extensions.addHours
import com.teldaria.bluecrew.data.extensions.addMinutes
import com.teldaria.bluecrew.data.extensions.daysFromDate
import com.teldaria.bluecrew.data.extensions.dayOfWeek
import com.teldaria.bluecrew.data.extensions.dayOfYear
import com.teldaria.bluecrew.data.extensions.formatDate
import com.teldaria.bluecrew.data.extensions.formatTime
import com.teldaria.bluecrew.data.extensions.hoursFromDate
import com.teldaria.bluecrew.data.extensions.isToday
import com.teldaria.bluecrew.data.extensions.isTomorrow
import com.teldaria.bluecrew.data.extensions.minutesFromDate
import com.teldaria.bluecrew.data.models.Coordinates
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.data.models.Timestamp
import com.teldaria.bluecrew.data.models.Workshift
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.dimen
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.services.NetworkMonitor
import com.teldaria.bluecrew.ui.base.enums.DayColor
import com.teldaria.bluecrew.ui.base.extensions.clockInText
import com.teldaria.bluecrew.ui.base.extensions.clockOutText
import com.teldaria.bluecrew.ui.base.extensions.defaultColor
import com.teldaria.bluecrew.ui.base.extensions.getInt
import com.teldaria.bluecrew.ui.base.extensions.remoteConfig
import com.teldaria.bluecrew.ui.base.items.ActionItem
import com.teldaria.bluecrew.ui.base.items.CollapsibleTextItem
import com.teldaria.bluecrew.ui.base.items.JobBannerClockItem
import com.teldaria.bluecrew.ui.base.items.RequirementsItem
import com.teldaria.bluecrew.ui.base.items.ShiftScheduleItem
import com.teldaria.bluecrew.ui.base.items.WeekItem2
import com.teldaria.bluecrew.ui.base.models.MapInitObject
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem
import com.teldaria.bluecrew.ui.screens.detail.items.DetailHoursItem
import com.teldaria.bluecrew.ui.screens.detail.items.LeavePositionItem
import io.reactivex.Flowable
import io.reactivex.functions.Function6
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * jobId and shift select which job row, which timestamps and which workshift are observed. view
 * supplies the database and the signed-in user.
 */
class DetailMapper(private val view: DetailContract.View, private val jobId: String, private val shift: Int) {

	/**
	 * One snapshot of everything the screen needs. detailData builds it for each combined
	 * emission, and it is kept in prev so the next emission can be compared field by field.
	 * clockTag holds one of the DetailController tags chosen in detailData, and lunchRemaining is
	 * never below zero.
	 */
	data class DetailData(
		val clockTag: Int,
		val isClockedIn: Boolean,
		val isOnLunch: Boolean,
		val isTimeEdited: Boolean,
		val job: Job,
		val jobTime: JobTime,
		val loc: Location,
		val lunchRemaining: Int,
		val lunchTotal: Int,
		val terminalCode: Int,
		val timestamps: List<Timestamp>,
		val timeWorked: Long,
		val ws: Workshift
	)

	val crashlytics: CrashlyticsWrapper = CrashlyticsWrapper()
	/**
	 * Read once, when the mapper is constructed. A later change in network quality does not switch
	 * the timesheet and status helpers between their online and offline forms.
	 */
	private val isOffline = NetworkMonitor.currentQuality == NetworkMonitor.Quality.NONE
	/**
	 * Set from the first emission's workshift status and kept after that. Clock-in and clock-out
	 * editability in createHoursModel therefore follows the status seen when the screen first
	 * loaded.
	 */
	private var originalStatus: HoursStatus? = null
	/**
	 * The last snapshot processed. While it is null every change check in toUiModels is true, so
	 * the first emission produces all models. The interval filter also reads it to pick its tick
	 * rate.
	 */
	private var prev: DetailData? = null

	/**
	 * Emits a flat stream in which each DetailData yields between zero and five models.
	 * screenWidth is used only for the map in the job card.
	 */
	fun toUiModels(locFlowable: Flowable<Location>, timestampEditFlowable: Flowable<Boolean>, terminalCodeFlowable: Flowable<Int>, screenWidth: Int): Flowable<DetailUiModel> {
		// combineLatest waits until every source has emitted once. The startWith(0L) on the timer
		// keeps the one-second interval from delaying the first snapshot.
		val detailData = Flowable.combineLatest(
			view.db.jobDao().observe(jobId),
			view.db.timestampDao().observeAllForShift(jobId, shift),
			locFlowable,
			timestampEditFlowable,
			terminalCodeFlowable,
			// Ticks every second while clocked in, once a minute while on lunch
			Flowable.interval(1, TimeUnit.SECONDS).filter {
				// prev is the snapshot from the previous emission, so the rate changes one tick
				// after the clock state changes.
				if (prev?.isClockedIn == true) {
					return@filter true
				}

				if (it % 60 != 0L) {
					return@filter false
				}

				// When the user is neither clocked in nor on lunch, minute ticks are dropped as
				// well. The screen then refreshes only when another source emits.
				return@filter prev?.isOnLunch == true
			}.startWith(0L),
			Function6<Job, List<Timestamp>, Location, Boolean, Int, Long, DetailData>(::detailData)
		)

		// Runs once per snapshot and returns the models that need replacing. An empty list emits
		// nothing.
		return detailData.flatMapIterable {
			val models = mutableListOf<DetailUiModel>()
			// Only the first snapshot sets this value, even if the workshift status changes later.
			if (originalStatus == null) originalStatus = it.ws.status
			// Captured once, so the clock and hours models built from this snapshot share the same
			// "now".
			val tod = System.currentTimeMillis()
			val isTimeChanged = prev?.jobTime != it.jobTime
			val isJobChanged = prev?.job != it.job
			val isWsChanged = prev?.ws != it.ws
			// Only the final timestamp is compared. Recording a new clock event changes it, which
			// is what the hours and job models react to.
			val isLastTSChanged = prev?.timestamps?.lastOrNull() != it.timestamps.lastOrNull()
			val isTimeEditedChanged = prev == null || prev?.isTimeEdited != it.isTimeEdited

			if(isJobChanged || isWsChanged) {
				models.add(DetailJobModel(it.job, it.ws))
			}

			// Produces a screen name from the job time, for example JobTime.CURRENT gives
			// "job_details_current".
			if(isTimeChanged) {
				models.add(DetailUiCurrentScreen("job_details_${it.jobTime.name.toLowerCase()}"))
			}

			// The clock model is rebuilt on a job, time or shift change. Otherwise it is rebuilt
			// only when the tag flips, for example from TAG_CLOCK_IN_SOON to TAG_CLOCK_IN once the
			// clock-in buffer opens.
			if (isJobChanged || isTimeChanged || isWsChanged) {
				models.add(createClockModel(it, tod))
			} else if (prev?.clockTag != it.clockTag) {
				models.add(createClockModel(it, tod))
			}

			// Including isOnLunch rebuilds the hours rows on every emission during lunch, so the
			// lunch minutes advance with the minute tick.
			if (isWsChanged || isTimeChanged || isTimeEditedChanged || isLastTSChanged || it.isOnLunch) {
				models.add(createHoursModel(it, originalStatus, it.isTimeEdited, tod))
			}

			// Falls back to the user's own coordinates when the job address has none.
			if (isJobChanged || isWsChanged || isLastTSChanged) {
				val coords = it.job.address.coordinates ?: view.user.address.coordinates
				models.add(createJobModel(it, coords, screenWidth))
			} else {
				// distanceTo returns metres. Without a job, shift or timestamp change, the card is
				// rebuilt only when the device has moved more than 10 m since the last snapshot.
				val distance = prev?.loc?.distanceTo(it.loc) ?: Float.MAX_VALUE
				if (distance > 10) {
					val coords = it.job.address.coordinates ?: view.user.address.coordinates
					models.add(createJobModel(it, coords, screenWidth))
				}
			}

			// Must stay after every comparison above, because each of them reads the previous
			// snapshot.
			prev = it
			return@flatMapIterable models
		}
	}

	/**
	 * Maps the clock tag, and for the label also the shift status, to the button's colours,
	 * drawable, text and visibility. Tags not listed in a when keep the brand-blue solid defaults.
	 */
	private fun createClockModel(data: DetailData, now: Long): DetailUiClockInModel {
		var buttonColor = R.color.brand_blue
		var buttonIcon = R.drawable.btn_solid_blue
		val isClockModelBtnTextColor: Int
		val isClockModelBtnSecondaryTextColor: Int?

		val isClockModelClockTagData = when (data.clockTag) {
			DetailController.TAG_CLOCK_OUT, DetailController.TAG_CLOCK_OUT_FROM_LUNCH, DetailController.TAG_CLOCK_LUNCH_END, DetailController.TAG_CLOCK_IN -> true
			else -> false
		}

		// TAG_LIVE_SUPPORT marks a shift that needs support. It turns the button red, forces the
		// support label and stops isCompleteShift from being taken from the workshift.
		val isClockModelClockTagMissingTimesheet = data.clockTag == DetailController.TAG_LIVE_SUPPORT

		when (data.clockTag) {
			DetailController.TAG_LIVE_SUPPORT -> buttonColor = R.color.status_red
			DetailController.TAG_CLOCK_LUNCH_END, DetailController.TAG_CLOCK_LUNCH_UNFINISHED -> buttonColor = R.color.white
			DetailController.TAG_CLOCK_IN_SOON -> buttonColor = R.color.aluminum
		}

		when (data.clockTag) {
			DetailController.TAG_CLOCK_OUT, DetailController.TAG_LIVE_SUPPORT -> buttonIcon = R.drawable.btn_rounded_white_w_border
			DetailController.TAG_CLOCK_LUNCH_END, DetailController.TAG_CLOCK_LUNCH_UNFINISHED -> buttonIcon = R.drawable.btn_rounded_white_w_border
			DetailController.TAG_CLOCK_IN_SOON -> buttonIcon = R.drawable.btn_solid_aluminum
		}

		// Bordered white buttons get blue or grey text. Solid buttons get white text.
		isClockModelBtnTextColor = when (data.clockTag) {
			DetailController.TAG_CLOCK_OUT, DetailController.TAG_LIVE_SUPPORT, DetailController.TAG_CLOCK_LUNCH_END -> R.color.brand_blue
			DetailController.TAG_CLOCK_LUNCH_UNFINISHED -> R.color.aluminum
			else -> R.color.white
		}

		// Only the two lunch-end tags get a border colour; every other tag passes null.
		isClockModelBtnSecondaryTextColor = when (data.clockTag) {
			DetailController.TAG_CLOCK_LUNCH_END, DetailController.TAG_CLOCK_LUNCH_UNFINISHED -> R.color.aluminum
			else -> null
		}

		// timestamps.last() in the lunch action is reached only for TAG_CLOCK_OUT, which detailData
		// sets only when a last timestamp exists. Complete is also true offline once any SHIFT_END
		// was recorded locally.
		return DetailUiClockInModel(
			bgColor = buttonColor,
			bgDrawable = buttonIcon,
			textColor = isClockModelBtnTextColor,
			borderColor = isClockModelBtnSecondaryTextColor,
			isCompleteShift = if (data.ws.isCompleteShift && !isClockModelClockTagMissingTimesheet) true else isOffline && data.timestamps.any { timestamp -> timestamp.type == ClockType.SHIFT_END },
			isHidden = if (data.job.isStandby) {
				// Standby jobs always hide the button. Otherwise it is hidden when any of these
				// holds: a SHIFT_END exists and the status is not OFFSITE_OFFSITE; the shift is a
				// day off; the shift ended with no timestamps and the status is not
				// MISSING_MISSING; a future shift starts more than 24 hours (86400000 ms) from
				// now; a past shift does not need live support; or the tag is TAG_CLOCK_IN_LATER.
				true
			} else if (!(data.timestamps.none { timestamp -> timestamp.type == ClockType.SHIFT_END } || data.ws.status == HoursStatus.OFFSITE_OFFSITE) || data.ws.status == HoursStatus.DAY_OFF || ((now > data.ws.endTime.time) && data.timestamps.isEmpty() && data.ws.status != HoursStatus.MISSING_MISSING) || ((data.jobTime == JobTime.FUTURE) && (now < data.ws.startTime.time - 86400000)) || ((data.jobTime == JobTime.PAST) && !isClockModelClockTagMissingTimesheet) || data.clockTag == DetailController.TAG_CLOCK_IN_LATER) {
				true
			} else false,
			isLunchHidden = data.clockTag == DetailController.TAG_CLOCK_OUT && data.lunchRemaining == 0 && data.job.minLunch != 0 && data.timestamps.last().type != ClockType.LUNCH_END,
			isTerminalCodeListenerActive = data.job.isTerminal && isClockModelClockTagData,
			tag = data.clockTag,
			text =
			if (isClockModelClockTagMissingTimesheet || data.ws.status == HoursStatus.NO_SHOW || data.ws.status == HoursStatus.OFFSITE_OFFSITE) string(R.string.nav_live_support)
			else when (data.clockTag) {
				// Reached only when the tag is not TAG_LIVE_SUPPORT and the status is neither
				// NO_SHOW nor OFFSITE_OFFSITE, since those show the live-support label instead.
				DetailController.TAG_CLOCK_OUT -> string(R.string.btn_clock_out)
				DetailController.TAG_CLOCK_OUT_FROM_LUNCH -> string(R.string.btn_clock_out)
				DetailController.TAG_CLOCK_LUNCH_END -> string(R.string.btn_meal_break_end)
				DetailController.TAG_CLOCK_LUNCH_UNFINISHED -> string(R.string.btn_meal_break_end)
				DetailController.TAG_CLOCK_IN -> string(R.string.btn_clock_in)
				DetailController.TAG_CLOCK_IN_SOON -> "${string(R.string.btn_clock_in_at)} ${data.ws.startTime.formatTime(false)}"
				// A start tomorrow shows the localized "tomorrow" word, and any other day shows
				// its formatted date, followed by "@" and the start time.
				DetailController.TAG_CLOCK_IN_LATER -> "${if (data.ws.startTime.isTomorrow()) string(R.string.day_tomorrow) else data.ws.startTime.formatDate()} @${data.ws.startTime.formatTime()}"
				else -> string(R.string.clocked_out)
			}
		)
	}

	/**
	 * Returns a null list when the shift is in the future, is a day off, is hidden, or is current
	 * with no timestamps yet and a start still ahead. Otherwise listOfNotNull yields the clock-in,
	 * lunch and clock-out rows with stable IDs 0, 1 and 2. The lunch row is dropped when both the
	 * server lunch and the local lunch total are zero.
	 */
	private fun createHoursModel(data: DetailData, originalStatus: HoursStatus?, isEditing: Boolean, now: Long): DetailUiHoursModel {
		val timeData = data.jobTime
		val wsData = data.ws
		val tsData = data.timestamps
		return DetailUiHoursModel(
			if (!(timeData == JobTime.FUTURE || wsData.status == HoursStatus.DAY_OFF || wsData.status == HoursStatus.HIDDEN || (timeData == JobTime.CURRENT && tsData.isEmpty() && wsData.startTime.time > now))) listOfNotNull(
				DetailHoursItem(
					stableId = 0, clockTime = if (timeData == JobTime.CURRENT) {
						// For the current shift a locally recorded SHIFT_START time wins over the
						// server's clock-in text.
						tsData.firstOrNull { it.type == ClockType.SHIFT_START }?.date?.let { it.formatTime() } ?: wsData.clockInText
					} else wsData.clockInText, clockType = string(R.string.clocked_in), icon = if (!isEditing && !wsData.isInOnsite && !(timeData == JobTime.CURRENT && tsData.firstOrNull { it.type == ClockType.SHIFT_START } != null)) {
						// A check icon shows while editing, for an onsite clock-in, or when a
						// local SHIFT_START exists on the current shift. Otherwise an empty radio
						// shows if the current shift has no server clock-in, and the error icon
						// shows in every other case.
						if (timeData == JobTime.CURRENT && wsData.clockIn == null) R.drawable.ic_radio_button_unchecked_24dp else R.drawable.ic_error_24dp
					} else R.drawable.ic_check_circle_24dp,
					isEditable = timeData == JobTime.PAST && originalStatus?.canEditClockIn == true,
					isTimeEdited = isEditing,
					defaultTintColor = color(when (timeData) {
						// The current shift is always tinted orange. Other shifts use the
						// workshift's default day colour.
						JobTime.CURRENT -> DayColor.ORANGE.colorDarkID
						else -> wsData.defaultColor.colorDarkID
					})
				), if (wsData.lunch > 0 || data.lunchTotal > 0) DetailHoursItem(
					stableId = 1, clockTime = null, clockType = string(
						R.string.lunch_mins, when (timeData) {
							// The current shift shows minutes counted from local timestamps. Past
							// shifts show the server's lunch minutes.
							JobTime.CURRENT -> data.lunchTotal
							else -> wsData.lunch
						}
					), icon = if ((timeData == JobTime.CURRENT && data.lunchTotal >= data.job.minLunch) || ((timeData == JobTime.PAST && wsData.lunch >= data.job.minLunch))) {
						// A check shows once the minimum is met, for example minLunch 30 and
						// lunchTotal 32. An empty radio shows while the current shift is still
						// open. The error icon shows otherwise.
						R.drawable.ic_check_circle_24dp
					} else if (timeData == JobTime.CURRENT && wsData.clockOut == null && tsData.lastOrNull()?.type != ClockType.SHIFT_END) R.drawable.ic_radio_button_unchecked_24dp else R.drawable.ic_error_24dp,
					isEditable = false,
					isTimeEdited = false,
					defaultTintColor = color(when (timeData) {
						JobTime.CURRENT -> DayColor.ORANGE.colorDarkID
						else -> wsData.defaultColor.colorDarkID
					})
				) else null, DetailHoursItem(
					stableId = 2, clockTime = if (timeData == JobTime.CURRENT) {
						// Uses the local time only when the last timestamp is a SHIFT_END.
						// Otherwise it falls back to the server's clock-out text.
						tsData.lastOrNull()?.takeIf { it.type == ClockType.SHIFT_END }?.date?.let { it.formatTime() } ?: wsData.clockOutText
					} else wsData.clockOutText, clockType = string(R.string.clocked_out), icon = if (!isEditing && !wsData.isOutOnsite && !(timeData == JobTime.CURRENT && tsData.lastOrNull()?.type == ClockType.SHIFT_END)) {
						// Follows the same pattern as the clock-in icon, keyed on the server
						// clock-out and the last local timestamp.
						if (timeData == JobTime.CURRENT && wsData.clockOut == null) R.drawable.ic_radio_button_unchecked_24dp else R.drawable.ic_error_24dp
					} else R.drawable.ic_check_circle_24dp,
					isEditable = timeData == JobTime.PAST && originalStatus?.canEditClockOut == true,
					isTimeEdited = isEditing,
					defaultTintColor = color(when (timeData) {
						JobTime.CURRENT -> DayColor.ORANGE.colorDarkID
						else -> wsData.defaultColor.colorDarkID
					})
				)
			) else null
		)
	}

	/**
	 * Builds the job card's rows, which appear in the order they are added. The numeric ids are
	 * fixed per row type and do not follow that order.
	 */
	private fun createJobModel(data: DetailData, userCoords: Coordinates?, width: Int): DetailUiJobModel {
		val models = mutableListOf<RvItem>()
		val job = data.job
		val ws = data.ws
		val ts = data.timestamps

		// Missing means the status is MISSING_MISSING and the end time plus clockOutBuffer minutes
		// has passed. For example, an end at 17:00 with a 30-minute buffer counts as missing from
		// 17:30 on.
		val isMissingTimesheet = ws.status == HoursStatus.MISSING_MISSING && ws.endTime.addMinutes(job.clockOutBuffer).before(Calendar.getInstance().time)
		// The offline status text is used only once the shift has started. Before that the online
		// rules apply even without a network.
		val timesheetStatusTextInfo = if (isOffline && ws.hasShiftStarted) {
			generateOfflineStatusTextInfo(ws, ts)
		} else generateStatusTextInfo(ws, job)
		val height = dimen(R.dimen.detail_map_height)

		// The map is initialised with coordinates passed in by the caller, which are the job's own
		// or the user's fallback.
		models.add(
			JobBannerClockItem(
				id = 1,
				mapInitObject = MapInitObject(userCoords, width, height),
				companyLogo = job.logo,
				statusText = timesheetStatusTextInfo.text,
				statusIcon = timesheetStatusTextInfo.imageRes,
				statusTextColor = timesheetStatusTextInfo.colorRes,
				jobTitle = job.title,
				city = job.address.city,
				company = job.companyName,
				wage = if (job.wage.isBlank()) "" else job.wage,
				expiresAt = job.expiresAt,
				isTerminalJob = job.isTerminal,
				isTimesheetHidden = !(ws.clockIn != null || ts.any { it.type == ClockType.SHIFT_START } || isMissingTimesheet),
				isInterview = job.isInterview,
				timesheetItems = if (!isOffline) createTimesheetData(job, ws, ts) else createOfflineTimesheetData(job, ws, ts)
			)
		)

		// Passing the date itself to formatTime and formatDate lets the extensions format relative
		// to that same date.
		val startTimeText = ws.startTime.formatTime(ws.startTime)
		val endTimeText = ws.endTime.formatTime(ws.endTime)

		models.add(
			ShiftScheduleItem(
				id = 1,
				title = string(R.string.when_you_work),
				titleIcon = R.drawable.ic_calendar_clock,
				shiftDate = string(R.string.hint_support_shift_date),
				shiftDateText = ws.startTime.formatDate(ws.startTime),
				shiftTime = string(R.string.shift_time),
				shiftTimeText = "$startTimeText - $endTimeText"
			)
		)

		// Actions are offered only for jobs that are neither applications nor standby. Messaging
		// coworkers additionally needs an ELIGIBLE account.
		if (!data.job.isApplication && !data.job.isStandby) {
			if (view.user.status == AccountStatus.ELIGIBLE) {
				models.add(
					ActionItem(
						id = 8,
						title = string(R.string.message_coworkers),
						subTitle = string(R.string.nav_crewchat),
						icon = R.drawable.ic_messages
					)
				)
			}

			val currentCal = Calendar.getInstance()
			// The call-supervisor action is offered from 2 hours before the start until the end
			// plus clockOutBuffer minutes, and only while the server has no clock-out. For
			// example, a shift from 09:00 to 17:00 with a 15-minute buffer offers it from 07:00 to
			// 17:15.
			if (currentCal.time.after(ws.startTime.addHours(-2)) && currentCal.time.before(ws.endTime.addMinutes(job.clockOutBuffer)) && ws.clockOut == null) {
				models.add(
					ActionItem(
						id = 9,
						title = string(R.string.call_supervisor),
						subTitle = job.supervisor,
						icon = R.drawable.ic_call
					)
				)
			}

			// The threshold comes from remote config and is compared with the shift's number.
			// Shifts starting today never offer the request.
			val minShiftCount = remoteConfig.getInt(RemoteConfig.MIN_SHIFTS_FOR_REQUEST_DAY_OFF)
			if (ws.shift >= minShiftCount && !ws.startTime.isToday()) {
				models.add(
					ActionItem(
						id = 10,
						title = string(R.string.btn_request_day_off),
						subTitle = string(R.string.contact_support),
						icon = R.drawable.ic_calendar_support
					)
				)
			}
		}

		// Each text section is added only when its text is not blank. A blank dress code,
		// description or arrival note leaves no row.
		if (!job.dressCode.isBlank()) {
			models.add(
				CollapsibleTextItem(
					id = 6,
					title = string(R.string.dress_code),
					titleIcon = R.drawable.ic_dress_code,
					bodyText = job.dressCode,
					isCollapsible = false
				)
			)
		}

		if (!job.description.isBlank()) {
			models.add(
				CollapsibleTextItem(
					id = 7,
					title = string(R.string.about_this_position),
					titleIcon = R.drawable.ic_about_position,
					bodyText = job.description,
					isCollapsible = false
				)
			)
		}

		if (job.requirements.isNotEmpty()) {
			models.add(
				RequirementsItem(
					id = 14,
					requirementsList = job.requirements
				)
			)
		}

		if (!job.arrivalInstructions.isBlank()) {
			models.add(
				CollapsibleTextItem(
					id = 5,
					title = string(R.string.arrival_instructions),
					titleIcon = R.drawable.ic_about_position,
					bodyText = job.arrivalInstructions,
					isCollapsible = false
				)
			)
		}

		// job.shifts[0] needs at least one shift, which detailData's lookup of the current shift
		// has already required.
		val startTimeText1 = "${job.startTime.formatDate(job.endTime)}\n${job.startTime.formatTime(job.endTime)}"
		val startDate = job.startTime.formatDate(job.startTime)
		val endDate = job.endTime.formatDate(job.endTime)
		val startTime = job.shifts[0].startTime.formatTime(job.shifts[0].startTime)
		val endTime = job.shifts[0].endTime.formatTime(job.shifts[0].endTime)
		val workingWeek = MutableList(7) { false }

		// Only the first seven shifts mark weekdays. The -1 turns a 1-based day of week into the
		// list's 0-based index, and repeated days just set the same flag again.
		job.shifts.take(7).forEach {
			workingWeek[it.day.toCalendar().dayOfWeek - 1] = true
		}

		models.add(
			WeekItem2(
				id = 2, title = string(R.string.position_schedule), titleIcon = R.drawable.ic_calendar, dateText = startTimeText1, startDate = startDate, endDate = endDate, shiftTime = "$startTime - $endTime",
				workdays = workingWeek, isInterview = false
			)
		)

		// The leave-position row appears only while the current shift's start is still in the
		// future.
		if (ws.startTime.after(Calendar.getInstance().time)) {
			models.add(
				LeavePositionItem(
					id = 13,
					text = string(R.string.leave_this_position)
				)
			)
		}

		return DetailUiJobModel(
			items = models
		)
	}

	/**
	 * Offline rows come only from local timestamps, in positions 0, 1 and 2, using the first
	 * clock-in and clock-out found.
	 */
	private fun createOfflineTimesheetData(job: Job, ws: Workshift, ts: List<Timestamp>): List<DetailTimesheetModel> {
		val models = mutableListOf<DetailTimesheetModel>()
		val clockIn = ts.firstOrNull { it.type == ClockType.SHIFT_START }
		val clockOut = ts.firstOrNull { it.type == ClockType.SHIFT_END }
		val workshiftStartDate = clockIn?.let { Timestamp(it.date, job.id.toString(), ws.shift, ClockType.SHIFT_START) }
		val workshiftEndDate = clockOut?.let { Timestamp(it.date, job.id.toString(), ws.shift, ClockType.SHIFT_START) }
		models.add(getOfflineClockInTimesheetModel(job, ws, ts, workshiftStartDate))
		models.add(getOfflineLunchTimesheetModel(job, ws, ts))
		models.add(getOfflineClockoutTimesheetModel(job, ws, ts, workshiftEndDate))
		return models
	}

	/**
	 * An incomplete shift takes the first local timestamp of each type. A complete shift builds
	 * its clock-in and clock-out from the server times, falling back to the scheduled start and
	 * end when those are null.
	 */
	private fun createTimesheetData(job: Job, ws: Workshift, ts: List<Timestamp>): List<DetailTimesheetModel> {
		val models = mutableListOf<DetailTimesheetModel>()
		var workshiftStartDate: Timestamp? = null
		var lunchStart: Timestamp? = null
		var lunchEnd: Timestamp? = null
		var workshiftEndDate: Timestamp? = null

		if (!ws.isCompleteShift) {
			workshiftStartDate = ts.firstOrNull { it.type == ClockType.SHIFT_START }
			lunchStart = ts.firstOrNull { it.type == ClockType.LUNCH_START }
			lunchEnd = ts.firstOrNull { it.type == ClockType.LUNCH_END }
			workshiftEndDate = ts.firstOrNull { it.type == ClockType.SHIFT_END }
		} else {
			workshiftStartDate = Timestamp(ws.clockIn ?: ws.startTime, job.id.toString(), ws.shift, ClockType.SHIFT_START)
			workshiftEndDate = Timestamp(ws.clockOut ?: ws.endTime, job.id.toString(), ws.shift, ClockType.SHIFT_END)
		}

		models.add(getClockInTimesheetModel(job, ws, ts, workshiftStartDate))
		models.add(getLunchTimesheetModel(job, ws, ts))
		models.add(getClockOutTimesheetModel(job, ws, ts, workshiftEndDate))

		return models
	}

	/**
	 * Offline clock-in row. The icon depends only on whether a local SHIFT_START exists, and the
	 * time is blanked for a missing timesheet.
	 */
	private fun getOfflineClockInTimesheetModel(job: Job, ws: Workshift, ts: List<Timestamp>, clockIn: Timestamp?): DetailTimesheetModel {
		val isClockedIn = ts.any { it.type == ClockType.SHIFT_START }
		val isPastClockOutBuffer = ws.endTime.addMinutes(job.clockOutBuffer).before(Calendar.getInstance().time)
		val isMissingTimesheet = ws.status == HoursStatus.MISSING_MISSING && isPastClockOutBuffer

		return DetailTimesheetModel(
			icon = if (isClockedIn) R.drawable.ic_clocked_in else if (isPastClockOutBuffer) R.drawable.ic_missing_icon else R.drawable.ic_timesheet_dot, isOffsite = false, position = 0, status = if (isClockedIn) string(R.string.clocked_in) else string(
				R.string.btn_clock_in
			), textColor = if (isMissingTimesheet) R.color.siren else R.color.black, timeStamp = if (isMissingTimesheet) "" else clockIn?.date?.let { it.formatTime() } ?: ws.clockInText
		)
	}

	/**
	 * The icon comes from the server clock-in and its onsite flag. Without a clock-in, the icon
	 * shows missing once the end plus buffer has passed. The offsite flag is set whenever the
	 * clock-in is not onsite and the timesheet is not missing.
	 */
	private fun getClockInTimesheetModel(job: Job, ws: Workshift, ts: List<Timestamp>, clockIn: Timestamp?): DetailTimesheetModel {
		val isClockedIn = ts.any { it.type == ClockType.SHIFT_START }
		val isPastClockOutBuffer = ws.endTime.addMinutes(job.clockOutBuffer).before(Calendar.getInstance().time)
		val isMissingTimesheet = ws.status == HoursStatus.MISSING_MISSING && isPastClockOutBuffer

		return DetailTimesheetModel(
			icon = if (ws.clockIn != null) if (ws.isInOnsite) R.drawable.ic_clocked_in else R.drawable.ic_offsite_clocked_in else if (isPastClockOutBuffer) R.drawable.ic_missing_icon else R.drawable.ic_timesheet_dot, isOffsite = if (!ws.isInOnsite && !isMissingTimesheet) true else false,
			position = 0, status = if (isClockedIn) string(R.string.clocked_in) else string(R.string.btn_clock_in), textColor = if (isMissingTimesheet) R.color.siren else R.color.black, timeStamp = if (isMissingTimesheet) ""
			else clockIn?.date?.let { it.formatTime() } ?: ws.clockInText
		)
	}

	/**
	 * Here missing means only that the end plus buffer has passed, whatever the status. Red text
	 * additionally needs no server clock-out, a complete or missing shift, and no local SHIFT_END.
	 */
	private fun getOfflineClockoutTimesheetModel(job: Job, ws: Workshift, ts: List<Timestamp>, clockOut: Timestamp?): DetailTimesheetModel {
		val isClockedOut = ts.any { it.type == ClockType.SHIFT_END }
		val isMissingTimesheet = ws.endTime.addMinutes(job.clockOutBuffer).before(Calendar.getInstance().time)

		return DetailTimesheetModel(
			icon = if (isClockedOut) {
				R.drawable.ic_clockedout_icon
			} else if (isMissingTimesheet) {
				R.drawable.ic_missing_icon
			} else R.drawable.ic_timesheet_dot, isOffsite = false, position = 2, status = if (isClockedOut) string(R.string.clocked_out) else string(R.string.btn_clock_out), textColor =
			if (ws.clockOut == null && (ws.isCompleteShift || isMissingTimesheet) && !ts.any { it.type == ClockType.SHIFT_END }) R.color.siren else R.color.black, timeStamp = "${clockOut?.date?.let { it.formatTime() } ?: ""}"
		)
	}

	/**
	 * The clock-out icon is green or red by the server's onsite flag. Without a server clock-out
	 * it shows missing after the buffer, or a plain dot before it.
	 */
	private fun getClockOutTimesheetModel(job: Job, ws: Workshift, ts: List<Timestamp>, clockOut: Timestamp?): DetailTimesheetModel {
		val isClockedOut = ts.any { it.type == ClockType.SHIFT_END }
		val isMissingTimesheet = ws.endTime.addMinutes(job.clockOutBuffer).before(Calendar.getInstance().time)

		return DetailTimesheetModel(
			icon = if (ws.clockOut != null) if (ws.isOutOnsite) {
				R.drawable.ic_clocked_out
			} else {
				R.drawable.ic_clockedoutred_icon
			} else if (isMissingTimesheet) {
				R.drawable.ic_missing_icon
			} else {
				R.drawable.ic_timesheet_dot
			},
			isOffsite = if (ws.clockOut != null && !ws.isOutOnsite) true else false,
			position = 2,
			status = if (isClockedOut) string(R.string.clocked_out) else string(R.string.btn_clock_out),
			textColor = if (ws.clockOut == null && (ws.isCompleteShift || isMissingTimesheet)) R.color.siren else R.color.black, timeStamp = "${clockOut?.date?.let { it.formatTime() } ?: ""}"
		)
	}

	/**
	 * One lunch start paired with one lunch end shows a time range. More than one of each shows
	 * their summed minutes. Any other mix shows the server's lunch minutes. For example, starts at
	 * 12:00 and 15:00 with ends at 12:20 and 15:10 sum to 20 + 10 = 30.
	 */
	private fun getOfflineLunchTimesheetModel(job: Job, ws: Workshift, ts: List<Timestamp>): DetailTimesheetModel {
		val isMissingTimesheet = ws.endTime.addMinutes(job.clockOutBuffer).before(Calendar.getInstance().time)
		val noLunch = ts.none { it.type == ClockType.LUNCH_START || it.type == ClockType.LUNCH_END } && ws.lunch == 0
		val hasMultipleLunches = ts.count { it.type == ClockType.LUNCH_START } > 1 && ts.count { it.type == ClockType.LUNCH_END } > 1
		var newLunchTime = 0
		val lunchTime = if (ts.count { it.type == ClockType.LUNCH_START } == 1 && ts.count { it.type == ClockType.LUNCH_END } == 1) {
			val lunchStart = ts.firstOrNull { it.type == ClockType.LUNCH_START }
			val lunchEnd = ts.firstOrNull { it.type == ClockType.LUNCH_END }
			lunchStart?.date?.let { it.formatTime(lunchEnd?.date) }
		} else {
			if (hasMultipleLunches) {
				// Sum the minutes between each lunch end and the lunch start before it
				val sortedTimestamps = ts.filter { it.type == ClockType.LUNCH_START || it.type == ClockType.LUNCH_END }.sortedBy { it.date }
				// Safe because hasMultipleLunches guarantees at least four timestamps. abs makes
				// each interval positive whichever way minutesFromDate subtracts.
				var lastLunchStart = sortedTimestamps.first()
				sortedTimestamps.forEach {
					if (it.type == ClockType.LUNCH_END) {
						newLunchTime += abs(lastLunchStart.date.minutesFromDate(it.date))
					} else {
						lastLunchStart = it
					}
				}
			}
			// This branch always yields null, so the row text comes from newLunchTime or the
			// server's lunch minutes.
			null
		}

		return DetailTimesheetModel(
			icon = if (isMissingTimesheet && noLunch) {
				R.drawable.ic_missing_icon
			} else if (!noLunch) {
				R.drawable.ic_clocked_lunch
			} else {
				R.drawable.ic_timesheet_dot
			}, isOffsite = false, position = 1, status = string(R.string.meal_break), textColor = if (noLunch && isMissingTimesheet) R.color.siren else R.color.black, timeStamp = if (noLunch) "" else if (!hasMultipleLunches) lunchTime ?: string(
				R.string.mins, ws.lunch
			) else string(R.string.mins, newLunchTime)
		)
	}

	/**
	 * Online lunch row. It shows the single-pair time range when there is exactly one start and
	 * one end, and otherwise the server's lunch minutes.
	 */
	private fun getLunchTimesheetModel(job: Job, ws: Workshift, ts: List<Timestamp>): DetailTimesheetModel {
		val isMissingTimesheet = ws.endTime.addMinutes(job.clockOutBuffer).before(Calendar.getInstance().time)
		val noLunch = ts.none { it.type == ClockType.LUNCH_START || it.type == ClockType.LUNCH_END } && ws.lunch == 0
		val lunchTime = if (ts.count { it.type == ClockType.LUNCH_START } == 1 && ts.count { it.type == ClockType.LUNCH_END } == 1) {
			val lunchStart = ts.firstOrNull { it.type == ClockType.LUNCH_START }
			val lunchEnd = ts.firstOrNull { it.type == ClockType.LUNCH_END }
			lunchStart?.date?.let { it.formatTime(lunchEnd?.date) }
		} else null

		return DetailTimesheetModel(
			icon = if (isMissingTimesheet && noLunch) {
				R.drawable.ic_missing_icon
			} else if (!noLunch) {
				R.drawable.ic_clocked_lunch
			} else {
				R.drawable.ic_timesheet_dot
			},
			isOffsite = false,
			position = 1,
			status = string(R.string.meal_break),
			textColor = if (noLunch && isMissingTimesheet) R.color.siren else R.color.black,
			timeStamp = if (noLunch) "" else lunchTime ?: string(R.string.mins, ws.lunch)
		)
	}

	/**
	 * Builds one snapshot per combined emission. The clock state is read from the last timestamp,
	 * and the tag is chosen against the current time.
	 */
	private fun detailData(
		job: Job, timestamps: List<Timestamp>, loc: Location, isEdited: Boolean, terminalCode: Int, tick: Long
	): DetailData {
		// first throws NoSuchElementException, which ends the stream with an error, when the job
		// has no shift with this number.
		val wsData = job.shifts.first { it.shift == shift }
		// Offline, a locally recorded SHIFT_END counts as the shift being finished, and the
		// support tag is skipped for it below.
		val isOfflineShiftEnded = isOffline && timestamps.any { it.type == ClockType.SHIFT_END }

		// Lunch and clocked-in state depend only on the last timestamp, so the list must be in
		// chronological order.
		val tsData = timestamps.lastOrNull()
		val isOnLunch = tsData?.type == ClockType.LUNCH_START
		val isClockedIn = tsData?.clockingIn == true

		val lunchTotal = calcLunchTotal(timestamps)
		// For example, minLunch 30 with 45 minutes taken gives 0, and with 20 taken gives 10.
		val lunchRemaining = (job.minLunch - lunchTotal).coerceAtLeast(0)

		val tod = System.currentTimeMillis()
		val jobTime = wsData.jobTime(job)

		// Clock button state for the current shift
		val clockTag = when {
			// The first matching branch wins. A past shift needing support outranks every other
			// state.
			jobTime == JobTime.PAST && wsData.needsContactSupport -> DetailController.TAG_LIVE_SUPPORT
			timestamps.any { it.type == ClockType.SHIFT_END } && wsData.needsContactSupport && !isOfflineShiftEnded -> DetailController.TAG_LIVE_SUPPORT
			// Any clocking-in last timestamp shows clock-out, except when support is needed after
			// a SHIFT_END.
			isClockedIn -> DetailController.TAG_CLOCK_OUT
			(jobTime == JobTime.CURRENT) && (tod > wsData.endTime.time) && isOnLunch -> DetailController.TAG_CLOCK_OUT_FROM_LUNCH
			// An unfinished lunch is offered only while minutes remain. A lunch past its minimum
			// falls through to the clock-in window below.
			isOnLunch && lunchRemaining > 0 -> DetailController.TAG_CLOCK_LUNCH_UNFINISHED
			// The window opens clockInBuffer minutes before the start, for example 08:45 for a
			// 09:00 start with a 15-minute buffer, and stays open until a SHIFT_END is recorded.
			tod > (wsData.startTime.time - (job.clockInBuffer * 60000L)) && !timestamps.any { it.type == ClockType.SHIFT_END } -> if (isOnLunch) DetailController.TAG_CLOCK_LUNCH_END else DetailController.TAG_CLOCK_IN
			// The shift end has passed with no clock-in offered, so the button reads as clocked
			// out.
			tod > wsData.endTime.time -> DetailController.TAG_CLOCKED_OUT
			// 21600000 ms is 6 hours, so TAG_CLOCK_IN_SOON covers a start less than 6 hours away or
			// any start later today; anything further out is TAG_CLOCK_IN_LATER.
			tod > wsData.startTime.time - 21600000 || wsData.startTime.isToday() -> DetailController.TAG_CLOCK_IN_SOON
			else -> DetailController.TAG_CLOCK_IN_LATER
		}

		val timeWorked = calcTimeWorked(timestamps)

		return DetailData(clockTag, isClockedIn, isOnLunch, isEdited, job, jobTime, loc, lunchRemaining, lunchTotal, terminalCode, timestamps, timeWorked, wsData)
	}

	/**
	 * Sums the milliseconds from each clocking-in timestamp to the next timestamp that is not
	 * clocking in. An interval still open is counted up to now. For example, clock-ins at 09:00
	 * and 12:30 with a lunch start at 12:00 and now 13:00 give 3 h + 30 min.
	 */
	private fun calcTimeWorked(ts: List<Timestamp>): Long {
		if (ts.isEmpty()) return 0L

		var timeWorked: Long = 0
		var isClockedIn = true
		// A list that does not begin with SHIFT_START is reported to Crashlytics and counts as
		// zero time worked.
		var clockedInDate = if (ts.first().type == ClockType.SHIFT_START) ts.first().date.time else {
			crashlytics.recordException(IllegalStateException("Timestamps formatted improperly: first timestamp not SHIFT_START"))
			return 0L
		}

		for (timestamp in ts) {
			// Only a change of clocking state adds or restarts an interval. Repeated timestamps of
			// the same kind are skipped.
			if (isClockedIn && !timestamp.clockingIn) {
				timeWorked += timestamp.date.time - clockedInDate
			} else if (!isClockedIn && timestamp.clockingIn) {
				clockedInDate = timestamp.date.time
			}

			isClockedIn = timestamp.clockingIn
		}

		// The open interval is measured from the last timestamp, which is the most recent
		// clocking-in event.
		if (isClockedIn) {
			timeWorked += System.currentTimeMillis() - ts.last().date.time
		}

		return timeWorked
	}

	/**
	 * imageRes is null when the status shows no icon. colorRes tints the text.
	 */
	data class StatusTextInfo(val text: String, val imageRes: Int?, val colorRes: Int)

	/**
	 * Offline status for a started shift, decided from whether any local timestamps exist and
	 * whether one is a SHIFT_END. The leading two spaces separate the text from its icon.
	 */
	private fun generateOfflineStatusTextInfo(ws: Workshift, ts: List<Timestamp>): StatusTextInfo {
		val statusTextBuilder = StringBuilder()
		return when {
			ws.hasShiftStarted && !ws.hasShiftEnded -> when (ts.isEmpty()) {
				true -> StatusTextInfo(
					statusTextBuilder.append("  ").append("NOT STARTED").toString(),
					null, R.color.siren
				)
				false -> if (ts.any { timestamp -> timestamp.type == ClockType.SHIFT_END }) {
					StatusTextInfo(
						statusTextBuilder.append("  ").append("SHIFT COMPLETED").toString(),
						R.drawable.ic_check_blue, R.color.brand_blue
					)
				} else {
					StatusTextInfo(
						statusTextBuilder.append("  ").append("IN PROGRESS").toString(),
						R.drawable.ic_alarm_bell, R.color.brand_blue
					)
				}
			}
			// A shift that has both started and ended without a local SHIFT_END is incomplete.
			ws.hasShiftStarted && ws.hasShiftEnded -> when {
				!ts.any { it.type == ClockType.SHIFT_END } -> StatusTextInfo(
					statusTextBuilder.append("  ").append("INCOMPLETE").toString(),
					R.drawable.ic_status_red_x, R.color.siren
				)
				else -> StatusTextInfo(
					statusTextBuilder.append("  ").append("SHIFT COMPLETED").toString(),
					R.drawable.ic_check_blue, R.color.brand_blue
				)
			}
			else -> StatusTextInfo(
				statusTextBuilder.append("  ").append("NO SHOW").toString(),
				R.drawable.ic_status_red_x, R.color.siren
			)
		}
	}

	/**
	 * Branches are checked in order: application, standby, today, within 24 hours, tomorrow, more
	 * than 7 days away, 2 to 7 days away, and finally the past-shift status.
	 */
	private fun generateStatusTextInfo(ws: Workshift, job: Job): StatusTextInfo {
		val statusTextBuilder = StringBuilder()
		val c = Calendar.getInstance()
		// The start time is copied and moved to today's year and day of year, keeping its clock
		// time. daysFromDate then counts whole days between the real start and that copy.
		val workshiftCal = Calendar.getInstance().apply { time = ws.startTime }
		workshiftCal[Calendar.YEAR] = c[Calendar.YEAR]
		workshiftCal[Calendar.DAY_OF_YEAR] = c.dayOfYear
		val workshiftDayDiff = ws.startTime.daysFromDate(workshiftCal.time)
		// True when the start is now or already past, which keeps past shifts out of the
		// within-a-day branch.
		val isWorkshiftDayDiffNegative = !ws.startTime.after(c.time)
		val isWorkshiftStartingWithinDay = !isWorkshiftDayDiffNegative && (ws.startTime.hoursFromDate(c.time) < 24)
		return when {
			job.isApplication -> StatusTextInfo(
				statusTextBuilder.append("YOU'VE APPLIED").toString(), null, R.color.platinum
			)
			job.isStandby -> StatusTextInfo(
				statusTextBuilder.append("ON THE WAITLIST").toString(), null, R.color.platinum
			)
			ws.startTime.isToday() || ws.endTime.isToday() -> {
				getTodayStatusTextInfo(ws)
			}
			// Builds an hours-and-minutes countdown from hoursFromDate and minutesFromDate,
			// measured against the same "now".
			isWorkshiftStartingWithinDay -> StatusTextInfo(
				statusTextBuilder.append("STARTS IN ${ws.startTime.hoursFromDate(c.time) - 1} HOURS ").append("${61 - c.time.addHours(ws.startTime.hoursFromDate(c.time)).minutesFromDate(ws.startTime)} MIN")
					.toString(), null, R.color.brand_blue
			)
			ws.startTime.isTomorrow() -> StatusTextInfo(
				statusTextBuilder.append("STARTS IN 1 DAY").toString(), null, R.color.brand_blue
			)
			// Shifts more than a week away show their date instead of a countdown.
			workshiftDayDiff > 7 -> StatusTextInfo(
				statusTextBuilder.append(ws.startTime.formatDate(ws.startTime)).toString(), null, R.color.brand_blue
			)
			workshiftDayDiff in 2..7 -> StatusTextInfo(
				statusTextBuilder.append("STARTS IN $workshiftDayDiff DAYS").toString(), null, R.color.brand_blue
			)
			else -> {
				// Also catches starts that have already passed, since every countdown branch above
				// needs a future start.
				getPastShiftStatusTextInfo(ws)
			}
		}
	}

	/**
	 * Status for a shift that starts or ends today, chosen by its status. Statuses not listed show
	 * NOT STARTED.
	 */
	fun getTodayStatusTextInfo(ws: Workshift): StatusTextInfo {
		val statusTextBuilder = StringBuilder()
		val edgeCaseStartCal = Calendar.getInstance()
		return when (ws.status) {
			HoursStatus.MISSING_MISSING -> {
				// A start already passed gives neither branch and shows NOT STARTED.
				val startsInOverAnHour = ws.startTime.minutesFromDate(edgeCaseStartCal.time) > 60 && edgeCaseStartCal.time.before(ws.startTime)
				val startsWithinAnHour = ws.startTime.minutesFromDate(edgeCaseStartCal.time) <= 60 && edgeCaseStartCal.time.before(ws.startTime)

				return when {
					startsInOverAnHour -> StatusTextInfo(
						statusTextBuilder.append("STARTS IN ${ws.startTime.hoursFromDate(edgeCaseStartCal.time) - 1} HOURS ").append("${61 - edgeCaseStartCal.time.addHours(ws.startTime.hoursFromDate(edgeCaseStartCal.time)).minutesFromDate(ws.startTime)} MIN")
							.toString(), null, R.color.brand_blue
					)
					startsWithinAnHour -> StatusTextInfo(
						statusTextBuilder.append("STARTS IN ${61 - edgeCaseStartCal.time.addHours(ws.startTime.hoursFromDate(edgeCaseStartCal.time)).minutesFromDate(ws.startTime)} MIN")
							.toString(), null, R.color.brand_blue
					)
					else -> StatusTextInfo(statusTextBuilder.append("NOT STARTED").toString(), null, R.color.siren)
				}
			}
			HoursStatus.DAY_OFF -> StatusTextInfo(
				statusTextBuilder.append("  ").append("SHIFT EXCUSED").toString(), R.drawable.ic_check_blue, R.color.brand_blue
			)
			// Clocked in but not yet out, whether onsite or offsite, counts as in progress.
			HoursStatus.ONSITE_MISSING, HoursStatus.OFFSITE_MISSING -> StatusTextInfo(
				statusTextBuilder.append("  ").append("IN PROGRESS").toString(), R.drawable.ic_alarm_bell, R.color.brand_blue
			)
			HoursStatus.ONSITE_ONSITE, HoursStatus.ONSITE_OFFSITE, HoursStatus.OFFSITE_ONSITE, HoursStatus.OFFSITE_OFFSITE, HoursStatus.APPROVED -> StatusTextInfo(
				statusTextBuilder.append("  ").append("SHIFT COMPLETED").toString(), R.drawable.ic_check_blue, R.color.brand_blue
			)
			else -> StatusTextInfo(statusTextBuilder.append("NOT STARTED").toString(), null, R.color.siren)
		}
	}

	/**
	 * Status for a shift not starting or ending today. Any status not listed, including the else
	 * branch, reads as completed.
	 */
	fun getPastShiftStatusTextInfo(ws: Workshift): StatusTextInfo {
		val statusTextBuilder = StringBuilder()
		return when {
			ws.status == HoursStatus.ONSITE_MISSING ||
					ws.status == HoursStatus.OFFSITE_MISSING -> StatusTextInfo(
				statusTextBuilder.append(" ").append("INCOMPLETE").toString(),
				R.drawable.ic_status_red_x, R.color.siren
			)
			// && binds tighter than ||, so NO_SHOW always matches, while MISSING_MISSING matches
			// only once the start has passed.
			ws.status == HoursStatus.NO_SHOW ||
					ws.status == HoursStatus.MISSING_MISSING && ws.startTime.before(Calendar.getInstance().time) -> StatusTextInfo(
				statusTextBuilder.append(" ").append("NO SHOW").toString(),
				R.drawable.ic_status_red_x, R.color.siren
			)
			ws.status == HoursStatus.ONSITE_ONSITE ||
					ws.status == HoursStatus.ONSITE_OFFSITE ||
					ws.status == HoursStatus.OFFSITE_ONSITE ||
					ws.status == HoursStatus.OFFSITE_OFFSITE ||
					ws.status == HoursStatus.APPROVED -> StatusTextInfo(
				statusTextBuilder.append(" ").append("SHIFT COMPLETED").toString(),
				R.drawable.ic_check_blue, R.color.brand_blue
			)
			else -> StatusTextInfo(
				statusTextBuilder.append(" ").append("SHIFT COMPLETED").toString(),
				R.drawable.ic_check_blue, R.color.brand_blue
			)
		}
	}

	/**
	 * Adds the minutes of each lunch. Its end is the first later LUNCH_END or SHIFT_END in list
	 * order. A lunch still open runs to the current time, for example a 12:00 start with no end at
	 * 12:25 adds 25.
	 */
	private fun calcLunchTotal(timestamps: List<Timestamp>): Int {
		var lunchTotal = 0

		timestamps.forEach {
			if (it.type == ClockType.LUNCH_START) {
				val lunchEnd = timestamps.firstOrNull { ts -> ts.date > it.date && (ts.type == ClockType.LUNCH_END || ts.type == ClockType.SHIFT_END) }
				lunchTotal += (lunchEnd?.date ?: Date()).minutesFromDate(it.date)
			}
		}

		return lunchTotal
	}
}
