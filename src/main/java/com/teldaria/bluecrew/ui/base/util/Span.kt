package com.teldaria.bluecrew.ui.base.util

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.RelativeSizeSpan
import androidx.annotation.ColorInt
import androidx.annotation.StringRes
import com.teldaria.bluecrew.domain.extensions.string

/**
 * Stand-in written from its callers: a SpannableStringBuilder whose
 * appends return the Span, so styled pieces chain. A colour, an absolute size in px (sp) or a size
 * relative to the text (size) styles only the piece being appended.
 */
class Span : SpannableStringBuilder() {

    override fun append(text: CharSequence?): Span = apply { super.append(text) }

    fun append(text: CharSequence, @ColorInt color: Int? = null, sp: Int? = null, size: Float? = null): Span {
        val start = length
        super.append(text)
        color?.let { setSpan(ForegroundColorSpan(it), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        sp?.let { setSpan(AbsoluteSizeSpan(it), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        size?.let { setSpan(RelativeSizeSpan(it), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
        return this
    }

    fun append(@StringRes resId: Int, sp: Int? = null): Span = append(string(resId), sp = sp)

    /**
     * A null drawable appends nothing. One without bounds is drawn at its intrinsic size.
     */
    fun appendV2(drawable: Drawable?): Span {
        drawable ?: return this
        if (drawable.bounds.isEmpty) drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val start = length
        super.append(" ")
        setSpan(ImageSpan(drawable, ImageSpan.ALIGN_BASELINE), start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return this
    }

    fun appendln(): Span = append("\n")
}
