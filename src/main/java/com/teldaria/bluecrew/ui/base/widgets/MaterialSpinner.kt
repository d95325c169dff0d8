/*
 * Draws an outlined Material-style spinner with a label set into a gap in the top border. The
 * label comes from the Hint styleable and can be changed later. Each label change rebuilds the
 * cutout rectangle that onDraw clips out, so the border stops around the label text. Focus changes
 * widen and recolor the border and open the dropdown, and setSelection clears focus again.
 * setError and resetError recolor the same shared paints, so the next focus change or resetError
 * call replaces the error colors.
 */
package com.teldaria.bluecrew.ui.base.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Region
import android.os.Build
import android.text.TextPaint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.dp
import com.teldaria.bluecrew.ui.base.extensions.dpF
import com.teldaria.bluecrew.ui.base.extensions.spF

class MaterialSpinner
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatSpinner(context, attrs, defStyle) {
    interface Listener {
        fun onItemSelected(view: AppCompatSpinner, position: Int, item: Any)
    }

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = dpF(1)
        style = Paint.Style.STROKE
        color = color(R.color.grey_600)
    }

    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = dpF(1)
        style = Paint.Style.FILL
        color = color(R.color.grey_200)
    }

    // The label is measured with this paint, so textSize fixes both the label height and the size
    // of the cutout.
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
        color = color(R.color.grey_600)
        textSize = spF(12)
    }

    // Setting the label rebuilds the cutout and redraws the view. The initializer value does not
    // run this setter.
    var label = ""
        set(value) {
            field = value
            textCutoutRect = getTextRect()
            invalidate()
        }

    private val radius = dpF(4)
    private val textInset = dpF(12)
    // This is the full line height of the label. It sets the bottom of the cutout.
    private val textHeight = textPaint.descent() - textPaint.ascent()
    // This is the offset from the baseline to the middle of the glyphs. onDraw uses it to place
    // the border's top edge near the label's middle. For example, with ascent -12 and descent 3,
    // it gives 4.5.
    private val textCenter = -((textPaint.descent() + textPaint.ascent()) / 2)
    // This must stay below textInset and textHeight, because getTextRect reads both during
    // initialization.
    private var textCutoutRect = getTextRect()

    private fun getTextRect(): RectF {
        // The cutout starts 4dp left of the label and ends 6dp right of it. Its vertical span runs
        // from 0 to textHeight.
        return RectF(textInset - dpF(4), 0f, textInset + textPaint.measureText(label) + dpF(6), textHeight)
    }

    private var listener: Listener? = null

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.Hint, defStyle, 0).apply {

            try {
                // Going through the label setter here rebuilds the cutout for the styled hint.
                label = getString(0) ?: ""
            } finally {
                recycle()
            }
        }

        isFocusable = true
        isFocusableInTouchMode = true
        // The larger top and bottom padding keeps the selected item inside the border, below the
        // label strip.
        setPadding(dp(12), dp(21), dp(12), dp(20))

        onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
            strokePaint.strokeWidth = dpF(if (hasFocus) 2 else 1)
            strokePaint.color = color(if (hasFocus) R.color.brand_blue else R.color.grey_600)
            // Focus changes reset the label color, which drops any error color set by setError.
            textPaint.color = color(R.color.grey_600)
            invalidate()

            if (hasFocus) {
                // On a spinner, performClick opens the dropdown, so gaining focus shows the
                // choices.
                performClick()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        // View draws children after onDraw, so the selected item is painted over the fill drawn
        // below.
        super.onDraw(canvas)

        // Passing -ascent as the baseline puts the top of the text at y = 0.
        canvas.drawText(label, textInset, -textPaint.ascent(), textPaint)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The clip applies to both round rects below, which leaves the gap behind the label.
            canvas.clipOutRect(textCutoutRect)
        } else {
            @Suppress("DEPRECATION")
            canvas.clipRect(textCutoutRect, Region.Op.DIFFERENCE)
        }

        // The top and bottom edges are inset by the same amount, so the box is vertically
        // symmetric. With textCenter 4.5, both edges sit 9.5 px from the view's edges.
        canvas.drawRoundRect(3f, textCenter + 5f, width.toFloat() - 6f, height.toFloat() - (textCenter + 5f), radius, radius, fillPaint)
        canvas.drawRoundRect(3f, textCenter + 5f, width.toFloat() - 6f, height.toFloat() - (textCenter + 5f), radius, radius, strokePaint)
    }

    override fun setSelection(position: Int) {
        super.setSelection(position)
        // The listener is notified only through this method.
        listener?.onItemSelected(this, position, adapter.getItem(position))

        // this is just to hide focus state
        clearFocus()
    }

    // Wraps a lambda as the single Listener, replacing any earlier one.
    fun onItemSelected(f: (AppCompatSpinner, Int, Any) -> Unit) {
        listener = object : Listener {
            override fun onItemSelected(view: AppCompatSpinner, position: Int, item: Any) {
                f(view, position, item)
            }
        }
    }

    fun setError() {
        strokePaint.color = color(R.color.error_red)
        textPaint.color = color(R.color.error_red)
        invalidate()
    }

    fun resetError() {
        // Restores the border color that matches the current focus state.
        strokePaint.color = color(if (isFocused) R.color.brand_blue else R.color.grey_600)
        textPaint.color = color(R.color.grey_600)
        invalidate()
    }
}
