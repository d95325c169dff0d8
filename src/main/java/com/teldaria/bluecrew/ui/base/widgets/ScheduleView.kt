/*
 * Draws a two-week calendar strip: a row of weekday abbreviations over two rows of seven day
 * numbers, each day optionally filled with a colour from dayColors, plus a ring around the
 * selected day. onMeasure sizes the cells and sets each item's y. updateWeek rebuilds both weeks
 * from the start of the week containing selectedDay and sets each item's x. onDraw then paints
 * from those cached arrays. The week1/week2 arrays and the fillRectF arrays are index-aligned, and
 * taps are resolved against the fill rectangles.
 */
package com.teldaria.bluecrew.ui.base.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorRes
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.extensions.addDays
import com.teldaria.bluecrew.data.extensions.setToStartOfWeek
import com.teldaria.bluecrew.data.models.Day
import com.teldaria.bluecrew.data.util.SparseArray
import com.teldaria.bluecrew.ui.base.enums.DayColor
import com.teldaria.bluecrew.ui.base.extensions.array
import com.teldaria.bluecrew.ui.base.extensions.calcMeasureSpec
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.dp
import com.teldaria.bluecrew.ui.base.extensions.dpF
import com.teldaria.bluecrew.ui.base.extensions.spF
import java.util.Calendar

class ScheduleView : View {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    /**
     * Returns true for every event once a click listener exists, so the ACTION_UP after
     * ACTION_DOWN still reaches this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!hasOnClickListeners())
            return super.onTouchEvent(event)

        if (event.action == MotionEvent.ACTION_UP) {
            // indexOfFirst yields -1 on a miss and getOrNull(-1) is null, so week2 is only
            // searched when no week1 cell contains the point; taps between cells select nothing.
            val d = week1
                .getOrNull(fillRectFWeek1
                    .indexOfFirst {
                        it.contains(event.x, event.y)
                    }
                )
                ?: week2.getOrNull(fillRectFWeek2
                    .indexOfFirst {
                        it.contains(event.x, event.y)
                    }
                )
            if (d != null) {
                // The listener reads the tapped Day from the view's tag; selectedDay itself is not
                // changed here.
                tag = d.day
                performClick()
            }
        }
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = calcMeasureSpec(widthMeasureSpec, heightMeasureSpec, dp(280), dp(126))
        val w = size.width
        val h = size.height
        setMeasuredDimension(w, h)

        val dayWidth = w / 7f
        // Cells are capped at 40dp but shrink on narrow views; e.g. w=350dp gives dayWidth 50dp,
        // cellSize 40dp, padding 5dp.
        val cellSize = Math.min(dpF(40), dayWidth)
        val padding = (dayWidth - cellSize) / 2f

        val cellTop1 = dpF(30)
        // The second row starts 8dp below the first row's bottom (30dp + cellSize).
        val cellTop2 = dpF(38) + cellSize
        val cellBottom1 = cellTop1 + cellSize
        val cellBottom2 = cellTop2 + cellSize

        // calculate the text baseline to center it vertically inside the cell
        val textOffset = cellSize / 2f - (textPaintBlack87.descent() + textPaintBlack87.ascent()) / 2f

        // Centres header text in a 14dp band starting 8dp from the top; ascent is negative, so
        // subtracting half of descent+ascent lowers the baseline.
        val headerTextOffset = dpF(8) + dpF(14) / 2f - (textPaintBlack87.descent() + textPaintBlack87.ascent()) / 2f

        val dayY1 = cellTop1 + textOffset
        val dayY2 = cellTop2 + textOffset

        val textAvailableWidth = w / 7f
        for (i in 0..6) {
            val dayStartX = textAvailableWidth * i + padding
            val dayEndX = dayStartX + cellSize

            val headerX = measureX(dayWidth, headerNames[i], i)

            headerXY[i].set(headerX, headerTextOffset)
            fillRectFWeek1[i].set(dayStartX + circleInset, cellTop1 + circleInset, dayEndX - circleInset, cellBottom1 - circleInset)
            fillRectFWeek2[i].set(dayStartX + circleInset, cellTop2 + circleInset, dayEndX - circleInset, cellBottom2 - circleInset)

            // y must be set before updateWeek, whose copy() calls keep y and replace only day, x
            // and paint.
            week1[i] = week1[i].copy(y = dayY1)
            week2[i] = week2[i].copy(y = dayY2)
        }
        // The ring only gets row 1 bounds, so the selection is always drawn in week1.
        ringRectFSelectedDay.top = cellTop1
        ringRectFSelectedDay.bottom = cellBottom1

        updateWeek(w)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        updateWeek(width)
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0..6) {
            // draw day abbreviations at the top
            canvas.drawText(headerNames[i], headerXY[i].x, headerXY[i].y, textPaintBlack54)

            drawDayItem(canvas, week1[i], fillRectFWeek1[i])
            drawDayItem(canvas, week2[i], fillRectFWeek2[i])
        }

        // draw selectedDay oval
        canvas.drawOval(ringRectFSelectedDay, ringPaintDaySelected)
    }

    /**
     * Orange uses the dark colour variant, so its number is drawn white; the identity check
     * against fillPaintOrange picks that case.
     */
    private fun drawDayItem(canvas: Canvas, d: DayItem, rectF: RectF) {
        // draw day fill
        if (d.paint != null) {
            canvas.drawOval(rectF, d.paint)
        }

        // draw day number
        canvas.drawText(d.day.day.toString(), d.x, d.y, if (d.paint === fillPaintOrange) textPaintWhite else textPaintBlack87)

    }

