/*
 * Timesheet row for a clock-in entry that inflates view_clocked_in_pa. Callers set title and
 * timestamp text, then style the row through missing(), isEmpty() and offsite(). All three of
 * those can set the icon, so whichever runs last decides it. missing(false) and isEmpty(false)
 * leave the icon untouched.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.ui.base.extensions.color
import kotlinx.android.synthetic.main.view_clocked_in_pa.view.*

class PAClockedInView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_clocked_in_pa, this)
    }

    fun title(title: String?) {
        clocked_in_title.text = title
    }

    // Only the text changes here. Timestamp visibility is controlled by missing().
    fun timestamp(timestamp: String?) {
        clocked_in_timestamp.text = timestamp
    }

    // Missing state gives a red title, a hidden timestamp and the missing icon. The false branch
    // restores the slate title and the timestamp but keeps the icon. For example, missing(true)
    // then missing(false) still shows the missing icon until offsite() runs.
    fun missing(missing: Boolean) {
        if (missing) {
            clocked_in_title.setTextColor(color(R.color.red_bright))
            clocked_in_timestamp.gone()
            clocked_in_icon.setImageResource(R.drawable.ic_missing_icon)
        } else {
            clocked_in_title.setTextColor(color(R.color.slate))
            clocked_in_timestamp.visible()
        }
    }

    fun isEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            clocked_in_icon.setImageResource(R.drawable.ic_timesheet_dot)
        }
    }

    fun offsite(isOffsite: Boolean) {
        if (isOffsite) {
            clocked_in_offsite_label.visible()
            clocked_in_icon.setImageResource(R.drawable.ic_clocked_red)
        } else {
            clocked_in_offsite_label.gone()
            clocked_in_icon.setImageResource(R.drawable.ic_clocked)
        }
    }
}
