/*
 * Binds the fifth interview onboarding page into the default layout with a fixed image and title.
 * Its message has an embedded identifier phrase coloured with the accent colour. The phrase is
 * read once, substituted into the message format, and then searched for in the built text to place
 * the colour span. The message view is then made clickable and focusable and handed the caller's
 * listener through setOnItemClick, together with the ACCEPTABLE_FORMS_OF_ID value.
 */
package com.teldaria.bluecrew.ui.screens.onboard.items

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.text.buildSpannedString
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.setOnItemClick
import com.teldaria.bluecrew.ui.base.extensions.string

class OnboardItemInterview5(
    override val itemId: Int,
    @ColorInt private val textColor: Int
): OnboardItem {

    override val itemViewRes: Int = R.layout.item_onboard_default

    override fun bind(view: View, clickListener: View.OnClickListener?) {
        view.findViewById<AppCompatImageView>(R.id.imageOnboard).setImageResource(R.drawable.ic_interview_icon_5)
        view.findViewById<TextView>(R.id.tvTitle).setText(R.string.onboard_interview_5_title)
        view.findViewById<TextView>(R.id.tvTitle).setTextColor(textColor)
        view.findViewById<TextView>(R.id.tvMessage).setTextColor(textColor)
        view.findViewById<TextView>(R.id.tvMessage).text = buildSpannedString {
            // The same phrase string is used both as the format argument and as the search key
            // below, so the span lands on exactly the substituted text.
            val acceptableId = view.string(R.string.onboard_interview_5_msg_acceptable_id)
            append(view.string(R.string.onboard_interview_5_msg, acceptableId))
            // indexOf returns the first match. For example, a phrase of length 12 starting at
            // index 10 gives a span from 10 to 22.
            val startIndex = indexOf(acceptableId)
            // SPAN_EXCLUSIVE_EXCLUSIVE means text later inserted right at either edge of the
            // phrase does not take the accent colour.
            setSpan(
                ForegroundColorSpan(view.color(R.color.accent)),
                startIndex, startIndex + acceptableId.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Clickable and focusable flags are set on the message view before the listener is
        // attached, so the TextView itself accepts taps.
        view.findViewById<TextView>(R.id.tvMessage).isClickable = true
        view.findViewById<TextView>(R.id.tvMessage).isFocusable = true
        view.findViewById<TextView>(R.id.tvMessage).isFocusableInTouchMode = true
        view.findViewById<TextView>(R.id.tvMessage).setOnItemClick(
            ACCEPTABLE_FORMS_OF_ID,
            clickListener
        )
    }

    companion object {
        /**
         * Public constant, so other code can refer to the same value that bind passes to
         * setOnItemClick.
         */
        const val ACCEPTABLE_FORMS_OF_ID: String = "ACCEPTABLE_ID"
    }
}
