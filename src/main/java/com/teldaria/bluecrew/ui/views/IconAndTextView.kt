/*
 * A row view that inflates an icon, a title and a subtext from item_icon_and_text into itself and
 * offers one setter for each part, looking up the child by id on every call. The two text setters
 * reset their color to chalk, so a custom color only sticks if its setter runs after the text
 * setter.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.color

class IconAndTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.item_icon_and_text, this)
    }

    fun title(text: String) {
        findViewById<TextView>(R.id.title).text = text
        findViewById<TextView>(R.id.title).setTextColor(color(R.color.chalk))
    }

    /**
     * A null id does nothing and keeps the color that title last set. The call is qualified with
     * this@IconAndTextView because the parameter named color shadows the color extension.
     */
    fun titleColor(@ColorRes color: Int?) {
        color?.let { findViewById<TextView>(R.id.title).setTextColor(this@IconAndTextView.color(it)) }
    }

    fun subtext(text: String) {
        findViewById<TextView>(R.id.subtext).text = text
        findViewById<TextView>(R.id.subtext).setTextColor(color(R.color.chalk))
    }

    /**
     * This follows the same rules as titleColor: null keeps chalk or the previous color, and any
     * custom color must be set after subtext.
     */
    fun subtextColor(@ColorRes color: Int?) {
        color?.let { findViewById<TextView>(R.id.subtext).setTextColor(this@IconAndTextView.color(it)) }
    }

    /**
     * A null id clears the current icon, so a reused view does not keep the last image.
     */
    fun image(@DrawableRes res: Int?) {
        // setImageResource returns Unit, so let yields a non-null value whenever res is set, and
        // the elvis branch runs only when res is null.
        res?.let { findViewById<AppCompatImageView>(R.id.icon).setImageResource(it) }
            ?: findViewById<AppCompatImageView>(R.id.icon).setImageDrawable(null)
    }
}
