/*
 * A LinearLayoutManager whose smooth scrolls run through one reused LinearSmoothScroller that
 * snaps the target to the start. scrollToPosition also asks that scroller for a direction vector
 * and uses its y part as the pixel offset.
 */
package com.teldaria.bluecrew.ui.base.widgets.layoutmanagers

import android.content.Context
import android.graphics.PointF
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * LinearLayoutManager whose smooth scrolls snap the target item to the top.
 */
class SmoothLinearLayoutManager(val context: Context) : LinearLayoutManager(context) {
  /**
   * One scroller instance is reused, and each smoothScrollToPosition call retargets it.
   */
  private val snapScroller: TopSnappingScroller = TopSnappingScroller(context)

  override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
    snapScroller.targetPosition = position
    startSmoothScroll(snapScroller)
  }

  override fun scrollToPosition(position: Int) {
    // For a vertical list y is -1 or 1 depending on direction, and 0 with no children, so the
    // offset is at most one pixel.
    val pos = snapScroller.computeScrollVectorForPosition(position)
    scrollToPositionWithOffset(position, pos.y.toInt())
  }

  /**
   * This returns NO_POSITION (-1) when no item is visible.
   */
  fun position(): Int = findFirstVisibleItemPosition()

  private inner class TopSnappingScroller(context: Context) : LinearSmoothScroller(context) {
    // The manager returns null when it has no children, and this maps that case to a zero vector.
    override fun computeScrollVectorForPosition(targetPosition: Int): PointF =
      this@SmoothLinearLayoutManager.computeScrollVectorForPosition(targetPosition) ?: PointF()

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
  }
}
