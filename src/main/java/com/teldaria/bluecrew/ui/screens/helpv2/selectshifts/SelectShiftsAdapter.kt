/*
 * Shows job shifts as list rows, overlays a selected mark on checked shifts, and reports row taps
 * through itemClick. The shiftType given at construction picks the text each row shows: recorded
 * clock-in and clock-out results for past shifts, scheduled start and end times otherwise. The
 * list is swapped in whole by updateJobShiftList, and setShiftChecked flips a shift's isChecked in
 * place. Both then redraw every row, so bind must reset every view it touches.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.selectshifts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.extensions.formatDate
import com.teldaria.bluecrew.data.extensions.formatTime
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.models.JobWorkshiftDomainModel
import com.teldaria.bluecrew.ui.base.extensions.loadUrl
import kotlinx.android.synthetic.main.subitem_support_past_shift.view.*

class SelectShiftsAdapter(
    private val itemClick: (JobWorkshiftDomainModel) -> Unit,
    private val shiftType: SelectShiftsActivity.ShiftsType
) :
    RecyclerView.Adapter<SelectShiftsAdapter.SelectShiftHolder>() {

    // Starts empty, so the adapter reports zero rows until updateJobShiftList supplies data.
    private var jobShiftItems: List<JobWorkshiftDomainModel> = listOf()

    override fun getItemCount(): Int = jobShiftItems.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectShiftHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.subitem_support_past_shift, parent, false)
        return SelectShiftHolder(view)
    }

    override fun onBindViewHolder(holder: SelectShiftHolder, position: Int) {
        holder.bind(jobShiftItems[position], position, itemClick)
    }

    // Keeps the given list reference and redraws every row, with no diffing between the old and
    // new lists.
    fun updateJobShiftList(jobShiftItems: List<JobWorkshiftDomainModel>) {
        this.jobShiftItems = jobShiftItems
        notifyDataSetChanged()
    }

    // Matches on externalId and shift together, and only the first match is toggled, so calling
    // this twice for the same shift restores its state. If nothing matches, nothing changes, but
    // all rows are still redrawn.
    fun setShiftChecked(jobShift: JobWorkshiftDomainModel) {
        jobShiftItems.firstOrNull {
            it.externalId == jobShift.externalId && it.shift == jobShift.shift
        }?.let {
            it.isChecked = !it.isChecked
        }

        notifyDataSetChanged()
    }

    inner class SelectShiftHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(jobShift: JobWorkshiftDomainModel, position: Int, clickListener: (JobWorkshiftDomainModel) -> Unit) {
            itemView.tvPastShiftTitle.text = jobShift.title
            itemView.tvPastShiftDate.text = jobShift.shiftStartTime.formatDate(true)

            // Only the first row shows the top divider; recycled holders must hide it again
            if (position == 0) itemView.divider_top.visible() else itemView.divider_top.gone()

            // The foreground is cleared explicitly so a recycled row that was once checked does
            // not keep the selected mark.
            if (jobShift.isChecked)
                itemView.logo_holder.foreground = drawable(R.drawable.ic_shift_selected)
            else
                itemView.logo_holder.foreground = null

            // Past shifts take both texts and their colors from generateTimestampText, which also
            // decides whether the offsite label appears.
            if (shiftType == SelectShiftsActivity.ShiftsType.PAST_SHIFTS) {
                val shiftTimestamp = jobShift.generateTimestampText()

                itemView.tvPastShiftClockInTimestamp.text = shiftTimestamp.clockInText
                itemView.tvPastShiftClockInTimestamp.setTextColor(color(shiftTimestamp.clockInTextColor))

                itemView.tvPastShiftClockOutTimestamp.text = shiftTimestamp.clockOutText
                itemView.tvPastShiftClockOutTimestamp.setTextColor(color(shiftTimestamp.clockOutTextColor))

                // Assigned in both directions, so a recycled row never keeps an earlier row's
                // offsite label.
                itemView.tvOffsiteLabel.isVisible = shiftTimestamp.needsShowOffsite
            } else {
                // Future shifts show scheduled times, and the end time is prefixed with a hyphen.
                // The offsite label is always hidden because no timestamp result exists for them.
                itemView.tvPastShiftClockInTimestamp.text = jobShift.startTime.formatTime(jobShift.startTime)
                itemView.tvPastShiftClockOutTimestamp.text = "-" + jobShift.endTime.formatTime(jobShift.endTime)

                itemView.tvOffsiteLabel.gone()
            }

            itemView.ivLogo.loadUrl(jobShiftItems[position].logo)

            // The listener is set again on each bind so a recycled row passes its current shift,
            // not one from an earlier binding.
            itemView.setOnClickListener {
                clickListener(jobShift)
            }
        }
    }

}