    /**
     * Any DayColor not listed here gives null, and that day is drawn without a fill.
     */
    private fun getPaint(day: Day) = when (dayColors[day.toDayInt()]) {
        DayColor.RED -> fillPaintRed
        DayColor.GREY -> fillPaintGrey
        DayColor.BLUE -> fillPaintBlue
        DayColor.GREEN -> fillPaintGreen
        DayColor.ORANGE -> fillPaintOrange
        else -> null
    }

    /**
     * Only paints change; x, y and days are kept, so no relayout is needed when colours change.
     */
    private fun updateColors() {
        //update the paint for each week
        for (i in 0..6) {
            week1[i] = week1[i].copy(paint = getPaint(week1[i].day))
            week2[i] = week2[i].copy(paint = getPaint(week2[i].day))
        }
    }

    private fun updateWeek(width: Int) {
        // update the selected index
        selectedDayIndex = week1.indexOfFirst {
            it.day == selectedDay
        }

        // Rebuilds when selectedDay left week1, when x was never computed (week1[6].x still 0f) or
        // when the width changed.
        val isNewData = selectedDayIndex == -1 || week1[6].x == 0f || prevWidth != width
        if (isNewData) {
            today = Day()
            // Calendar months are 0-based, hence the minus one on Day's month.
            cal.set(selectedDay.year, selectedDay.month - 1, selectedDay.day, 0, 0, 0)

            cal.setToStartOfWeek()
            val w = width / 7f

            week1.forEachIndexed { i, d ->
                val day = Day(cal)

                week1[i] = d.copy(day = day, x = measureX(w, day.day.toString(), i), paint = getPaint(day))
                cal.addDays(1)
            }

            // update the selected index
            selectedDayIndex = week1.indexOfFirst {
                it.day == selectedDay
            }

            // cal has already advanced seven days, so week2 continues directly after week1.
            week2.forEachIndexed { i, d ->
                val day = Day(cal)
                week2[i] = d.copy(day = day, x = measureX(w, day.day.toString(), i), paint = getPaint(day))
                cal.addDays(1)
            }
            // reset previous width
            prevWidth = width
        }

        // update the selection circle position
        ringRectFSelectedDay.left = fillRectFWeek1[selectedDayIndex].left - circleInset
        // Widening by circleInset undoes the fill inset so the ring covers the full cell;
        // selectedDayIndex is valid here because a miss forces the rebuild, and week1 then
        // contains selectedDay.
        ringRectFSelectedDay.right = fillRectFWeek1[selectedDayIndex].right + circleInset
    }

