/*
 * Header row that inflates its text layout into this ConstraintLayout. Content, color and clicks
 * all go to the inner tvText rather than to the row itself.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.color
import kotlinx.android.synthetic.main.item_large_text.view.*

class LargeTextHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.item_large_text, this)
    }

    // This always resets the color to brand_blue. To keep a custom color, call textColor() after
    // this.
    fun text(text: String) {
        tvText.text = text
        tvText.setTextColor(color(R.color.brand_blue))
    }

    // A null value keeps the current color. Any other value goes through the same color() helper
    // used with R.color ids, so it must be a color resource id.
    fun textColor(color: Int?) {
        color?.let { tvText.setTextColor(this.color(it)) }
    }

    fun setClickListener(clickListener: OnClickListener?) {
        tvText.setOnClickListener(clickListener)
    }
}
