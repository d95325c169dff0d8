/*
 * Wraps an inflated button layout and passes a title and a click listener to its inner button.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R

class ButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        ConstraintLayout(context, attrs, defStyle) {

    init {
        View.inflate(context, R.layout.item_buttonv2, this)
    }

    fun title(title: String) {
        findViewById<AppCompatButton>(R.id.bLeavePosition).text = title
    }

    fun clickListener(clickListener: OnClickListener?) {
        // The listener is set on the inner button, not on this container, so taps on the container
        // around the button do not reach it.
        findViewById<AppCompatButton>(R.id.bLeavePosition).setOnClickListener(clickListener)
    }
}
