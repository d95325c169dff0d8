/*
 * Binds a simple onboarding page into the default onboarding layout. The page shows an optional
 * image, a title and a message, and the title and message are drawn in one caller-chosen colour.
 */
package com.teldaria.bluecrew.ui.screens.onboard.items

import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.string

/**
 * Because this is a data class, equality and hashing cover the five constructor properties. The
 * layout id is declared in the body, so it is left out of both.
 */
data class OnboardItemDefault(
    override val itemId: Int,
    @DrawableRes private val imageRes: Int,
    @StringRes private val title: Int,
    private val message: CharSequence,
    @ColorInt private val textColor: Int
): OnboardItem {

    override val itemViewRes: Int = R.layout.item_onboard_default

    /**
     * Resolves the message string id to text once, at construction, and forwards that text to the
     * primary constructor. Bind and equality then work on the resolved text, not on the id.
     */
    constructor(
        itemId: Int,
        @DrawableRes imageRes: Int,
        @StringRes title: Int,
        @StringRes messageId: Int,
        @ColorInt textColor: Int
    ): this(itemId, imageRes, title, string(messageId), textColor)

    override fun bind(view: View, clickListener: View.OnClickListener?) {
        // An image id of zero skips the call, so the image view keeps whatever drawable it already
        // had.
        if (imageRes != 0) view.findViewById<AppCompatImageView>(R.id.imageOnboard).setImageResource(imageRes)
        view.findViewById<TextView>(R.id.tvTitle).setText(title)
        view.findViewById<TextView>(R.id.tvTitle).setTextColor(textColor)
        view.findViewById<TextView>(R.id.tvMessage).text = message
        view.findViewById<TextView>(R.id.tvMessage).setTextColor(textColor)
    }
}
