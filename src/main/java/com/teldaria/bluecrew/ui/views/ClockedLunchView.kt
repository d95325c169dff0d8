/*
 * Shows a clocked-lunch row inflated from view_clocked_lunch, filled by callers through title(),
 * timestamp() and missing(). Each setter finds its child by id on every call, so all of them work
 * any time after construction. missing() sets all three child views in both branches: true gives a
 * red_bright title, gone() on the timestamp and the missing icon, and false gives slate, visible()
 * and the lunch icon. So toggling it either way leaves no state from the earlier call.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.ui.base.extensions.color

class ClockedLunchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        // Inflating with this as the root makes the layout's children children of this view, which
        // every findViewById below depends on.
        inflate(context, R.layout.view_clocked_lunch, this)
    }

    fun title(title: String?) {
        findViewById<TextView>(R.id.clocked_lunch_title).text = title
    }

    fun timestamp(timestamp: String?) {
        findViewById<TextView>(R.id.clocked_lunch_timestamp).text = timestamp
    }

    fun missing(missing: Boolean) {
        if (missing) {
            findViewById<TextView>(R.id.clocked_lunch_title)
                .setTextColor(color(R.color.red_bright))
            findViewById<TextView>(R.id.clocked_lunch_timestamp).gone()
            findViewById<AppCompatImageView>(R.id.clocked_lunch_icon)
                .setImageResource(R.drawable.ic_missing_icon)
        } else {
            findViewById<TextView>(R.id.clocked_lunch_title).setTextColor(color(R.color.slate))
            findViewById<TextView>(R.id.clocked_lunch_timestamp).visible()
            findViewById<AppCompatImageView>(R.id.clocked_lunch_icon)
                .setImageResource(R.drawable.ic_clocked_lunch)
        }
    }
}
