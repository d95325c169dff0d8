/*
 * Draws a bottom navigation bar from a Menu, with one vertical icon-and-label cell per item inside
 * a horizontal row that fills this FrameLayout. Assigning a different bottomNavMenu, or changing
 * either private display flag, rebuilds every cell through initItems, which sizes and styles the
 * cells from the current width and selection. A touch on a cell writes selectedPosition, whose
 * setter first calls selectItem to restyle the old and new cells, then stores the index and
 * notifies listener. When bgColors has a color for the new cell, the touch also grows a circle
 * from the touch point to reveal the new background, and isAnimating blocks touches until the
 * circle finishes.
 */
package com.teldaria.bluecrew.ui.base.widgets

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.util.AttributeSet
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.graphics.blue
import androidx.core.graphics.green
import androidx.core.graphics.red
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.core.view.ViewPropertyAnimatorListenerAdapter
import androidx.core.view.children
import androidx.core.view.minusAssign
import androidx.core.view.plusAssign
import androidx.core.view.size
import androidx.interpolator.view.animation.FastOutLinearInInterpolator
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.dp
import com.teldaria.bluecrew.ui.base.extensions.dpF
import com.teldaria.bluecrew.ui.base.extensions.spF
import com.teldaria.bluecrew.ui.base.widgets.behaviors.QuickReturnFooterBehavior

import kotlin.math.max
import kotlin.math.min
import kotlin.properties.Delegates

class BottomNav @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), CoordinatorLayout.AttachedBehavior {
  /**
   * CoordinatorLayout asks for this when the view is its child, and each call builds a new
   * QuickReturnFooterBehavior.
   */
  override fun getBehavior(): CoordinatorLayout.Behavior<*> = QuickReturnFooterBehavior(context)

  /**
   * Setting the same index only reports a reselect. A new index first runs selectItem while the
   * field still holds the old value, then stores the new one and reports onItemSelected.
   */
  private var selectedPosition = 0
    set(value) {
      if (field == value) bottomNavMenu?.getItem(value)?.let { listener?.onItemReselected(it) }
      else {
        selectItem(field, value)
        field = value
        bottomNavMenu?.getItem(value)?.let { listener?.onItemSelected(it) }
      }
    }
  val selectedItem: MenuItem? get() = bottomNavMenu?.getItem(selectedPosition)

  /**
   * Background colors by menu position. A position with no entry keeps the current background and
   * gets no reveal circle. Assigning this array does not rebuild the cells.
   */
  var bgColors: IntArray = intArrayOf()
  /**
   * Rebuilds the cells only when the value actually changes. True gives white content and higher
   * alphas.
   */
  private var darkBackground: Boolean by Delegates.observable(true) { _, old, new -> if (old != new) initItems() }
  /**
   * True from the start to the end of the reveal animation, and touches on cells are swallowed
   * while it is set.
   */
  private var isAnimating = false
  /**
   * When true, every cell gets the same width and shows its label. When false, the selected cell
   * is wider and the other cells hide their labels.
   */
  private var isFixed: Boolean by Delegates.observable(true) { _, old, new -> if (old != new) initItems() }
  var animationListener: ViewPropertyAnimatorListenerAdapter? = null
  var listener: OnItemClickListener? = null
  var bottomNavMenu: Menu? by Delegates.observable<Menu?>(null) { _, old, new ->
    if (old != new) initItems() }

  interface OnItemClickListener {
    fun onItemSelected(item: MenuItem)
    fun onItemReselected(item: MenuItem)
  }

  /**
   * Row holding one cell per menu item, built with the same attrs and defStyle as this view.
   */
  val bar = LinearLayout(context, attrs, defStyle).apply {
    layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    orientation = LinearLayout.HORIZONTAL
    gravity = Gravity.CENTER_HORIZONTAL
  }

  init {
    addView(bar)
  }

