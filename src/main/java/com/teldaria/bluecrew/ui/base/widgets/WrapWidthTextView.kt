/*
 * Text view that replaces its measured width with the width of its widest laid-out line plus
 * compound padding.
 */
package com.teldaria.bluecrew.ui.base.widgets

import android.content.Context
import android.text.Layout
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.teldaria.bluecrew.ui.base.extensions.calcMeasureSpec
import kotlin.math.ceil

class WrapWidthTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Without a layout, the size measured by super stays in place.
        layout ?: return
        // The content width goes to calcMeasureSpec along with both incoming specs, and the result
        // sets the final size.
        val size = calcMeasureSpec(widthMeasureSpec, heightMeasureSpec,
            getMaxLineWidth(layout)
                    + compoundPaddingLeft
                    + compoundPaddingRight)
        setMeasuredDimension(size.width, size.height)
    }

    private fun getMaxLineWidth(layout: Layout): Int {
        var maxWidth = 0f
        for (line in 0 until layout.lineCount) {
            if (layout.getLineWidth(line) > maxWidth) {
                maxWidth = layout.getLineWidth(line)
            }
        }
        // Line widths are floats, so the widest one is rounded up, e.g. 120.3 gives 121, so the
        // last partial pixel is not cut off.
        return ceil(maxWidth).toInt()
    }
}
