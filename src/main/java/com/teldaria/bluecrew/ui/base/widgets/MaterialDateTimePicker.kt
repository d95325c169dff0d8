/*
 * A text view drawn as an outlined box, with a small label set into a gap in its top border.
 * Tapping or focusing the view opens a date picker or a time picker, chosen by `inputType`. The
 * picked value is formatted into the text, the hint is cleared, and `listener` is called with the
 * view and the chosen Calendar. Focus changes switch the border and label between accent colours
 * and grey colours. `label` keeps `textCutoutRect` current, and `onDraw` clips that rectangle out
 * before drawing the border, so the line never crosses the label.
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
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.extensions.formatDate
import com.teldaria.bluecrew.data.extensions.formatTime
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.dp
import com.teldaria.bluecrew.ui.base.extensions.dpF
import com.teldaria.bluecrew.ui.base.extensions.showDatePicker
import com.teldaria.bluecrew.ui.base.extensions.showTimePicker
import com.teldaria.bluecrew.ui.base.extensions.setDrawables
import com.teldaria.bluecrew.ui.base.extensions.spF
import java.util.Calendar

class MaterialDateTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
	var label: String = ""
		set(value) {
			// The setter is only called from `init`, after `textPaint` and `textInset` exist, so
			// `getTextRect` can measure the new label.
			field = value
			textCutoutRect = getTextRect()
			invalidate()
		}
	private val paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
		strokeWidth = dpF(1)
		style = Paint.Style.STROKE
		color = color(R.color.black_t42)
	}
	private val textPaint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
		color = color(R.color.black_t87)
		textSize = spF(12)
	}
	private val radius: Float = dpF(4)
	private val textInset: Float = dpF(12)
	private val textHeight: Float = textPaint.descent() - textPaint.ascent()
	/**
	 * Offset from the label's baseline, built from ascent and descent. It lowers the border's top
	 * edge so the line runs through the label rather than above it.
	 */
	private val textCenter: Float = -((textPaint.descent() + textPaint.ascent()) / 2)
	private var textCutoutRect: RectF = getTextRect()

	var inputType: InputType = InputType.DATE

	var listener: ((View, Calendar?) -> Unit)? = null

	init {
		if (Build.VERSION.SDK_INT >= 23) {
			setTextAppearance(R.style.TextAppearance_MaterialComponents_Body1)
		} else {
			@Suppress("DEPRECATION")
			setTextAppearance(context, R.style.TextAppearance_MaterialComponents_Body1)
		}

		with(context.theme.obtainStyledAttributes(attrs, R.styleable.MaterialDateTimePicker, defStyleAttr, 0)) {
			// Attribute value 0, or no value at all, selects DATE; any other value selects TIME.
			inputType = if (getInt(R.styleable.MaterialDateTimePicker_type, 0) == 0) InputType.DATE else InputType.TIME
			recycle()
		}
		with(context.theme.obtainStyledAttributes(attrs, R.styleable.Hint, defStyleAttr, 0)) {
			// A missing label becomes an empty string, which still leaves a gap about 10dp wide in
			// the border.
			label = getString(R.styleable.Hint_label) ?: ""
			recycle()
		}

		isFocusable = true
		isFocusableInTouchMode = true
		setPadding(dp(12), dp(21), dp(12), dp(20))
		setDrawables(end = R.drawable.ic_arrow_drop_down_24dp, tint = color(R.color.black_t54))

		onFocusChangeListener = OnFocusChangeListener { _, hasFocus ->
			paint.strokeWidth = dpF(if (hasFocus) 2 else 1)
			paint.color = if (hasFocus) color(R.color.accent) else color(R.color.black_t42)
			textPaint.color = if (hasFocus) color(R.color.accent) else color(R.color.black_t87)
			invalidate()
			// With focusable-in-touch-mode, a tap that gives the view focus does not fire its
			// click listener. Calling `performClick` here makes that first tap, or keyboard focus,
			// open the picker.
			if (hasFocus) performClick()
		}

		setOnClickListener {
			if (inputType == InputType.DATE) {
				// Inside these callbacks, `it` is the clicked view from the `setOnClickListener`
				// lambda, and it is passed on to `listener`.
				showDatePicker(onDateSet = { cal ->
					text = cal.time.formatDate()
					hint = null
					listener?.invoke(it, cal)
				})
			} else {
				showTimePicker(onTimeSet = { cal ->
					text = cal.time.formatTime()
					hint = null
					listener?.invoke(it, cal)
				})
			}
		}
	}

	private fun getTextRect(): RectF {
		// The gap runs 4dp before the label and 6dp after it, and is as tall as the text. For a
		// 40dp-wide label with a 12dp inset, it spans x = 8dp to 58dp.
		return RectF(textInset - dpF(4), 0f, textInset + textPaint.measureText(label) + dpF(6), textHeight)
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		// A baseline of -ascent puts the top of the label at y = 0, which matches the top of the
		// cutout rectangle.
		canvas.drawText(label, textInset, -textPaint.ascent(), textPaint)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			// The clip is applied after the text and the super draw, so it only affects the border
			// drawn next.
			canvas.clipOutRect(textCutoutRect)
		} else {
			@Suppress("DEPRECATION")
			canvas.clipRect(textCutoutRect, Region.Op.DIFFERENCE)
		}
		// The 3px and 6px insets are raw pixels, not dp. The top and bottom edges are mirrored
		// about the middle of the view.
		canvas.drawRoundRect(3f, 5f + textCenter, width - 6f, height - (5f + textCenter), radius, radius, paint)
	}

	enum class InputType {
		DATE, TIME
	}
}
