/*
 * Shows the word "bluecrew" in two colours, with a logo drawable beside it or above it depending
 * on orientation. When auto-size is on, autoSize picks the largest pixel text size whose bounds
 * fit given fractions of the measured width and height. setImage then scales the logo, its
 * position and the drawable padding from that text size. Both run again on each layout and on an
 * orientation change, and prevMaxTextWidth, prevMaxTextHeight and prevSize cache the last inputs
 * so repeated layouts skip the text measurement and the drawable rebuild. setColors rebuilds the
 * text and forces a new logo.
 */
package com.teldaria.bluecrew.ui.base.widgets

import android.content.Context
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.util.Span
import com.teldaria.bluecrew.ui.base.widgets.drawables.BlueCrewLogo
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.properties.Delegates

/**
 * These are the fractions of the measured size the text may fill, plus multipliers from text size
 * to logo size and padding. Each has a horizontal and a vertical value, chosen by isVertical.
 */
private const val TEXT_WIDTH_WEIGHT = 0.63f
private const val TEXT_VERTICAL_WEIGHT = 0.96f
private const val TEXT_HEIGHT_WEIGHT = 0.77f
private const val TEXT_HEIGHT_VERTICAL_WEIGHT = 0.37f
private const val TEXT_SIZE_WEIGHT = 1.68f
private const val TEXT_SIZE_VERTICAL_WEIGHT = 2.25f
private const val TEXT_PADDING_WEIGHT = -0.14f
private const val TEXT_PADDING_VERTICAL_WEIGHT = -0.225f
private const val DRAWABLE_HEIGHT_WEIGHT = 1.11f
private const val DRAWABLE_WIDTH_WEIGHT = 1.05f

