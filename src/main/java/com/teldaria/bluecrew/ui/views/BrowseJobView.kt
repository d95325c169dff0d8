/*
 * Renders one job card from a layout inflated into itself. Each setter finds its child by id and
 * fills it; the wage goes into a WagePillView and the promo text keeps its styled spans.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R

class BrowseJobView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        ConstraintLayout(context, attrs, defStyle) {

    init {
        View.inflate(context, R.layout.item_browse_job, this)
    }

    fun jobCompanyAndDistance(companyAndDistance: String) {
        findViewById<TextView>(R.id.tvCompanyAndDistance).text = companyAndDistance
    }

    fun wage(wage: String?) {
        // A null wage hides the pill.
        val pill = findViewById<WagePillView>(R.id.tvWage)
        pill.visibility = if (wage == null) View.GONE else View.VISIBLE
        // A null wage only hides the pill and leaves its previous text in place.
        wage?.let {
            pill.wage(it)
        }
    }

    fun jobTitle(title: String) {
        findViewById<TextView>(R.id.tvJobTitle).text = title
    }

    fun shiftTimeAndNumShifts(shiftTimeAndNumShifts: String) {
        findViewById<TextView>(R.id.tvShiftDuration).text = shiftTimeAndNumShifts
    }

    fun promoText(promoText: SpannableStringBuilder) {
        findViewById<TextView>(R.id.tvPromo).text = promoText
    }

    /**
     * A click anywhere on the card reaches the listener, and null clears it.
     */
    fun jobClickListener(clickListener: OnClickListener?) {
        this.setOnClickListener(clickListener)
    }
}
