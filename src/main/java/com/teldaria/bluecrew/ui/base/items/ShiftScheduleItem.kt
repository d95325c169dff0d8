/*
 * Binds one shift schedule row: a title with an icon, and two label/value pairs for the shift's
 * date and time. All of them arrive already formatted as strings. The item sets no click handling
 * and ignores the clickListener passed to bind.
 */
package com.teldaria.bluecrew.ui.base.items

import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.drawable
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem

data class ShiftScheduleItem(
    val id: Int,
    val title: String,
    @DrawableRes
    val titleIcon: Int,
    val shiftDate: String,
    val shiftDateText: String,
    val shiftTime: String,
    val shiftTimeText: String
) : RvItem {
    /**
     * Taken directly from id, so items with equal ids share a stable id.
     */
    override val stableId = id.toLong()
    override val itemViewRes = R.layout.item_shift_schedule
    override fun bind(view: View, clickListener: View.OnClickListener?) = view.run {
        findViewById<TextView>(R.id.tvTitleText).text = title
        // titleIcon is a drawable resource id, resolved to a Drawable through the drawable
        // extension on every bind.
        findViewById<AppCompatImageView>(R.id.ivTextIcon).setImageDrawable(drawable(titleIcon))
        findViewById<TextView>(R.id.tvShiftDate).text = shiftDate
        findViewById<TextView>(R.id.tvShiftDateText).text = shiftDateText
        findViewById<TextView>(R.id.tvShiftTime).text = shiftTime
        findViewById<TextView>(R.id.tvShiftTimeText).text = shiftTimeText
    }
}
