/*
 * Maps a Job to a copy whose shift at presenter.shift is replaced by workshift with updated clock
 * times and status ONSITE_ONSITE. The original shifts list is not changed, because it is copied
 * into a mutable list first.
 */
package com.teldaria.bluecrew.ui.screens.detail

import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.enums.HoursStatus
import com.teldaria.bluecrew.data.models.Job
import com.teldaria.bluecrew.data.models.Timesheet
import com.teldaria.bluecrew.data.models.Workshift

internal class EditTimestampJob(private val timesheet: Timesheet,
                       private val workshift: Workshift,
                       private val presenter: DetailPresenter) : (Job) -> Job {

    override fun invoke(job: Job) = job.run {
        val shifts = shifts.toMutableList()
        // Only the matching end is replaced. A SHIFT_START timesheet sets clockIn to
        // timesheet.date and keeps workshift.clockOut. Any other type keeps both workshift values.
        val clockIn = if(timesheet.type == ClockType.SHIFT_START) timesheet.date else workshift.clockIn
        val clockOut = if(timesheet.type == ClockType.SHIFT_END) timesheet.date else workshift.clockOut

        // presenter.shift must be a valid index into shifts, or set throws
        // IndexOutOfBoundsException.
        shifts.set(presenter.shift, workshift.copy(clockIn = clockIn,
                clockOut = clockOut,
                status = HoursStatus.ONSITE_ONSITE))
        copy(shifts = shifts)
    }
}
