/*
 * Builds the rows of a manager terminal list from workshifts, jobs, workers and clock timestamps.
 * For each workshift whose job is found, every worker onsite on it or scheduled for it becomes one
 * MgrTerminalItem, whose colors, status and time texts come from that worker's timestamps for the
 * job and shift and from the screen width in dp. The rows are built once into a list the mapper
 * keeps. Each call to toMgrTerminalItems then changes that same list in place: it sets the sort
 * type, sorts the rows, adds one header on top and returns the list.
 */
package com.teldaria.bluecrew.ui.screens.mgrterminal

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.appContext
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.enums.WorkerSortType
import com.teldaria.bluecrew.data.extensions.formatTime
import com.teldaria.bluecrew.data.models.MgrJob
import com.teldaria.bluecrew.data.models.MgrTimestamp
import com.teldaria.bluecrew.data.models.MgrWorker
import com.teldaria.bluecrew.data.models.MgrWorkshift
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.log
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem
import com.teldaria.bluecrew.ui.screens.mgrterminal.items.MgrTerminalHeaderItem
import com.teldaria.bluecrew.ui.screens.mgrterminal.items.MgrTerminalItem

class MgrTerminalMapper(
    private val mgrWorkshifts: List<MgrWorkshift>,
    private val mgrJobs: List<MgrJob>,
    private val mgrWorkers: List<MgrWorker>,
    private val timestamps: List<MgrTimestamp>,
) {
    /**
     * Built on first access, reading display metrics and resources at that moment. Later calls
     * keep changing and returning this same list instance.
     */
    private val items: MutableList<RvItem> by lazy {
        mutableListOf<RvItem>().apply {
            log("items created, workshift size: ${mgrWorkshifts.size}, jobs size: ${mgrJobs.size}, workers size: ${mgrWorkers.size}, timestamps size: ${timestamps.size}")
            val metrics = appContext.resources.displayMetrics
            // Screen width in dp, used to pick the layout of the text fields
            val dpWidth = metrics.widthPixels / metrics.density
            // A workshift whose jobId matches no job adds no rows. A worker on several workshifts
            // gets one row for each of them.
            mgrWorkshifts.forEach { workshift ->
                mgrJobs.find { it.id == workshift.jobId }?.let { job ->
                    val jobTimestamps = timestamps
                        .filter { it.jobId == workshift.jobId && it.shift == workshift.shift }
                        .sorted()
                    // Filtering mgrWorkers gives each worker at most once per workshift, even when
                    // they are both onsite and scheduled.
                    val onsiteWorkers = mgrWorkers.filter { worker ->
                        worker.id in workshift.onsite || workshift.scheduled.any { it.id == worker.id }
                    }
                    onsiteWorkers.forEach { worker ->
                        val workerTimestamps = jobTimestamps.filter { it.workerId == worker.id }
                        // The last timestamp alone decides the clocked-in state, the colors and
                        // the status text.
                        val lastClock = workerTimestamps.lastOrNull()
                        val clockType = lastClock?.type
                        val clockedAt = workerTimestamps.firstOrNull { it.type == ClockType.SHIFT_START }?.date
                        // The clock-out time is set only when the very last timestamp is
                        // SHIFT_END. A worker who clocked out and then clocked back in shows no
                        // clock-out time.
                        val clockedOutAt = workerTimestamps.lastOrNull()?.takeIf { it.type == ClockType.SHIFT_END }?.date
                        // One timestamp flagged as no phone marks the whole row as no phone.
                        val isNoPhone = workerTimestamps.any { it.isNoPhone }
                        MgrTerminalItem(
                            bgColor = color(when {
                                // "Never clocked" and "clocked out" share the grey look.
                                // Clocked-in rows use the accent color, a different shade when
                                // isNoPhone.
                                clockType == null -> R.color.grey_100
                                !clockType.isClockedIn -> R.color.grey_100
                                isNoPhone -> R.color.accent_300
                                else -> R.color.accent_200
                            }),
                            bgStrokeColor = color(when {
                                clockType == null -> R.color.grey_500
                                !clockType.isClockedIn -> R.color.grey_500
                                isNoPhone -> R.color.accent_600
                                else -> R.color.accent_500
                            }),
                            clockType = clockType,
                            endTime = workshift.endTime,
                            firstName = worker.firstName,
                            imageUrl = worker.profileUrl,
                            isNoPhone = isNoPhone,
                            jobExternalId = job.externalId,
                            jobId = job.id,
                            jobTitle = job.jobTitle,
                            jobTitleHours = job.jobTitle + when {
                                // Only screens from 600 up to under 720 dp keep the title and
                                // hours on one line. At 640 dp this gives "title | hours", while
                                // at 500 or 800 dp the hours go on a second line.
                                dpWidth >= 600f && dpWidth < 720f -> " | "
                                else -> "\n"
                            } + workshift.startTime.formatTime(workshift.endTime),
                            lastName = worker.lastName,
                            lunchRemaining = job.calcLunchRemaining(workerTimestamps, worker.id, workshift.shift),
                            minLunch = job.minLunch,
                            name = worker.name,
                            shift = workshift.shift,
                            sortType = WorkerSortType.NAME_ASC,
                            startTime = workshift.startTime,
                            status = buildString {
                                when {
                                    clockType == null -> append(string(R.string.not_clocked_in))
                                    clockType.isClockedIn -> append(string(R.string.clocked_in))
                                    else -> append(string(R.string.clocked_out))
                                }
                                // The extra no-phone line in the status is shown only on screens
                                // of 600 dp or wider.
                                if (isNoPhone && dpWidth >= 600) {
                                    append("\n")
                                    append(string(R.string.btn_no_phone).toUpperCase())
                                }
                            },
                            textColor = color(when {
                                clockType == null -> R.color.black_t87
                                // Clocked-out rows get the dimmer text color. Rows that never
                                // clocked in keep the normal one.
                                !clockType.isClockedIn -> R.color.black_t54
                                else -> R.color.black_t87
                            }),
                            timeIn = clockedAt,
                            timeOut = clockedOutAt,
                            timeInText = when {
                                // Wide screens show "-" where no time exists. Narrow screens show
                                // the in-time followed by " -", so that the in and out texts read
                                // as a range, and show nothing when a time is missing.
                                dpWidth >= 600f ->
                                    clockedAt?.run {
                                        formatTime()
                                    } ?: "-"

                                else ->
                                    clockedAt?.run {
                                        formatTime().plus(" -")
                                    } ?: ""
                            },
                            workerExternalId = worker.externalId,
                            workerId = worker.id,
                            timeOutText = clockedOutAt?.run {
                                formatTime()
                            } ?: when {
                                dpWidth >= 600f -> "-"
                                else -> ""
                            }
                        ).run(::add)
                    }
                }
            }
        }
    }

    fun toMgrTerminalItems(sortType: WorkerSortType): List<RvItem> = items.apply {
        // Removes the header added by an earlier call, so that repeated calls never stack headers.
        removeAll { it is MgrTerminalHeaderItem }

        forEachIndexed { i, item ->
            if (item is MgrTerminalItem)
                // Each row is replaced by a copy carrying the requested sortType before sort()
                // runs. sort() needs RvItem to be Comparable.
                this[i] = item.copy(
                    sortType = sortType
                )
        }
        sort()
        // An empty list is returned with no header.
        if (isNotEmpty())
            add(0, MgrTerminalHeaderItem(sortType))
        log("toMgrTerminalItems, sortType: $sortType, list size: $size")
    }
}
