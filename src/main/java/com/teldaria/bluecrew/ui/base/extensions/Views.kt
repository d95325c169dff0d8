/*
 * Extension helpers that let a View read its resources, turn dp and sp into pixels, work out its
 * own size from measure specs, and open popup menus and date or time pickers. calcMeasureSpec
 * picks a branch from the pair of width and height modes. When an aspect ratio is given, it hands
 * the derived side to the private ratioWidth and ratioHeight helpers. The picker helpers write the
 * chosen values into the Calendar passed in and then give that same Calendar to the callback.
 */
package com.teldaria.bluecrew.ui.base.extensions

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.View.MeasureSpec
import android.widget.PopupMenu
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.extensions.day
import com.teldaria.bluecrew.data.extensions.hourOfDay
import com.teldaria.bluecrew.data.extensions.minute
import com.teldaria.bluecrew.data.extensions.month
import com.teldaria.bluecrew.data.extensions.year
import java.util.Calendar
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.ranges.coerceAtMost

fun View.array(array: Int): Array<String> = resources.getStringArray(array)

fun View.color(resId: Int): Int = context.color(resId)

fun View.dimen(resId: Int): Int = resources.getDimensionPixelSize(resId)

fun View.drawable(
    resId: Int,
    color: Int = 0,
    bounds: Rect? = null,
    isMutate: Boolean = false
): Drawable? {

    // Stays null when resId is 0 or the resource cannot be loaded, so callers must handle a null
    // result.
    var drawable: Drawable? = null

    if (resId != 0) {
        drawable = AppCompatResources.getDrawable(context, resId)
        if (drawable != null) {
            // Mutating first gives this drawable its own state, so the tint and bounds set below
            // do not reach other drawables loaded from the same resource.
            if (isMutate) drawable = drawable.mutate()
            if (drawable != null) {

                // A color of 0 means no tint; SRC_IN keeps the drawable's alpha shape and paints
                // it in the given color.
                if (color != 0)
                    drawable.setColorFilter(color, PorterDuff.Mode.SRC_IN)

                if (bounds != null)
                    drawable.bounds = bounds
            }
        }
    }

    return drawable
}

/**
 * Truncates rather than rounds: 3 dp at density 1.5 gives 4.5, then 4 px.
 */
fun View.dp(dp: Int): Int = dpF(dp).toInt()

fun View.dpF(dp: Int): Float = dp * resources.displayMetrics.density

fun View.sp(sp: Int): Int = spF(sp).toInt()

/**
 * Uses scaledDensity, so the result follows the user's font scale as well as screen density.
 */
fun View.spF(sp: Int): Float = sp * resources.displayMetrics.scaledDensity

/**
 * A resId of 0 yields an empty string instead of a resource lookup.
 */
fun View.string(resId: Int, vararg args: Any?) = if (resId == 0) "" else resources.getString(resId, *args)

/**
 * Resolves the measured size from the given measure specs, falling back to the preferred size
 * and keeping the aspect ratio (width / height) when one is given.
 */
