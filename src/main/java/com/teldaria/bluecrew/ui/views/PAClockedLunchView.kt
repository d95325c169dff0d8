/*
 * Timesheet row for a lunch entry that inflates view_clocked_lunch_pa. It styles its title,
 * timestamp and icon through missing() and isEmpty(). There is no offsite state here.
 * missing(false) puts back the lunch icon itself instead of leaving the previous icon.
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
import kotlinx.android.synthetic.main.view_clocked_lunch_pa.view.*

class PAClockedLunchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_clocked_lunch_pa, this)
    }

    fun title(title: String?) {
        clocked_lunch_title.text = title
    }

    // A later missing(false) calls visible() and re-shows a label hidden here. When the timestamp
    // is blank, call this after missing().
    fun timestamp(timestamp: String?) {
        clocked_lunch_timestamp.text = timestamp
        // Only a non-null blank timestamp hides the label
        clocked_lunch_timestamp.visibility = if (timestamp?.isBlank() == true) View.GONE else View.VISIBLE
    }

    // Both branches set the icon, title color and timestamp visibility. This fully switches
    // between the missing look and the normal lunch look.
    fun missing(missing: Boolean) {
        if (missing) {
            clocked_lunch_title.setTextColor(color(R.color.red_bright))
            clocked_lunch_timestamp.gone()
            clocked_lunch_icon.setImageResource(R.drawable.ic_missing_icon)
        } else {
            clocked_lunch_title.setTextColor(color(R.color.slate))
            clocked_lunch_timestamp.visible()
            clocked_lunch_icon.setImageResource(R.drawable.ic_clocked_lunch)
        }
    }

    // Only true has an effect. Run after missing(false), it replaces the lunch icon with the dot,
    // greys the title to platinum and hides the timestamp again.
    fun isEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            clocked_lunch_icon.setImageResource(R.drawable.ic_timesheet_dot)
            clocked_lunch_title.setTextColor(color(R.color.platinum))
            clocked_lunch_timestamp.gone()
        }
    }
}