class BlueCrewView : AppCompatTextView {
    private var primaryDotColor: Int
    private var secondaryDotColor: Int
    private var textColorStart: Int
    private var textColorEnd: Int
    private var isAutoSize: Boolean
    /**
     * A change clears prevSize so setImage cannot skip the rebuild, then reruns autoSize to lay
     * out for the new orientation.
     */
    private var isVertical by Delegates.observable(false) { _, from, to ->
        if (from == to) return@observable
        prevSize = 0f
        if (from != to) autoSize()
    }
    private var prevMaxTextWidth = 0
    private var prevMaxTextHeight = 0
    internal var prevSize = 0f

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.BlueCrewView, defStyleAttr, 0)
        primaryDotColor = attributes.getColor(2, color(R.color.primary))
        secondaryDotColor = attributes.getColor(3, color(R.color.accent))
        textColorStart = attributes.getColor(5, color(R.color.primary_800))
        textColorEnd = attributes.getColor(4, color(R.color.primary))
        isAutoSize = attributes.getBoolean(0, false)
        // 1 = vertical, 2 = horizontal, otherwise follow the device orientation
        val orientation = attributes.getInt(1, 0)
        // For example, 0 on a portrait screen gives vertical, while 2 always gives horizontal.
        isVertical = orientation == 1 || orientation != 2 && resources.configuration.orientation == ORIENTATION_PORTRAIT
        attributes.recycle()

        maxLines = 1
        text = Span()
                .append("blue", textColorStart)
                .append("crew", textColorEnd)
        // A horizontal layout centres the text vertically beside a left logo; a vertical layout
        // centres it horizontally under a top logo.
        gravity = if (isVertical) Gravity.CENTER_HORIZONTAL else Gravity.CENTER_VERTICAL

        autoSize()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Runs on every layout; the cached maxima make repeat calls cheap when the size has not
        // changed.
        autoSize()
    }

    fun setColors(primaryDotColor: Int, secondaryDotColor: Int, textColorStart: Int, textColorEnd: Int) {
        this.primaryDotColor = primaryDotColor
        this.secondaryDotColor = secondaryDotColor
        this.textColorStart = textColorStart
        this.textColorEnd = textColorEnd

        text = Span()
                .append("blue", textColorStart)
                .append("crew", textColorEnd)
        // Forced because only the colours changed, so the size check in setImage would otherwise
        // keep the old logo.
        setImage(true)
    }

    internal fun autoSize() {
        if (!isAutoSize) return setImage()
        // Before measurement there is no box to fit against; a later onLayout call tries again.
        if (measuredWidth == 0 || measuredHeight == 0) return
        val maxWidth = (measuredWidth * if (isVertical) TEXT_VERTICAL_WEIGHT else TEXT_WIDTH_WEIGHT).toInt()
        val maxHeight = (measuredHeight * if (isVertical) TEXT_HEIGHT_VERTICAL_WEIGHT else TEXT_HEIGHT_WEIGHT).toInt()
        // The same box as last time means the current text size still fits, so only the logo is
        // refreshed, and setImage skips that too when its size is unchanged.
        if (prevMaxTextWidth == maxWidth && prevMaxTextHeight == maxHeight) return setImage()
        prevMaxTextWidth = maxWidth
        prevMaxTextHeight = maxHeight

        fun Paint.measure(text: String, width: Int, bounds: Rect, fontSize: Float) {
            textSize = fontSize
            // The third argument is the end index, so passing the length measures the whole word.
            getTextBounds(text, 0, width, bounds)
        }

        val text = "bluecrew"
        val textLength = text.count()
        val bounds = Rect()
        val textSizeTest = 100f
        // A copy, so changing its text size while measuring leaves the view's own paint untouched.
        val paint = Paint(paint)
        paint.measure(text, textLength, bounds, textSizeTest)
        val errorMargin = 2f
        // Bounds scale roughly linearly with text size, so the 100px measurement gives an
        // estimate, and the margin of 2 keeps it a little low. For example, a 400px-wide
        // measurement against a maxWidth of 630 gives 98 × 630 / 400 ≈ 154.
        val widthWeightAdjusted = (textSizeTest - errorMargin) * maxWidth / bounds.width()
        val heightWeightAdjusted = (textSizeTest - errorMargin) * maxHeight / bounds.height()
        // Takes the tighter of the two limits, truncated and never below 1.
        var textSize = min(widthWeightAdjusted, heightWeightAdjusted).toInt()
            .toFloat().coerceAtLeast(1f)
        paint.measure(text, textLength, bounds, textSize)
        // Grows one pixel at a time and stops at the first size whose bounds reach maxWidth or
        // maxHeight.
        while (bounds.width() < maxWidth && bounds.height() < maxHeight) paint.measure(text, textLength, bounds, ++textSize)
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        setImage()
    }

    private fun setImage(force: Boolean = false) {
        val verticalWeight = if (isVertical) TEXT_SIZE_VERTICAL_WEIGHT else TEXT_SIZE_WEIGHT
        val newSize = textSize * verticalWeight
        // Skips the rebuild when the logo size is unchanged or there is no text, unless forced.
        if (!force && (newSize == prevSize || text.isEmpty())) return
        prevSize = newSize
        val paddingWeight = if (isVertical) TEXT_PADDING_VERTICAL_WEIGHT else TEXT_PADDING_WEIGHT
        // The weights are negative, so this padding pulls text and logo together. A horizontal
        // text size of 40 gives -5.6, rounded to -6.
        compoundDrawablePadding = (textSize * paddingWeight).roundToInt()
        // For example, a horizontal text size of 40 gives a newSize of 67.2 and a logo 67 wide by
        // 75 tall.
        val drawable = BlueCrewLogo
                .getCroppedDrawable(
                        context,
                        (newSize * if (isVertical) DRAWABLE_WIDTH_WEIGHT else 1f).roundToInt(),
                        (newSize * if (isVertical) 1f else DRAWABLE_HEIGHT_WEIGHT).roundToInt(),
                        primaryDotColor,
                        secondaryDotColor,
                        true)
        // The logo goes left of the text when horizontal and above it when vertical.
        setCompoundDrawablesWithIntrinsicBounds(
                if (isVertical) null else drawable,
                if (isVertical) drawable else null,
                null,
                null)
    }
}