  /**
   * Rebuilds the cells in menu order, each holding its icon at index 0 and its label at index 1,
   * and selectItem casts children by those positions. Sizes come from width, which is 0 before the
   * first layout pass.
   */
  internal fun initItems() {
    bar.removeAllViews()
    val menu = bottomNavMenu ?: return
    val largeImageSize = dp(24)
    val largePadding = dp(12)
    val paddingYLarge = dp(10)
    val paddingYFixed = dp(6)
    val paddingYUnselected = dp(16)
    val menuHeight = dp(56)
    val totalWidth = width

    val square = totalWidth / menu.size
    // Fixed cells share the width equally, clamped to 80..168dp but never wider than the equal
    // share. For example, at density 1 with width 360 and four items, square is 90 and minWidth is
    // 90.
    val minWidth = min(square.coerceIn(dp(80), dp(168)), square)
    // The selected cell gets what is left after 56dp per other item, clamped to 96..168dp, and the
    // other cells split the rest, clamped to 56..96dp. With width 360 and four items, 360 - 168 =
    // 192 clamps to 168, and (360 - 168) / 3 = 64 for each other cell.
    val selectedWidth = (totalWidth - ((menu.size - 1) * dp(56))).coerceIn(dp(96), dp(168))
    val unselectedWidth = ((totalWidth - selectedWidth) / max(menu.size - 1, 1)).coerceIn(dp(56), dp(96))
    // Every cell of the same kind shares one params instance, so selectItem can swap instances
    // between two cells.
    val params = LinearLayout.LayoutParams(minWidth, WRAP_CONTENT).apply { gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL }
    val dumbParams = LinearLayout.LayoutParams(selectedWidth, WRAP_CONTENT).apply { gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL }
    val otherParams = LinearLayout.LayoutParams(unselectedWidth, WRAP_CONTENT).apply { gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL }
    val lp = LinearLayout.LayoutParams(largeImageSize, largeImageSize)
    val tp = LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    if (bgColors.size > selectedPosition) setBackgroundColor(bgColors[selectedPosition])
    elevation = dpF(8)
    for (i in 0 until menu.size) {
      val item = menu.getItem(i)
      val selected = i == selectedPosition
      LinearLayout(context).apply {
        bar += this
        minimumHeight = menuHeight
        clipChildren = false
        clipToPadding = false
        layoutParams = when {
          isFixed -> params
          selected -> dumbParams
          else -> otherParams
        }
        orientation = LinearLayout.VERTICAL
        when {
          isFixed -> setPadding(largePadding, paddingYFixed, largePadding, paddingYLarge)
          selected -> setPadding(0, paddingYFixed, 0, paddingYLarge)
          else -> setPadding(0, paddingYUnselected, 0, paddingYUnselected)
        }
        // Consumes every event, and only an ACTION_DOWN outside an animation changes the
        // selection.
        setOnTouchListener { view, event ->
          if (isAnimating) return@setOnTouchListener true
          if (event.actionMasked != MotionEvent.ACTION_DOWN) return@setOnTouchListener true

          // Read before the assignment because the setter already sends the reselect callback, and
          // a reselect gets no reveal.
          val isSelected = selectedPosition == i
          selectedPosition = i
          if (isSelected) return@setOnTouchListener true

          val bgColor = bgColors.getOrNull(i) ?: return@setOnTouchListener true
          // Circle that grows from the touch point to reveal the new background color
          val v = View(context)
          // A 2 by 2 px oval tinted with SRC so it shows exactly bgColor. Its x is the screen X of
          // the touch and its y is the touch Y within the cell.
          v.layoutParams = LayoutParams(2, 2)
          v.background = ShapeDrawable(OvalShape()).apply {
            setColorFilter(bgColor, PorterDuff.Mode.SRC)
          }
          v.x = event.rawX
          v.y = event.y
          this@BottomNav += v

          // Brings every other child to the front, which leaves the circle behind the row so it
          // shows only as background.
          for (ii in 0 until this@BottomNav.childCount) {
            val child = this@BottomNav.getChildAt(ii)
            if (child != v) child.bringToFront()
          }
          // A 2 px view scaled by s is 2s wide, so the radius is 1.1 times the distance to the
          // farther edge. With width 1080 and rawX 300, max(780, 300) * 1.1 = 858.
          val scale = max((totalWidth - event.rawX), event.rawX) * 1.1f
          ViewCompat.animate(v).setDuration(250).scaleX(scale).scaleY(scale).setInterpolator(INTERPOLATOR)
              .setListener(object : ViewPropertyAnimatorListener {
                override fun onAnimationEnd(view: View) {
                  // Once the circle covers the bar, the real background takes the color and the
                  // circle is removed.
                  this@BottomNav.setBackgroundColor(bgColor)
                  this@BottomNav -= v
                  isAnimating = false
                  animationListener?.onAnimationEnd(view)
                }

                override fun onAnimationCancel(view: View) {}

                override fun onAnimationStart(view: View) {
                  isAnimating = true
                  animationListener?.onAnimationStart(view)
                }

              }).start()
          true
        }
        gravity = Gravity.CENTER_HORIZONTAL
        // Content is primary only for the selected fixed cell on a light background, black for
        // other cells on a light background, and white on a dark one.
        val color = when {
          isFixed && selected && !darkBackground -> color(R.color.primary)
          !darkBackground -> 0xFF000000.toInt()
          else -> 0xFFFFFFFF.toInt()
        }
        this += AppCompatImageView(context).apply {
          clipChildren = false
          clipToPadding = false
          layoutParams = lp
          setImageDrawable(item.icon)
          setColorFilter(color)
          alpha = when {
            darkBackground && selected -> 1f
            darkBackground -> 0.5f
            selected -> 0.54f
            else -> 0.38f
          }
          // Unselected fixed icons sit 2sp lower, and selectItem animates this back to 0 when the
          // cell is selected.
          if (isFixed && !selected) translationY = spF(2)
        }
        this += AppCompatTextView(context).apply {
          clipChildren = false
          clipToPadding = false
          layoutParams = tp
          gravity = Gravity.CENTER_HORIZONTAL
          maxLines = 1
          textSize = 14f
          if (isFixed && !selected) {
            // 14sp times this factor gives about 12sp, and selectItem animates the scale between
            // this value and 1.
            scaleX = 0.85714287f
            scaleY = 0.85714287f
          }
          setTextColor(color)
          alpha = when {
            darkBackground && (selected || !isFixed) -> 1f
            darkBackground -> 0.5f
            !selected && isFixed -> 0.38f
            else -> 0.87f
          }
          text = item.title
          visibility = if (isFixed || selected) View.VISIBLE else View.GONE
          if (isFixed && !selected) translationY = spF(1)
        }
      }
    }
  }

