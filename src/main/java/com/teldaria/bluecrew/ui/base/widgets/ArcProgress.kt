/*
 * Draws a circular gauge: a background arc with a gap centred at the bottom, a second arc over it
 * whose sweep is progress divided by max, the progress number in the middle with a suffix beside
 * it, and optional text in the gap. Styling is read once from XML attributes in the constructor.
 * onMeasure fixes the arc rectangle and the height of the gap, and onDraw uses both, so drawing
 * relies on a measure pass having run first. Setting progress redraws the view, and every
 * invalidate resets the paints before that redraw.
 */
package com.teldaria.bluecrew.ui.base.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.calcMeasureSpec
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.dp
import com.teldaria.bluecrew.ui.base.extensions.dpF
import com.teldaria.bluecrew.ui.base.extensions.spF
import kotlin.math.PI
import kotlin.math.cos

class ArcProgress
@JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // Max value of this arc
    private val max: Int

    // Base arc values
    private val strokeWidth: Float
    private val arcAngle: Float
    var finishedStrokeColor: Int
    var unfinishedStrokeColor: Int

    // Text related values
    private val suffixText: String
    private val suffixTextPadding: Float
    private val suffixTextSize: Float
    private val bottomText: String?
    private val bottomTextSize: Float

    // Each assignment triggers a redraw, including the one from the XML attribute during
    // construction. Nothing clamps the value here, so a value above max gives a sweep longer than
    // arcAngle.
    var progress = 0
        set(value) {
            field = value
            invalidate()
        }
    private val textColor: Int
    private val textSize: Float

    // One stroke paint serves both arcs and one text paint serves all three texts. onDraw switches
    // colour and size between draws, so the order of those settings matters.
    private val paint = Paint()
    private val textPaint = TextPaint()
    private val rectF = RectF()
    // The distance from the bottom of the bounds up to the arc's ends. onMeasure sets it and
    // onDraw uses it to place the bottom text.
    private var arcBottomHeight = 0f

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.ArcProgress, defStyleAttr, 0)

        finishedStrokeColor = attributes.getColor(R.styleable.ArcProgress_apFinishedColor, Color.WHITE)
        unfinishedStrokeColor = attributes.getColor(R.styleable.ArcProgress_apUnFinishedColor, color(R.color.grey_500))
        textColor = attributes.getColor(R.styleable.ArcProgress_apTextColor, color(R.color.grey_850))
        textSize = attributes.getDimension(R.styleable.ArcProgress_apTextSize, spF(40))
        arcAngle = attributes.getFloat(R.styleable.ArcProgress_apArcAngle, 360f * 0.8f)
        max = attributes.getInt(R.styleable.ArcProgress_apMax, 100)
        strokeWidth = attributes.getDimension(R.styleable.ArcProgress_apStrokeWidth, dpF(4))
        suffixTextSize = attributes.getDimension(R.styleable.ArcProgress_apSuffixTextSize, spF(14))
        suffixText = attributes.getString(R.styleable.ArcProgress_apSuffixText) ?: "%"
        suffixTextPadding = attributes.getDimension(R.styleable.ArcProgress_apSuffixTextPadding, dpF(4))
        bottomTextSize = attributes.getDimension(R.styleable.ArcProgress_apBottomTextSize, spF(10))
        bottomText = attributes.getString(R.styleable.ArcProgress_apBottomText)
        progress = attributes.getInt(R.styleable.ArcProgress_apProgress, 0)
        attributes.recycle()
    }

    // Resets the shared paints to the round-capped stroke style and the text colour; invalidate
    // calls it so each redraw starts from these settings.
    private fun initPainters() {
        textPaint.color = textColor
        textPaint.textSize = textPaint.textSize
        textPaint.isAntiAlias = true
        paint.color = unfinishedStrokeColor
        paint.isAntiAlias = true
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
    }

    override fun invalidate() {
        initPainters()
        super.invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = calcMeasureSpec(widthMeasureSpec, heightMeasureSpec, dp(72), dp(72), 1f)
        // Insets the oval by half the stroke on every side, because a stroke is centred on its
        // path and would otherwise be clipped at the view's edges.
        rectF[strokeWidth / 2f, strokeWidth / 2f, size.width - strokeWidth / 2f] = size.height - strokeWidth / 2f

        val radius = size.width / 2f
        // This is half the gap. With the default arcAngle of 288 it is 36 degrees, and the arc
        // ends sit radius × (1 - cos 36°) above the bottom, about 6.9 when the radius is 36.
        val angle = (360 - arcAngle) / 2

        // Draw the text near the bottom of arc, BUT, make sure the text in view visible.
        arcBottomHeight = radius * (1 - cos(angle / 180 * PI)).toFloat()
        setMeasuredDimension(size.width, size.height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Android measures angles clockwise from three o'clock, so 270 is the top, and starting at
        // 270 minus half the arc centres the gap at 90, the bottom. With 288 degrees the arc runs
        // from 126 to 414.
        val startAngle = 270 - arcAngle / 2f
        // For example, progress 50 of max 100 sweeps 144 of the default 288 degrees.
        val finishedSweepAngle = arcAngle * (progress.toFloat() / max)

        paint.color = unfinishedStrokeColor
        canvas.drawArc(rectF, startAngle, arcAngle, false, paint)
        paint.color = finishedStrokeColor
        canvas.drawArc(rectF, startAngle, finishedSweepAngle, false, paint)

        val text = progress.toString()

        textPaint.color = textColor
        textPaint.textSize = textSize
        // ascent is negative, so this sum is minus the glyph height above the baseline less the
        // descent. Subtracting it from the height puts the baseline where the number looks
        // vertically centred.
        val textHeight = textPaint.descent() + textPaint.ascent()
        val centerY = (height - textHeight) / 2
        val textWidth = textPaint.measureText(text)
        canvas.drawText(text, (width - textWidth) / 2, centerY, textPaint)

        textPaint.textSize = suffixTextSize
        val suffixHeight = textPaint.descent() + textPaint.ascent()
        // Moves the smaller suffix up so its top lines up with the top of the number, both
        // measured the same ascent-plus-descent way.
        val suffixBaseline = centerY + textHeight - suffixHeight
        canvas.drawText(suffixText, width / 2f + textWidth / 2f + suffixTextPadding, suffixBaseline, textPaint)

        if (!bottomText.isNullOrEmpty()) {
            textPaint.textSize = bottomTextSize
            // Centres the bottom text vertically on the line through the arc's ends.
            val bottomTextBaseline = height - arcBottomHeight - (textPaint.descent() + textPaint.ascent()) / 2
            canvas.drawText(bottomText, (width - textPaint.measureText(bottomText)) / 2, bottomTextBaseline, textPaint)
        }
    }
}
