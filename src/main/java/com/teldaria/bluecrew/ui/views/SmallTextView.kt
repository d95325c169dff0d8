/*
 * Shows one line of text in a small-text layout, with an optional color override and an optional
 * click listener on the text.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.color

import kotlinx.android.synthetic.main.item_small_text.view.*

class SmallTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.item_small_text, this)
    }

    fun text(text: String) {
        tvText.text = text
        // Every call resets the color to slate, so textColor has to be called after text for an
        // override to survive.
        tvText.setTextColor(color(R.color.slate))
    }

    fun textColor(color: Int?) {
        // The value goes through the same color helper that text() uses with R.color ids; null
        // leaves the current color unchanged.
        color?.let { tvText.setTextColor(this.color(it)) }
    }

    fun setClickListener(clickListener: OnClickListener?) {
        tvText.setOnClickListener(clickListener)
    }
}
