/*
 * Timesheet row for a clock-out entry that inflates view_clocked_out_pa. It styles the title,
 * timestamp, offsite label and icon through offsite(), missing() and isEmpty(). All three write
 * the icon, and missing() and isEmpty() also change the title color and timestamp visibility. The
 * final look therefore depends on call order.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.ui.base.extensions.color
import kotlinx.android.synthetic.main.view_clocked_out_pa.view.*

class PAClockedOutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_clocked_out_pa, this)
    }

    fun title(title: String?) {
        clocked_out_title.text = title
    }

    // A later missing(false) calls visible(), which undoes the hiding done here for a blank
    // timestamp.
    fun timestamp(timestamp: String?) {
        clocked_out_timestamp.text = timestamp
        // Only a non-null blank timestamp hides the label
        clocked_out_timestamp.visibility = if (timestamp?.isBlank() == true) View.GONE else View.VISIBLE
    }

    // Both branches set the icon, so running this after missing(true) or isEmpty(true) replaces
    // their icon.
    fun offsite(isOffsite: Boolean) {
        if (isOffsite) {
            clocked_out_offsite_label.visible()
            clocked_out_icon.setImageResource(R.drawable.ic_clockedoutred_icon)
        } else {
            clocked_out_offsite_label.gone()
            clocked_out_icon.setImageResource(R.drawable.ic_clockedout_icon)
        }
    }

    // True also hides the offsite label, but a later offsite(true) shows it again with the red
    // icon. False restores the slate title and the timestamp, yet leaves the icon and offsite
    // label unchanged.
    fun missing(isMissing: Boolean) {
        if (isMissing) {
            clocked_out_offsite_label.gone()
            clocked_out_icon.setImageResource(R.drawable.ic_missing_icon)
            clocked_out_title.setTextColor(color(R.color.red_bright))
            clocked_out_timestamp.gone()
        } else {
            clocked_out_title.setTextColor(color(R.color.slate))
            clocked_out_timestamp.visible()
        }
    }

    // False does nothing. True swaps in the dot icon, a platinum title and a hidden timestamp,
    // overriding what missing(false) set.
    fun isEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            clocked_out_icon.setImageResource(R.drawable.ic_timesheet_dot)
            clocked_out_title.setTextColor(color(R.color.platinum))
            clocked_out_timestamp.gone()
        }
    }
}
