/*
 * Draws a horizontal row of dots and shows which one is selected, for `count` items. Changing
 * `count` rebuilds the point array and requests layout, so `layout` can place each dot around the
 * view's centre. `onDraw` then paints every dot using those points, drawing the one at `position`
 * larger and fully opaque. Setting `indicatorColor` or `position` only redraws the view. The XML
 * attributes are read once, in `init`, after all fields are set up.
 */
package com.teldaria.bluecrew.ui.base.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.util.AttributeSet
import android.view.View
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.calcMeasureSpec
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.dp
import com.teldaria.bluecrew.ui.base.extensions.dpF
import kotlin.math.roundToInt
import kotlin.properties.Delegates

class CircleIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
	/**
	 * Alpha for unselected dots, out of 255, so they are drawn at about half opacity.
	 */
	private val deselectedAlpha = 127
	private val selectedSizeMultiplier = 1.6f
	var count: Int by Delegates.observable(0) { _, old, new ->
		if (old != new) {
			// The points are replaced rather than resized, so their coordinates stay at zero until
			// the next layout pass fills them.
			indicatorPoints = Array(new) { PointF() }
			requestLayout()
			// Keeps the selection inside the new range; for example, going from 5 dots to 3 while
			// `position` is 4 resets it to 0.
			if (position >= new) position = 0
		}
	}
	/**
	 * Starts empty because `count` is 0 here; the assignment in `init` fires the observer and
	 * builds the real array.
	 */
	private var indicatorPoints: Array<PointF> = Array(count) { PointF() }
	private val paint: Paint = Paint().apply {
		style = Paint.Style.FILL
		isAntiAlias = true
	}
	var indicatorColor: Int by Delegates.observable(color(R.color.primary_dark)) { _, old, new ->
		if (old != new) {
			paint.color = new
			invalidate()
		}
	}
	var position by Delegates.observable(0) { _, old, new ->
		if (old != new) {
			invalidate()
		}
	}

	private var indicatorMargin = dpF(4)
	private var indicatorSize = dpF(3)

	init {
		with(context.theme.obtainStyledAttributes(attrs, R.styleable.CircleIndicator, defStyleAttr, 0)) {
			indicatorColor = getColor(R.styleable.CircleIndicator_color, color(R.color.primary_dark))
			// The observer only fires on change, so sync the paint when the color equals the initial value
			paint.color = indicatorColor
			count = getInt(R.styleable.CircleIndicator_count, 4)
			indicatorMargin = getDimension(R.styleable.CircleIndicator_margin, dpF(4))
			indicatorSize = getDimension(R.styleable.CircleIndicator_size, dpF(3))
			recycle()
		}
	}

	override fun layout(l: Int, t: Int, r: Int, b: Int) {
		super.layout(l, t, r, b)
		val centerX = width / 2f
		val centerY = height / 2f
		// Distance from one dot's centre to the midpoint between two dots.
		val diff = indicatorMargin + indicatorSize
		indicatorPoints.forEachIndexed { index, point ->
			point.x = centerX - ((count - 1) * diff) + (index * 2 * diff)
			point.y = centerY
		}
	}

	override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
		val minCount = 6
		// Width is based on at least 6 dots. With count 4, size 3dp and margin 4dp, that gives
		// 6*7dp+4dp = 46dp.
		val preferredWidth = (minCount.coerceAtLeast(count).toFloat() * (indicatorSize + indicatorMargin) + indicatorMargin).roundToInt()
		val preferredHeight = dp(32)
		val size = calcMeasureSpec(widthMeasureSpec, heightMeasureSpec, preferredWidth, preferredHeight)
		setMeasuredDimension(size.width, size.height)
	}

	override fun onDraw(canvas: Canvas) {
		(0 until count).forEach { index ->
			val point = indicatorPoints[index]
			paint.alpha = if (position == index) 255 else deselectedAlpha
			// `indicatorSize` is used as the radius, so the selected dot is 1.6 times wider than
			// the others.
			val radius = if (position == index) indicatorSize * selectedSizeMultiplier else indicatorSize
			canvas.drawCircle(point.x, point.y, radius, paint)
		}
	}
}
