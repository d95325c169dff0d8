/*
 * Shows a single clickable line of header text whose colour can be overridden after the text is
 * set.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.color

class BrowseJobsHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        ConstraintLayout(context, attrs, defStyle) {

    init {
        View.inflate(context, R.layout.browse_jobs_header_text, this)
    }

    fun text(text: String) {
        findViewById<TextView>(R.id.tvText).text = text
        // Each call resets the colour to brand blue, so call textColor after text if a custom
        // colour is to stick.
        findViewById<TextView>(R.id.tvText).setTextColor(color(R.color.brand_blue))
    }

    fun textColor(@ColorRes color: Int?) {
        color?.let {
            // The qualifier is needed because the parameter color shadows the color extension; a
            // null color leaves the colour unchanged.
            findViewById<TextView>(R.id.tvText).setTextColor(this@BrowseJobsHeaderView.color(it))
        }
    }

    fun setClickListener(clickListener: OnClickListener?) {
        findViewById<TextView>(R.id.tvText).setOnClickListener(clickListener)
    }
}
