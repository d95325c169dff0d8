/*
 * Inflates view_empty_state into itself and lets callers set the message through emptyText(),
 * which works any time after init.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R

class EmptyStateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_empty_state, this)
    }

    fun emptyText(text: String) {
        findViewById<TextView>(R.id.tvEmptyState).text = text
    }
}
