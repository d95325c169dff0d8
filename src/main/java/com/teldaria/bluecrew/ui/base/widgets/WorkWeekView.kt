/*
 * Custom view that paints seven equal 32px squares in a row, spaced by a density-scaled gap.
 * onMeasure asks for room for the row and onDraw paints it with the unfilled paint. dayGap sits in
 * an OnValidateProp delegate, which holds a value and, when that value is reassigned, can run a
 * callback and invalidate the view.
 */
package com.teldaria.bluecrew.ui.base.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.color
import kotlin.reflect.KProperty

/**
 *  Draws a row of seven boxes, one for each day of the week.
 * */

class WorkWeekView @JvmOverloads constructor(context: Context,
                                             attrs: AttributeSet? = null,
                                             defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var propsInitialisedOnce: Boolean = false

    private val days = arrayOf('S', 'M', 'T', 'W', 'T', 'F', 'S')
    private val dayGap: Float by OnValidateProp(pxValue(10f))

    /**
     * Both paints get their colours from resources in init.
     */
    private val unfilledBackgroundPaint = Paint()
    private val filledBackgroundPaint = Paint()

    init {
        unfilledBackgroundPaint.color = color(R.color.white)
        filledBackgroundPaint.color = color(R.color.slate)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Wide enough for seven 32px boxes with dayGap before each, and tall enough for one box.
        val desiredWidth = maxOf(Math.ceil((7 * 32 + 7 * dayGap).toDouble()).toInt(), suggestedMinimumWidth)
        val desiredHeight = maxOf(32, suggestedMinimumHeight)

        val width: Int = View.resolveSize(desiredWidth, widthMeasureSpec)
        val height: Int = View.resolveSize(desiredHeight, heightMeasureSpec)

        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawWeekView(canvas)
    }

    private fun drawWeekView(canvas: Canvas) {
        val boxPosition = this.width

        for (i in 0..6) {
            // Each box is preceded by one gap, so box i starts at i*(32+dayGap)+dayGap; with a
            // 20px gap, box 1 spans 72 to 104.
            var xCord =  i * 32 + i * dayGap + dayGap

            var topLeft = RectF(xCord, 0f, xCord + 32, 32f)
            canvas.drawRect(topLeft, unfilledBackgroundPaint)
        }

        // Schedules another draw pass, so onDraw runs again after every frame.
        postInvalidate()
    }

    private fun drawSelectedDays(canvas: Canvas) {

    }

    inner class OnValidateProp<T>(private var field: T, private var func: () -> Unit = {}) {
        // Stores the value and runs func, but calls invalidate only while propsInitialisedOnce is
        // true.
        operator fun setValue(thisRef: Any?, p: KProperty<*>, v: T) {
            field = v
            func()
            if (propsInitialisedOnce) {
                invalidate()
            }
        }
        operator fun getValue(thisRef: Any?, p: KProperty<*>): T {
            return field
        }
    }

    /**
     * Converts a value in the given unit, dp by default, to pixels for this display; 10dp at
     * density 2.0 gives 20px.
     */
    private fun pxValue(value: Float, unit: Int = TypedValue.COMPLEX_UNIT_DIP): Float {
        return TypedValue.applyDimension(unit, value, resources.displayMetrics)
    }
}
