/*
 * Shows a list of DetailTimesheetModel entries as rows inflated from subitem_rv_timesheet. Each
 * row shows an icon, a coloured status, an optional offsite label and a timestamp. Connector lines
 * above and below the row are hidden according to the item's position marker. updateItems swaps in
 * a new list and redraws every row.
 */
package com.teldaria.bluecrew.ui.screens.detail.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.appContext
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.ui.screens.detail.DetailTimesheetModel

class TimesheetAdapter(
    var items: List<DetailTimesheetModel>
) : RecyclerView.Adapter<TimesheetAdapter.TimesheetViewHolder>() {

    class TimesheetViewHolder(
        view: View
    ) : RecyclerView.ViewHolder(view) {

        /**
         * Each view is looked up once per holder, so binding does not repeat findViewById.
         */
        val ivIcon: ImageView = view.findViewById(com.teldaria.terminal.R.id.ivIcon)
        val tvOffsite: TextView = view.findViewById(com.teldaria.terminal.R.id.tvOffsiteLabel)
        val tvStatus: TextView = view.findViewById(com.teldaria.terminal.R.id.tvStatus)
        val tvTime: TextView = view.findViewById(com.teldaria.terminal.R.id.tvTime)
        val topLine: View = view.findViewById<View>(R.id.vTopLine)
        val bottomLine: View = view.findViewById<View>(R.id.vBottomLine)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimesheetViewHolder {
        val layoutInflater = LayoutInflater.from(appContext)
        // attachToRoot is false because the RecyclerView attaches the row itself; parent still
        // supplies the layout params.
        val view = layoutInflater.inflate(
            R.layout.subitem_rv_timesheet,
            parent,
            false
        )
        return TimesheetViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TimesheetViewHolder, position: Int) {
        // set visibility of lines
        if (items[position].position == 0) {
            // TOP
            holder.topLine.visibility = View.GONE
        } else {
            holder.topLine.visibility = View.VISIBLE
        }
        // The item's own position field decides the lines, not the adapter index. 0 hides the top
        // line and 2 hides the bottom line. Any other value, such as 1, shows both.
        if (items[position].position == 2) {
            // BOTTOM
            holder.bottomLine.visibility = View.GONE
        } else {
            holder.bottomLine.visibility = View.VISIBLE
        }
        // drawable and color turn the model's resource ids into a Drawable and a colour value.
        holder.ivIcon.setImageDrawable(drawable(items[position].icon))
        holder.tvStatus.text = items[position].status
        holder.tvStatus.setTextColor(color(items[position].textColor))

        // offsite
        if (items[position].isOffsite) {
            // Visibility is set in both branches because holders are reused, and a row would
            // otherwise keep the previous item's state.
            holder.tvOffsite.visibility = View.VISIBLE
        } else {
            holder.tvOffsite.visibility = View.GONE
        }
        // An empty timestamp hides tvTime. The text is still assigned below, so a reused row never
        // shows an old time.
        if (items[position].timeStamp.isEmpty()) {
            holder.tvTime.visibility = View.GONE
        } else {
            holder.tvTime.visibility = View.VISIBLE
        }
        holder.tvTime.text = items[position].timeStamp
    }

    /**
     * This replaces the list reference and rebinds all rows, with no diffing.
     */
    fun updateItems(newItems: List<DetailTimesheetModel>) {
        items = newItems
        notifyDataSetChanged()
    }
}