  /**
   * Restyles only the two affected cells and must run before selectedPosition stores the new
   * index. It returns early when the indexes match or the menu is empty.
   */
  private fun selectItem(prevIndex: Int, index: Int) {
    if (prevIndex == index || (bottomNavMenu?.size ?: 0) == 0) return
    val childOld = bar.getChildAt(prevIndex) as LinearLayout // Previous view
    val childNew = bar.getChildAt(index) as LinearLayout
    val iconOld = childOld.getChildAt(0) as ImageView
    val textOld = childOld.getChildAt(1) as TextView
    val iconNew = childNew.getChildAt(0) as ImageView
    val textNew = childNew.getChildAt(1) as TextView

    // White content on dark backgrounds, dark content on light ones
    bgColors.getOrNull(index)?.let {
      // Computes luminance from the 0.299, 0.587 and 0.114 weights over 255, and content turns
      // white when luminance is below 0.78. Grey 128 gives about 0.50, so white, and pure white
      // gives 1.0, so black_t87.
      val oldTextColor = bgColors.getOrNull(prevIndex)?.run {
        if (1 - (((red * 0.299 + green * 0.587 + blue * 0.114) / 255)) > 0.22) 0xffffffff.toInt() else color(
            R.color.black_t87)
      }
      val newTextColor = if (1 - (((it.red * 0.299 + it.green * 0.587 + it.blue * 0.114) / 255)) > 0.22) 0xffffffff.toInt() else color(
          R.color.black_t87)
      // Fades all cells, not just the two changing ones, over 200 ms. This is skipped when the old
      // position has no color or the color stays the same.
      if (oldTextColor != null && newTextColor != oldTextColor) {
        val imageViews = bar.children.mapNotNull { ((it as? LinearLayout)?.getChildAt(0)) as? AppCompatImageView }
        val textViews = bar.children.mapNotNull { ((it as? LinearLayout)?.getChildAt(1)) as? AppCompatTextView }
        ValueAnimator.ofObject(ArgbEvaluator(), oldTextColor, newTextColor).apply {
          duration = 200
          addUpdateListener {
            val newColor = it.animatedValue as Int
            textViews.forEach { it.setTextColor(newColor) }
            imageViews.forEach { it.setColorFilter(newColor) }
          }
          start()
        }
      }
    }

    if (!isFixed) {
      // AutoTransition animates the width, padding and label visibility swaps over 100 ms, while
      // the alpha changes below apply at once.
      TransitionManager.beginDelayedTransition(this, AutoTransition().setDuration(100))
      val lp = childOld.layoutParams
      childOld.layoutParams = childNew.layoutParams
      childNew.layoutParams = lp
      // Saved before childOld is overwritten so that the two cells trade paddings.
      val map = arrayOf(childOld.paddingLeft, childOld.paddingTop, childOld.paddingRight, childOld.paddingBottom)
      childOld.setPadding(childNew.paddingLeft, childNew.paddingTop, childNew.paddingRight, childNew.paddingBottom)
      childNew.setPadding(map[0], map[1], map[2], map[3])

      iconOld.alpha = if (darkBackground) 0.5f else 0.38f
      textOld.visibility = View.GONE
      iconNew.alpha = if (darkBackground) 1f else 0.54f
      textNew.visibility = View.VISIBLE
      return
    }

    // Moves both cells over 250 ms to the translation, scale and alpha that initItems gives their
    // new state, so a later rebuild looks the same.
    ViewCompat.animate(iconOld).setDuration(250).translationY(spF(2)).alpha(if (darkBackground) 0.5f else 0.38f).apply { start() }
    ViewCompat.animate(textOld).setDuration(250).translationY(spF(1)).scaleX(0.85714287f).scaleY(0.85714287f).alpha(if (!darkBackground) 0.38f else 0.5f).apply { start() }

    ViewCompat.animate(iconNew).setDuration(250).translationY(0f).alpha(if (darkBackground) 1f else 0.54f).apply { start() }
    ViewCompat.animate(textNew).setDuration(250).translationY(0f).scaleX(1f).scaleY(1f).alpha(if (!darkBackground) 0.87f else 1f).apply { start() }
  }

  companion object {
    /**
     * Shared by all instances and used only for the reveal circle.
     */
    internal val INTERPOLATOR = FastOutLinearInInterpolator()
  }

}
