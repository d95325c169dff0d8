/*
 * Adds a one-line divider between items of a RecyclerView that uses a LinearLayoutManager.
 * getItemOffsets reserves a gap above every item except the first, and onDrawOver then draws a
 * line at the bottom edge of each visible child except the last, which falls inside that gap. Both
 * go through getOrientation, so any other layout manager throws; onDrawOver also throws for
 * horizontal lists.
 */
package com.teldaria.bluecrew.ui.base.widgets.decorations

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.dimen

/** Draws a divider line in between the list items. */
class DividerItemDecoration(
    private val insetLeft: Float = 0F,
    private val insetRight: Float = 0F,
    @ColorRes private val divColor: Int = R.color.divider
) : RecyclerView.ItemDecoration() {
    /**
     * One Paint is built per decoration and reused for every line; its stroke width also sets the
     * size of the gap.
     */
    private val paint = Paint().apply {
        color = color(divColor)
        strokeWidth = dimen(R.dimen.divider).toFloat()
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Position 0 and NO_POSITION (-1) both return here, so no gap is added above the first
        // item.
        if (parent.getChildAdapterPosition(view) < 1) return

        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            // The gap is the stroke width truncated, plus one pixel: a 2.6px stroke gives 2 + 1 =
            // 3px.
            outRect.top = paint.strokeWidth.toInt() + 1
        } else {
            outRect.left = paint.strokeWidth.toInt() + 1
        }
    }

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (getOrientation(parent) != RecyclerView.VERTICAL)
            throw IllegalStateException("HORIZONTAL orientation not implemented")

        val left = parent.paddingLeft + insetLeft
        val right = parent.width - parent.paddingRight - insetRight

        // With 0 or 1 children the range is empty and nothing is drawn; no line goes below the
        // last visible child.
        for (i in 0..parent.childCount - 2) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            // The line sits just below the child's bottom margin, which is the gap reserved as the
            // next item's top offset.
            val top = child.bottom + params.bottomMargin
            c.drawLine(left, top.toFloat(), right, top.toFloat(), paint)
        }
    }

    private fun getOrientation(parent: RecyclerView): Int = (parent.layoutManager as? LinearLayoutManager)?.orientation
        ?: throw IllegalStateException("DividerItemDecoration requires LinearLayoutManager")
}
