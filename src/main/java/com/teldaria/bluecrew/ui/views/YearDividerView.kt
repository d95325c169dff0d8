/*
 * Inflates a year header with a total-amount text; year() also styles the container, and the total
 * is set separately.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.color

class YearDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.item_year_divider_w_total, this)
    }

    /**
     * Must run after layout params are assigned, because the cast fails if they are null or not
     * margin params. The top margin of 24 is in pixels.
     */
    fun year(year: String) {
        setBackgroundColor(color(R.color.frost))
        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(0,24,0,0)
        findViewById<TextView>(R.id.tvYear).text = year
    }

    fun totalAmount(total: String) {
        findViewById<TextView>(R.id.tvTotal).text = total
    }

}
