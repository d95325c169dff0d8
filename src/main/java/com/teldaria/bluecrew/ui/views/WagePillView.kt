/*
 * Renders an hourly wage string as styled pill text. The input is split at its dot and rebuilt as
 * "$ " plus dollars, cents and "/hr". Spans then size, colour and raise each part, using character
 * offsets worked out from the dollar digit count.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.text.style.SuperscriptSpan
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.appContext
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.drawable

class WagePillView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The pill background is set on every call, but a null wage leaves the previous text in place.
     */
    fun wage(wageString: String?) {
        background = drawable(R.drawable.bg_rounded_circle)
        wageString?.let {
            text = generateWageSpan(wageString)
        }

    }

    private fun generateWageSpan(wageString: String): SpannableStringBuilder {

        val cents = StringBuilder()
        val wages = wageString.split(".")
        // Counts the digits before the first dot, or the whole string when there is none; every
        // later span offset is 2 plus this.
        val dollars = wages.first().length

        // For "12.50", dollars is 2 and the text is "$ 1250/hr"; for "12" the else branch appends
        // "00" to give "$ 1200/hr". The cents spans assume exactly two digits after the dot.
        if (wages.size == 2) {
            cents.append("$ ").append(wages.first()).append(wages[1]).append("/hr")
        } else {
            cents.append("$ ").append(wageString).append("00").append("/hr")
        }

        val wage = SpannableStringBuilder(cents.toString())
        wage.setSpan(
            TopAlignedRelativeSizeSpan(0.75f),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // This covers the "$" currency prefix.
        wage.setSpan(
            ForegroundColorSpan(color(R.color.slate)),
            0,
            1,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The font-weight appearance is used on API 26 and up; older versions fall back to a plain
        // bold style.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            wage.setSpan(
                TextAppearanceSpan(appContext, R.style.CustomFontWeight),
                2,
                2 + dollars,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        } else {
            wage.setSpan(StyleSpan(Typeface.BOLD), 2, 2 + dollars, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
        // Indices 2+dollars to 4+dollars are the two cent digits, made superscript, slate and half
        // size.
        wage.setSpan(
            SuperscriptSpan(),
            (2 + dollars),
            (4 + dollars),
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        wage.setSpan(
            ForegroundColorSpan(color(R.color.slate)),
            (2 + dollars),
            (4 + dollars),
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        wage.setSpan(
            RelativeSizeSpan(0.5f),
            (2 + dollars),
            (4 + dollars),
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        // The remainder, "/hr", is drawn at three-quarter size.
        wage.setSpan(
            RelativeSizeSpan(0.75f),
            (4 + dollars),
            wage.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        return wage
    }
}
