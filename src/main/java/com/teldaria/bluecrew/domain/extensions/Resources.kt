package com.teldaria.bluecrew.domain.extensions

import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable

import androidx.annotation.ArrayRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources

import com.teldaria.bluecrew.appContext
import com.teldaria.bluecrew.ui.base.extensions.color

/**
 * Provides a text for the specified text resource
 */
fun string(@StringRes resId: Int, vararg args: Any): String {
    // Resource id 0 yields an empty string instead of a Resources.NotFoundException.
    return if (resId == 0) "" else appContext.getString(resId, *args)
}

/**
 * Provides a text for the specified plural text resource
 */
fun plural(@PluralsRes resId: Int, quantity: Int, arg1: Any? = null, arg2: Any? = null): String {
    return when {
        resId == 0 -> ""
        // Format arguments are passed only when non-null. A null arg1 drops arg2 as well.
        arg1 != null && arg2 != null -> appContext.resources.getQuantityString(
            resId,
            quantity,
            arg1,
            arg2
        )
        arg1 != null -> appContext.resources.getQuantityString(resId, quantity, arg1)
        else -> appContext.resources.getQuantityString(resId, quantity)
    }
}

/**
 * Provides a color for the specified color resource
 */
fun color(@ColorRes resId: Int): Int = appContext.color(resId)

/**
 * Provides a dimension In pixels for the specified dimension resource
 */
fun dimen(@DimenRes resId: Int): Int  = appContext.resources.getDimensionPixelSize(resId)

/**
 * Provides the array for the specified array resource
 */
fun array(@ArrayRes array: Int): Array<String> = appContext.resources.getStringArray(array)

/**
 * Converts the [dp] value to pixels with float precision.
 */
fun dpF(dp: Int): Float = dp * appContext.resources.displayMetrics.density

/**
 * Converts the [dp] value to pixels.
 */
fun dp(dp: Int): Int = dpF(dp).toInt()

/**
 * Provides the drawable for the specified drawable resource
 */
fun drawable(@DrawableRes resId: Int, @ColorInt color: Int = 0, bounds: Rect? = null, isMutate: Boolean = false): Drawable? {
    if (resId == 0) return null
    var drawable = AppCompatResources.getDrawable(appContext, resId) ?: return null

    // Mutating gives this drawable its own state, so the color filter does not tint other users of
    // the same resource.
    if (isMutate) drawable = drawable.mutate() ?: return null

    // Color 0 means no tint, so fully transparent black cannot be applied as a tint.
    if (color != 0) drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)

    bounds?.let { drawable.bounds = it }

    return drawable
}