    /**
     * Measure the text x to make sure it's in the center of the day column
     * @param colWidth the column width
     * @param txt the text to measure
     * @param index the 0 based index of the column to measure
     * @return the text x
     */
    private fun measureX(colWidth: Float, txt: String, index: Int) = ((2 * index + 1) * colWidth - textPaintBlack87.measureText(txt)) / 2

    /**
     * Width used for the last rebuild; a differing width forces updateWeek to recompute x
     * positions.
     */
    private var prevWidth = 0
    /**
     * Index into week1 and fillRectFWeek1 of selectedDay.
     */
    private var selectedDayIndex = 0
    /**
     * Scratch calendar that updateWeek resets and advances day by day.
     */
    private val cal = Calendar.getInstance()
    private var today = Day(cal)

    /** @see DayColor */
    var dayColors: SparseArray<DayColor> = SparseArray()
        set(colors) {
            // Same-instance or equal colours skip the work; otherwise all paints are reassigned
            // and the view redrawn.
            if (field == colors)
                return
            field = colors
            updateColors()
            invalidate()
        }

    /** The currently selected day */
    var selectedDay: Day = today
        set(day) {
            // Changing the day may move to another fortnight, so updateWeek runs before the
            // redraw.
            if (field == day)
                return
            field = day
            updateWeek(width)
            invalidate()
        }

    private val textPaintBlack87 = textPaint(R.color.black_t87)
    private val textPaintBlack54 = textPaint(R.color.black_t54)
    private val textPaintWhite = textPaint(R.color.white)
    private val fillPaintBlue = fillPaint(DayColor.BLUE.colorLightID)
    private val fillPaintGreen = fillPaint(DayColor.GREEN.colorLightID)
    private val fillPaintGrey = fillPaint(DayColor.GREY.colorLightID)
    private val fillPaintOrange = fillPaint(DayColor.ORANGE.colorDarkID)
    private val fillPaintRed = fillPaint(DayColor.RED.colorLightID)

    private fun textPaint(@ColorRes colorId: Int) = TextPaint().apply {
        color = color(colorId)
        isAntiAlias = true
        textSize = spF(14)
    }

    private fun fillPaint(@ColorRes colorId: Int) = Paint().apply {
        color = color(colorId)
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    /**
     * 1.5dp stroke drawn on the cell bounds, outside the inset fill ovals.
     */
    private val ringPaintDaySelected = Paint().apply {
        color = color(R.color.black_t87)
        isAntiAlias = true
        strokeWidth = dpF(1) * 1.5f
        style = Paint.Style.STROKE
    }

    private val ringRectFSelectedDay = RectF()

    /** The position of the header names */
    private val headerXY = Array(7) { PointF() }

    /**
     * Inset fill ovals per column; they double as the hit areas for taps.
     */
    private val fillRectFWeek1 = Array(7) { RectF() }
    private val fillRectFWeek2 = Array(7) { RectF() }

    /** Week 1 data */
    private val week1 = Array(7) { DayItem(today, 0f, 0f) }
    /** Week 2 data */
    private val week2 = Array(7) { DayItem(today, 0f, 0f) }
    /** The day name abbreviations */
    private val headerNames = array(R.array.week_abbrs)
    /**
     * Gap between a cell's edge and its fill oval, also used to widen the ring back to cell size.
     */
    private val circleInset = dpF(3)

    /**
     * x and y are the text baseline of the day number; a null paint means no fill oval.
     */
    data class DayItem(
            val day: Day,
            val x: Float,
            val y: Float,
            val paint: Paint? = null
    )
}
