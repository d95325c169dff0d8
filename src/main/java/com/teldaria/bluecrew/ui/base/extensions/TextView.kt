/*
 * Sets a TextView's compound drawables from resource ids or Drawable objects, and toggles an
 * animated expand or collapse of its text.
 */
package com.teldaria.bluecrew.ui.base.extensions

import android.animation.ObjectAnimator
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Size
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.teldaria.bluecrew.R

fun TextView.cycleExpansion(lines: Int) {
    val shouldExpand = maxLines == lines
    ObjectAnimator.ofInt(this, "maxLines", if (shouldExpand) lineCount else lines)
        .setDuration(200).start()
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        null,
        null,
        null,
        if (shouldExpand) null else drawable(R.drawable.ic_expand_more_24dp)
    )
}

/**
 * With a size, all four drawables share one bounds rect from (0,0) to width by height. Without a
 * size, each keeps its intrinsic bounds.
 */
fun TextView.setDrawables(
    @DrawableRes start: Int = 0,
    @DrawableRes top: Int = 0,
    @DrawableRes end: Int = 0,
    @DrawableRes bottom: Int = 0,
    @ColorInt tint: Int = 0,
    size: Size? = null
) = size?.let {
    val rect = Rect(0, 0, it.width, it.height)
    setCompoundDrawablesRelative(
        drawable(start, tint, rect),
        drawable(top, tint, rect),
        drawable(end, tint, rect),
        drawable(bottom, tint, rect)
    )
} ?: setCompoundDrawablesRelativeWithIntrinsicBounds(
    drawable(start, tint),
    drawable(top, tint),
    drawable(end, tint),
    drawable(bottom, tint)
)

/**
 * Passing false for isIntrinsicBounds keeps whatever bounds the drawables already have.
 */
fun TextView.setDrawables(
    start: Drawable? = null,
    top: Drawable? = null,
    end: Drawable? = null,
    bottom: Drawable? = null,
    isIntrinsicBounds: Boolean = true
) = if (isIntrinsicBounds)
    setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom)
else
    setCompoundDrawablesRelative(start, top, end, bottom)
