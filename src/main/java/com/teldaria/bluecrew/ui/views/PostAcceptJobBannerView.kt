/*
 * Shows a job banner after a job is accepted. A layout is inflated once at construction, and
 * callers then push each piece of job data through separate setters that write into its child
 * views. The setters keep no state of their own and can be called in any order once the view
 * exists. Optional fields such as instructions, wage and map either hide their view or leave it
 * untouched when they are empty or null. The clock-sheet card uses the shift times, status and
 * entries to decide whether to show a list, and builds a fresh list controller on each call.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.HoursStatus
import com.teldaria.bluecrew.data.extensions.addMinutes
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.PostAcceptModel
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.loadMap
import com.teldaria.bluecrew.ui.base.extensions.loadUrlFit
import com.teldaria.bluecrew.ui.base.models.MapInitObject
import com.teldaria.bluecrew.ui.screens.postacceptv2.ClocksheetEpoxyController

import kotlinx.android.synthetic.main.item_job_banner_clockv2.view.*

import java.util.Calendar

class PostAcceptJobBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // This must run before any setter, because the synthetic references such as tvStatus and
        // map look up children of this inflated layout.
        inflate(context, R.layout.item_job_banner_clockv2, this)
    }

    fun status(statusText: PostAcceptModel.StatusText) {
        tvStatus.setCompoundDrawablesWithIntrinsicBounds(statusText.icon, 0, 0, 0)
        tvStatus.text = statusText.status
        tvStatus.setTextColor(color(statusText.textColor))
    }

    fun title(title: String) {
        tvJobTitle.text = title
    }

    fun companyAndAddress(companyAndAddress: String) {
        tvCompany.text = companyAndAddress
    }

    fun instructions(instructions: String) {
        // isNotBlank treats whitespace-only text as empty, so a value of only spaces hides the
        // row.
        if (instructions.isNotBlank()) {
            tvInstructions.visible()
            tvInstructions.text = instructions
        } else {
            tvInstructions.gone()
        }
    }

    fun wage(wageString: String) {
        // Only an empty string hides the wage; unlike instructions, a string of spaces is still
        // passed on.
        if (wageString.isEmpty()) tvWage.gone() else tvWage.wage(wageString)
    }

    fun map(mapInitObject: MapInitObject?) {
        // A null object leaves the map view as it was instead of clearing it.
        if (mapInitObject != null) {
            with(mapInitObject) {
                map.loadMap(coords, targetWidth, targetHeight)
            }

        }
    }

    fun logo(companyLogoUrl: String) {
        ivLogo.loadUrlFit(companyLogoUrl)
    }

    fun clocksheets(postAcceptModel: PostAcceptModel) {
        val hasClockTimes = postAcceptModel.ws.clockIn != null
        // true once the shift end plus the clock-out buffer has passed
        val showClockTimes = postAcceptModel.ws.endTime.addMinutes(postAcceptModel.job.clockOutBuffer).before(Calendar.getInstance().time)
        // This is true when a clock-in exists and the end-plus-buffer moment is still ahead. For
        // example, with an end of 17:00 and a 30-minute buffer, a clock-in checked at 17:10 gives
        // true.
        val isTimesheetMissing = hasClockTimes && !showClockTimes
        val isMissingMissingClocksheets = postAcceptModel.ws.status === HoursStatus.MISSING_MISSING && showClockTimes
        // Any one of these four conditions shows the card; otherwise the whole card is hidden.
        if (isTimesheetMissing || postAcceptModel.ts.isNotEmpty() || postAcceptModel.ws.isCompleteShift || isMissingMissingClocksheets) {
            cvClock.visible()
            // A new controller is made on every call, and setController replaces whatever the list
            // held before.
            val clockSheetEpoxyController = ClocksheetEpoxyController()
            clockSheetEpoxyController.setData(postAcceptModel.clocksheets)
            rvTimesheet.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            rvTimesheet.setController(clockSheetEpoxyController)
        } else cvClock.gone()
    }

    fun setBackClickListener(clickListener: OnClickListener?) {
        fabBack.setOnClickListener(clickListener)
    }

    fun setMapClickListener(clickListener: OnClickListener?) {
        map.setOnClickListener(clickListener)
    }

}
