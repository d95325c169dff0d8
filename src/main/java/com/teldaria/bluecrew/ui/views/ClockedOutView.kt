/*
 * Shows a clocked-out row with a title, timestamp, edit icon and offsite label, driven by
 * independent setters that look up children by id on each call. offsite() and missing() both write
 * the same icon and offsite label, so the result depends on call order. missing(true) after
 * offsite(true) shows the missing icon and drops the label. missing(false) changes only the title
 * colour and timestamp, so the icon stays as the last call left it. A caller that leaves the
 * missing state must call offsite() afterwards to bring back the right icon and label.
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
import com.teldaria.bluecrew.ui.base.extensions.color

class ClockedOutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_clocked_out, this)
    }

    fun title(title: String?) {
        findViewById<TextView>(R.id.clocked_out_title).text = title
    }

    fun timestamp(timestamp: String?) {
        findViewById<TextView>(R.id.clocked_out_timestamp).text = timestamp
    }

    /**
     * A null listener clears the one set earlier.
     */
    fun setEditClickListener(clickListener: View.OnClickListener?) {
        // This only attaches the listener; canEdit() separately decides whether the icon is shown,
        // and neither call affects the other.
        findViewById<AppCompatImageView>(R.id.clocked_edit_icon)
            .setOnClickListener(clickListener)
    }

    fun offsite(isOffsite: Boolean) {
        if (isOffsite) {
            findViewById<TextView>(R.id.clocked_out_offsite_label).visible()
            findViewById<AppCompatImageView>(R.id.clocked_out_icon)
                .setImageResource(R.drawable.ic_clockedoutred_icon)
        } else {
            findViewById<TextView>(R.id.clocked_out_offsite_label).gone()
            findViewById<AppCompatImageView>(R.id.clocked_out_icon)
                .setImageResource(R.drawable.ic_clockedout_icon)
        }
    }

    /**
     * Even for a row that is offsite, true replaces the offsite icon and label, so offsite(true)
     * must come after this call to keep them.
     */
    fun missing(isMissing: Boolean) {
        if (isMissing) {
            findViewById<TextView>(R.id.clocked_out_offsite_label).gone()
            findViewById<AppCompatImageView>(R.id.clocked_out_icon)
                .setImageResource(R.drawable.ic_missing_icon)
            findViewById<TextView>(R.id.clocked_out_title)
                .setTextColor(color(R.color.red_bright))
            findViewById<TextView>(R.id.clocked_out_timestamp).gone()
        } else {
            // This branch leaves the icon and offsite label as they were, possibly still the
            // missing icon.
            findViewById<TextView>(R.id.clocked_out_title).setTextColor(color(R.color.slate))
            findViewById<TextView>(R.id.clocked_out_timestamp).visible()
        }
    }

    /**
     * Only the edit icon's visibility changes here; any listener set through setEditClickListener
     * stays attached while it is hidden.
     */
    fun canEdit(canEdit: Boolean) {
        if (canEdit) {
            findViewById<AppCompatImageView>(R.id.clocked_edit_icon).visible()
        } else {
            findViewById<AppCompatImageView>(R.id.clocked_edit_icon).gone()
        }
    }
}
