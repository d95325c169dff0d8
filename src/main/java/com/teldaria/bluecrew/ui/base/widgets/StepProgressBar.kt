/*
 * Draws a horizontal row of circular step markers: earlier steps in a completed colour, the
 * current step larger in the brand colour, and the remaining steps in an unfilled colour.
 * onMeasure works out the vertical centre and the x of the first marker, and onDraw uses both.
 * Drawing runs in two passes that share lastBarStart, so the filled pass has to run before the
 * unfilled pass. Step counts come from XML attributes or from the two setters.
 */
package com.teldaria.bluecrew.ui.base.widgets

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.color
import kotlin.math.ceil
import kotlin.reflect.KProperty

class StepProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var indicatorHeightDp = 3
    private var indicatorSpacingDp = 10
    /**
     * Circle radius in pixels. For example, 3dp becomes 6px at density 2.
     */
    private var indicatorHeight = pxValue(3)
    /**
     * Horizontal distance between marker centres. For example, 10dp becomes 20px at density 2.
     */
    private var indicatorSpacing = pxValue(indicatorSpacingDp)
    private var completedBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var filledBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var unfilledBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * onMeasure sets this to half the measured height, and every circle is drawn on this y.
     */
    private var indicatorVerticalCenter = 0f
    /**
     * X of the most recently drawn marker. The filled pass sets it, and the unfilled pass keeps
     * advancing it from there.
     */
    private var lastBarStart = 0f
    /**
     * X of the first marker's centre, computed in onMeasure.
     */
    private var startingPoint = 0f
    /**
     * Total number of markers drawn.
     */
    private var totalMarkers = 1
    /**
     * Number of markers from the left that are filled. The last of these is drawn as the active
     * step.
     */
    private var currentlyFilledBars = 1
    private var propsInitialisedOnce = false

    init {
        completedBackgroundPaint.color = color(R.color.oxford)
        filledBackgroundPaint.color = color(R.color.brand_blue)
        unfilledBackgroundPaint.color = color(R.color.step_progress_unfilled)
        setupAttributes(attrs)
    }

    private fun setupAttributes(attrs: AttributeSet?) {
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.StepProgressBar,
            0,
            0
        )
        // Attribute index 0 is the filled count and index 1 is the total, defaulting to 1 and 6.
        currentlyFilledBars = a.getInt(0, 1)
        totalMarkers = a.getInt(1, 6)
        a.recycle()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The unfilled pass continues from the lastBarStart left by the filled pass, so this order
        // must stay.
        drawFilledProgressBar(canvas)
        drawUnfilledProgressBar(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With a 6px radius, 20px spacing and 6 markers, this is 6 + 6 * 20 = 126.
        val requestedWidth = indicatorHeight + (totalMarkers * indicatorSpacing)
        // Leaves room on both sides for the larger active circle, whose radius is 3px bigger: 126
        // + 2 * 9 = 144.
        val width = View.resolveSize(
            ceil(requestedWidth + 2 * (indicatorHeight + 3)).toInt(),
            widthMeasureSpec
        )
        val height = View.resolveSize(suggestedMinimumHeight, heightMeasureSpec)
        indicatorVerticalCenter = height / 2f
        // Centres the row. At width 144 the first centre is (144 - 126) / 2 = 9, so markers sit at
        // x = 9, 29, … 109. If the parent gives less room than needed, the first centre is placed
        // one radius from the left edge instead.
        startingPoint = if (requestedWidth > width) indicatorHeight else (width - requestedWidth) / 2
        setMeasuredDimension(width, height)
    }

    private fun drawFilledProgressBar(canvas: Canvas) {
        filledBackgroundPaint.color = color(R.color.brand_blue)
        // Marker i sits at startingPoint + i * indicatorSpacing. Only index currentlyFilledBars -
        // 1 gets the brand paint and the larger radius, so with 3 filled markers the first two are
        // drawn as completed and the third as active. A count of 0 draws nothing here.
        for (i in 0 until currentlyFilledBars) {
            if (i == 0) {
                lastBarStart = startingPoint
                if (i == currentlyFilledBars - 1) {
                    canvas.drawCircle(
                        startingPoint,
                        indicatorVerticalCenter,
                        (indicatorHeight + 3),
                        filledBackgroundPaint
                    ) // draws active starting marker
                } else {
                    canvas.drawCircle(
                        startingPoint,
                        indicatorVerticalCenter,
                        indicatorHeight,
                        completedBackgroundPaint
                    ) // draws complete starting marker
                }
            } else {
                lastBarStart += indicatorSpacing
                if (i == currentlyFilledBars - 1) {
                    canvas.drawCircle(
                        lastBarStart,
                        indicatorVerticalCenter,
                        (indicatorHeight + 3),
                        filledBackgroundPaint
                    ) // draws active centre marker
                } else {
                    canvas.drawCircle(
                        lastBarStart,
                        indicatorVerticalCenter,
                        indicatorHeight,
                        completedBackgroundPaint
                    ) // draws complete centre marker
                }
            }
        }
        postInvalidate()
    }

    private fun drawUnfilledProgressBar(canvas: Canvas) {
        unfilledBackgroundPaint.color = color(R.color.step_progress_unfilled)
        // Draws the indexes from currentlyFilledBars up to totalMarkers - 1 at the normal radius,
        // moving one spacing further right each time.
        for (i in currentlyFilledBars until totalMarkers) {
            lastBarStart += indicatorSpacing
            if (i != totalMarkers - 1) {
                canvas.drawCircle(
                    lastBarStart,
                    indicatorVerticalCenter,
                    indicatorHeight,
                    unfilledBackgroundPaint
                ) // draws unfilled centre marker
            } else {
                canvas.drawCircle(
                    lastBarStart,
                    indicatorVerticalCenter,
                    indicatorHeight,
                    unfilledBackgroundPaint
                ) // draws unfilled end marker
            }
        }
        postInvalidate()
    }

    /**
     * Converts a value in the given unit (density-independent pixels by default) to pixels, using
     * this view's display metrics.
     */
    private fun pxValue(value: Int, unit: Int = TypedValue.COMPLEX_UNIT_DIP): Float =
        TypedValue.applyDimension(unit, value.toFloat(), resources.displayMetrics)

    private fun pxValue(value: Float, unit: Int = TypedValue.COMPLEX_UNIT_DIP): Float =
        TypedValue.applyDimension(unit, value, resources.displayMetrics)

    /**
     * Converts pixels to dp using the system density, truncating toward zero.
     */
    private fun dpValue(value: Int): Int =
        (value / Resources.getSystem().displayMetrics.density).toInt()

    // Setters

    fun setCurrentProgress(currentProgress: Int) {
        // The stored value is read on the next draw. This setter does not request a redraw itself.
        this.currentlyFilledBars = currentProgress
    }

    fun setTotalProgress(totalProgress: Int) {
        // Like setCurrentProgress, this only stores the count for the next measure and draw.
        this.totalMarkers = totalProgress
    }

    /**
     * Property delegate that stores the value and runs func after every assignment. It calls
     * invalidate only once propsInitialisedOnce is true.
     */
    inner class OnValidateProp<T>(
        private var field: T,
        private var func: () -> Unit = {}
    ) {

        operator fun setValue(thisRef: Any?, p: KProperty<*>, v: T) {
            field = v
            func()
            if (propsInitialisedOnce) invalidate()
        }

        operator fun getValue(thisRef: Any?, p: KProperty<*>): T = field
    }
}
