/*
 * Builds the end-of-shift summary from one WorkshiftModel as three fixed-id rows: clock-in, lunch
 * and clock-out. Taps on the clock-in and clock-out edit buttons go to the
 * TimestampEditClickListener given at construction. The lunch row has no edit action.
 */
package com.teldaria.bluecrew.ui.screens.endofshift

import com.airbnb.epoxy.TypedEpoxyController
import com.teldaria.bluecrew.data.enums.HoursStatus
import com.teldaria.bluecrew.data.extensions.formatTime
import com.teldaria.bluecrew.domain.models.WorkshiftModel
import com.teldaria.bluecrew.ui.views.clockedInView
import com.teldaria.bluecrew.ui.views.clockedLunchView
import com.teldaria.bluecrew.ui.views.clockedOutView

class EndOfShiftEpoxyController(
    private val timestampEditClickListener: TimestampEditClickListener
) : TypedEpoxyController<WorkshiftModel>() {

    override fun buildModels(data: WorkshiftModel) {
        clockedInView {
            id("clockedIn")
            title(data.clockInTitle)
            // An edited time wins over the recorded one; if both are null, the timestamp is null.
            timestamp((data.clockInEdited ?: data.clockIn)?.formatTime(false))
            // Once timestamps are confirmed, editing is switched off whatever canEditClockIn says.
            canEdit(data.canEditClockIn && !data.timestampsConfirmed)
            offsite(data.clockInOffsite)
            editClickListener { _ -> timestampEditClickListener.onClockInEditTimestampClick() }
        }
        clockedLunchView {
            id("clockedLunch")
            title(data.lunchTitle)
            timestamp(data.lunchMins)
            missing(data.lunchMissing)
        }
        clockedOutView {
            id("clockedOut")
            title(data.clockOutTitle)
            timestamp((data.clockOutEdited ?: data.clockOut)?.formatTime(false))
            canEdit(data.canEditClockOut && !data.timestampsConfirmed)
            offsite(data.clockOutOffsite)
            // Clock-out shows as missing only while status is ONSITE_MISSING and no edited
            // clock-out exists. Entering an edited time clears the flag.
            missing(data.status == HoursStatus.ONSITE_MISSING && data.clockOutEdited == null)
            editClickListener { _ -> timestampEditClickListener.onClockOutEditTimestampClick() }
        }
    }

    interface TimestampEditClickListener {
        fun onClockInEditTimestampClick()
        fun onClockOutEditTimestampClick()
    }

}
