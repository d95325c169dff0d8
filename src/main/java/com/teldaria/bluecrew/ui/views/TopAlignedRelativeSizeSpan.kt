/*
 * Scales text by a factor and shifts its baseline so the shrunken glyphs rise toward the top of
 * the full-size line, for both measuring and drawing.
 */
package com.teldaria.bluecrew.ui.views

import android.graphics.Rect
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TopAlignedRelativeSizeSpan(val sizeChange: Float) : MetricAffectingSpan() {
    override fun updateDrawState(ds: TextPaint) {
        updateAnyState(ds)
    }

    override fun updateMeasureState(ds: TextPaint) {
        updateAnyState(ds)
    }

    private fun updateAnyState(ds: TextPaint) {

        val r = Rect()
        ds.getTextBounds("1A", 0, 2, r)

        // Bounds top lies above the baseline, so this is the height negated.
        val textHeight = r.top - r.bottom
        val textSize = ds.textSize
        ds.textSize = textSize * sizeChange

        ds.getTextBounds("1A", 0, 2, r)

        val newTextHeight = r.top - r.bottom

        // Raise the resized text so its top lines up with the full-size text
        ds.baselineShift += textHeight - newTextHeight + 4

    }
}
