/*
 * Inflates the shift schedule layout and sets its date and time labels from strings that are
 * already formatted. No parsing or formatting happens in this view.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R

import kotlinx.android.synthetic.main.item_shift_schedulev2.view.*

class ShiftScheduleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.item_shift_schedulev2, this)
    }

    fun shiftDate(date: String) {
        tvShiftDateText.text = date
    }

    fun shiftTime(time: String) {
        tvShiftTimeText.text = time
    }
}
