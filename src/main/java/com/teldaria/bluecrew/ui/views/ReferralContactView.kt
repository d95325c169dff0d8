/*
 * Inflates the contact item layout into this ConstraintLayout and exposes one setter per row
 * element: contact name, action date, action label, claimed styling and the action's click
 * listener. Each setter writes straight into its child view and keeps no state of its own, so the
 * setters can be called in any order and repeated.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.drawable

import kotlinx.android.synthetic.main.item_contact_view.view.*

class ReferralContactView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        inflate(context, R.layout.item_contact_view, this)
    }

    fun name(name: String) {
        tvContactName.text = name
    }

    fun date(date: String) {
        tvActionDate.text = date
    }

    // A null action is passed through and leaves the label empty.
    fun action(action: String?) {
        tvAction.text = action
    }

    // Both branches set the color and the background, so a later call with the opposite flag fully
    // replaces the earlier style. False goes back to brand blue text and removes the rounded leaf
    // background.
    fun isClaimed(isClaimed: Boolean) {
        if (isClaimed) {
            tvAction.setTextColor(color(R.color.leaf))
            tvAction.background = drawable(R.drawable.bg_rounded_leaf)
        } else {
            tvAction.setTextColor(color(R.color.brand_blue))
            tvAction.background = null
        }
    }

    fun setClickListener(clickListener: OnClickListener?) {
        // A null listener clears any listener set earlier.
        tvAction.setOnClickListener(clickListener)
    }
}