fun View.calcMeasureSpec(
    widthMeasureSpec: Int,
    heightMeasureSpec: Int,
    prefWidth: Int = MeasureSpec.getSize(widthMeasureSpec),
    prefHeight: Int = MeasureSpec.getSize(heightMeasureSpec),
    prefAspectRatio: Float = -1f
): Size {

    val widthSize = MeasureSpec.getSize(widthMeasureSpec)
    val heightSize = MeasureSpec.getSize(heightMeasureSpec)
    val widthMode = MeasureSpec.getMode(widthMeasureSpec)
    val heightMode = MeasureSpec.getMode(heightMeasureSpec)
    // -1 means no aspect ratio
    val hasRatio = prefAspectRatio != -1f

    // Each branch keeps the spec or preferred size where the mode allows, and lets the ratio
    // derive the other side. For example, EXACTLY 300 wide, UNSPECIFIED height and ratio 1.5 give
    // 300 x 200. The else branch is reached only when both modes are EXACTLY and returns the spec
    // sizes unchanged.
    return when {
        widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.UNSPECIFIED ->
            Size(prefWidth, ratioHeight(hasRatio, prefAspectRatio, prefHeight, prefWidth))

        widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.UNSPECIFIED ->
            min(prefWidth, widthSize).let { width ->
                Size(width, ratioHeight(hasRatio, prefAspectRatio, prefHeight, width))
            }

        widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.UNSPECIFIED ->
            Size(widthSize, ratioHeight(hasRatio, prefAspectRatio, prefHeight, widthSize))

        widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.AT_MOST -> {
            val height = min(prefHeight, heightSize)
            Size(ratioWidth(hasRatio, prefAspectRatio, prefWidth, height), height)
        }

        // Height is capped first, width is derived from it and capped, then height is derived
        // again from that width. With ratio 2, both specs AT_MOST 100 and prefs 400 x 400, this
        // gives height 100, width 200 capped to 100, then height 50.
        widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST -> {
            val height = min(heightSize, prefHeight)
            val width = ratioWidth(hasRatio, prefAspectRatio, prefWidth, height).coerceAtMost(widthSize)
            Size(width, ratioHeight(hasRatio, prefAspectRatio, prefHeight, width).coerceAtMost(heightSize))
        }

        widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.AT_MOST -> {
            Size(widthSize, ratioHeight(hasRatio, prefAspectRatio, prefHeight, widthSize).coerceAtMost(heightSize))
        }

        widthMode == MeasureSpec.UNSPECIFIED && heightMode == MeasureSpec.EXACTLY ->
            Size(ratioWidth(hasRatio, prefAspectRatio, prefWidth, heightSize), heightSize)

        widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.EXACTLY ->
            Size(ratioWidth(hasRatio, prefAspectRatio, prefWidth, heightSize).coerceAtMost(widthSize), heightSize)

        else -> Size(widthSize, heightSize)
    }
}

/**
 * The ratio is width / height, so width = height * ratio, rounded; without a ratio the preferred
 * width is returned.
 */
private fun ratioWidth(hasRatio: Boolean, ratio: Float, width: Int, height: Int): Int =
    if (hasRatio) (height * ratio).roundToInt() else width

/**
 * The inverse of ratioWidth: height = width / ratio, rounded; without a ratio the preferred height
 * is returned.
 */
private fun ratioHeight(hasRatio: Boolean, ratio: Float, height: Int, width: Int): Int =
    if (hasRatio) (width / ratio).roundToInt() else height

fun View.setOnItemClick(tag: Any?, clickListener: View.OnClickListener?) {
    // Storing the tag with the listener lets one listener shared by several views read getTag() to
    // tell them apart.
    setOnClickListener(clickListener)
    setTag(tag)
}

fun View.showPopupMenu(
    gravity: Int = Gravity.NO_GRAVITY,
    init: (PopupMenu) -> Unit
) = PopupMenu(ContextThemeWrapper(context, android.R.style.ThemeOverlay_Material_Light), this, gravity).apply {
    // init runs before show(), so any items and listeners it adds are in place when the menu
    // appears.
    init(this)
}.show()

fun View.showDatePicker(
    cal: Calendar = Calendar.getInstance(),
    onDateSet: (Calendar) -> Unit
) = DatePickerDialog(
    ContextThemeWrapper(context, R.style.AppTheme),
    DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
        cal.set(year, month, dayOfMonth)
        // The Calendar passed in is changed in place and handed back; cal.set changes only its
        // year, month and day fields.
        onDateSet(cal)
    },
    cal.year,
    cal.month,
    cal.day
).show()

fun View.showTimePicker(
    cal: Calendar = Calendar.getInstance(),
    onTimeSet: (Calendar) -> Unit
) = TimePickerDialog(
    ContextThemeWrapper(context, R.style.AppTheme),
    TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute ->
        cal.hourOfDay = hourOfDay
        cal.minute = minute
        // Only hour and minute are written here; the false passed below opens the picker with a
        // 12-hour clock.
        onTimeSet(cal)
    },
    cal.hourOfDay,
    cal.minute,
    false
).show()

/**
 * Assigns this one listener to every given view; with no views it does nothing.
 */
fun View.OnClickListener.setOnClickListenerFor(vararg views: View) =
    views.forEach { it.setOnClickListener(this) }
