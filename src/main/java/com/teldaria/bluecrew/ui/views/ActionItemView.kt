/*
 * Inflates an action row layout into itself and offers setters for its title, subtitle and icon.
 * Each setter looks up its child view by id on every call.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.drawable

class ActionItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        ConstraintLayout(context, attrs, defStyle) {

    init {
        View.inflate(context, R.layout.item_action_itemv2, this)
    }

    fun title(title: String) {
        findViewById<TextView>(R.id.tvTitle).text = title
    }

    fun subtitle(subtitle: String) {
        findViewById<TextView>(R.id.tvSubTitle).text = subtitle
    }

    /**
     * icon is a drawable resource id, resolved through drawable().
     */
    fun icon(icon: Int) {
        findViewById<ImageView>(R.id.ivIcon).setImageDrawable(drawable(icon))
    }

    /**
     * The listener goes on the whole row, and null clears it.
     */
    fun setClickListener(clickListener: OnClickListener?) {
        setOnClickListener(clickListener)
    }
}
