/*
 * Inflates a title-and-body layout into this container; callers set each text and can attach a tap
 * handler to the whole view.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R

class WhereView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.item_where, this)
    }

    fun title(title: String) {
        findViewById<TextView>(R.id.tvTitleText).text = title
    }

    fun text(text: String) {
        findViewById<TextView>(R.id.tvBodyText).text = text
    }

    /**
     * The listener goes on this container rather than a child, so it covers the whole item; null
     * clears it.
     */
    fun setClickListener(clickListener: View.OnClickListener?) {
        setOnClickListener(clickListener)
    }

}
