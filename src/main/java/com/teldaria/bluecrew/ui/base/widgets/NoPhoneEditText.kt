/*
 * Takes up to four digits with the real text hidden, and draws four boxes with a dot for each
 * digit typed. The text color is transparent and the cursor is off, so only the boxes and dots
 * drawn in draw are visible. onLayout splits the width into four inset cells kept in r1 to r4.
 * draw fills one more cell with a dot for each character in the text.
 */
package com.teldaria.bluecrew.ui.base.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.dpF
import com.teldaria.bluecrew.ui.base.extensions.calcMeasureSpec
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.dp
import kotlin.math.roundToInt

class NoPhoneEditText
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatEditText(context, attrs, defStyle) {

    private val r1 = Rect()
    private val r2 = Rect()
    private val r3 = Rect()
    private val r4 = Rect()

    private val strokePaint = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = dpF(1)
        color = color(R.color.black_t38)
    }

    private val fillPaint = Paint().apply {
        color = color(R.color.black_t54)
    }

    init {
        isFocusable = true
        isFocusableInTouchMode = true

        // Removing the background means the boxes drawn in draw are the only frame the view has.
        background = null

        inputType = InputType.TYPE_CLASS_NUMBER
        setTextColor(Color.TRANSPARENT)
        maxLines = 1
        // Adding to the existing filters keeps any inherited ones and caps input at four
        // characters. This matches the four cells.
        filters = filters.plus(InputFilter.LengthFilter(4))
        isCursorVisible = false
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Sizing goes through calcMeasureSpec with a preferred aspect ratio of 3.4, instead of the
        // text-based measuring of EditText.
        val size = calcMeasureSpec(widthMeasureSpec, heightMeasureSpec, prefAspectRatio = 3.4f)
        setMeasuredDimension(size.width, size.height)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        val segment = width / 4f

        // Each boundary is rounded from a multiple of the segment, so neighboring cells share
        // edges. The last cell takes any remainder. For example, width 342 gives a segment of 85.5
        // and boundaries at 86, 171 and 257, with r4 ending at 342.
        val r1c = segment.roundToInt()
        val r2c = (segment * 2).roundToInt()
        val r3c = (segment * 3).roundToInt()

        r1.set(0, 0, r1c, height)
        r2.set(r1c, 0, r2c, height)
        r3.set(r2c, 0, r3c, height)
        r4.set(r3c, 0, width, height)

        val padding = dp(8)

        // An 8dp inset on every side leaves gaps between the boxes and the view's edges.
        r1.inset(padding, padding)
        r2.inset(padding, padding)
        r3.inset(padding, padding)
        r4.inset(padding, padding)
    }

    override fun draw(canvas: Canvas) {
        // Overriding draw instead of onDraw paints the boxes and dots after everything the
        // superclass draws.
        super.draw(canvas)

        canvas.drawRect(r1, strokePaint)
        canvas.drawRect(r2, strokePaint)
        canvas.drawRect(r3, strokePaint)
        canvas.drawRect(r4, strokePaint)

        // The text length never exceeds 4 because of the LengthFilter, so at most the four cells
        // get dots.
        val length = text?.length ?: 0

        // The radius is an eighth of the box width, so each dot's diameter is a quarter of its
        // box.
        if (length > 0) canvas.drawCircle(r1.exactCenterX(), r1.exactCenterY(), r1.width() / 8f, fillPaint)
        if (length > 1) canvas.drawCircle(r2.exactCenterX(), r2.exactCenterY(), r2.width() / 8f, fillPaint)
        if (length > 2) canvas.drawCircle(r3.exactCenterX(), r3.exactCenterY(), r3.width() / 8f, fillPaint)
        if (length > 3) canvas.drawCircle(r4.exactCenterX(), r4.exactCenterY(), r4.width() / 8f, fillPaint)
    }
}
