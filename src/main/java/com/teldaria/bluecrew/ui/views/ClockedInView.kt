/*
 * Shows a clocked-in status row with title and timestamp text. offsite() switches the status icon
 * and the offsite label together, and the edit icon has its visibility and listener set
 * separately.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.visible

/**
 * Component that tells the user if they're clocked in
 */
class ClockedInView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        ConstraintLayout(context, attrs, defStyle) {
    init {
        View.inflate(context, R.layout.view_clocked_in, this)
    }

    /**
     * A null title or timestamp leaves the TextView empty.
     */
    fun title(title: String?) {
        findViewById<TextView>(R.id.clocked_in_title).text = title
    }

    fun timestamp(timestamp: String?) {
        findViewById<TextView>(R.id.clocked_in_timestamp).text = timestamp
    }

    fun setEditClickListener(clickListener: OnClickListener?) {
        // A null listener clears the one set earlier.
        findViewById<AppCompatImageView>(R.id.clocked_edit_icon).setOnClickListener(clickListener)
    }

    /**
     * When offsite, the label shows with the red clock icon; otherwise the label is hidden and the
     * plain clock icon is used.
     */
    fun offsite(isOffsite: Boolean) = if (isOffsite) {
        findViewById<TextView>(R.id.clocked_in_offsite_label).visible()
        findViewById<AppCompatImageView>(R.id.clocked_in_icon).setImageResource(R.drawable.ic_clocked_red)
    } else {
        findViewById<TextView>(R.id.clocked_in_offsite_label).gone()
        findViewById<AppCompatImageView>(R.id.clocked_in_icon).setImageResource(R.drawable.ic_clocked)
    }

    /**
     * Only visibility changes here, so a listener set through setEditClickListener stays attached
     * while the icon is hidden.
     */
    fun canEdit(canEdit: Boolean) {
        if (canEdit) {
            findViewById<AppCompatImageView>(R.id.clocked_edit_icon).visible()
        } else {
            findViewById<AppCompatImageView>(R.id.clocked_edit_icon).gone()
        }
    }
}
