/*
 * Inflates a bubble layout into itself and sets its single line of text through text(), which
 * looks up the child view on each call.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R

class BubbleTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        ConstraintLayout(context, attrs, defStyle) {

    init {
        View.inflate(context, R.layout.item_bubble_text_view, this)
    }

    fun text(text: String) {
        findViewById<TextView>(R.id.tvText).text = text
    }

}
