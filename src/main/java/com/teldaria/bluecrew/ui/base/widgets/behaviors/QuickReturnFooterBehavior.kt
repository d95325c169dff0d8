/*
 * Slides a bottom footer view off screen once nested vertical scrolling moves further than the
 * footer's height in one direction, and back as soon as the scroll reverses, by animating its
 * translationY. One scroll counter decides between hide and show. Both share one animator slot, so
 * each start cancels the other, and a cancelled run turns into its opposite. A SnackbarLayout
 * dependency is padded and kept just above the footer, both on each footer frame and whenever the
 * snackbar itself moves.
 */
package com.teldaria.bluecrew.ui.base.widgets.behaviors

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.core.view.WindowInsetsCompat
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import com.teldaria.bluecrew.ui.base.widgets.BottomNav
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import kotlin.math.abs

class QuickReturnFooterBehavior @JvmOverloads constructor(
    context: Context? = null,
    attrs: AttributeSet? = null
) : CoordinatorLayout.Behavior<View>(context, attrs) {
    private var animator: ValueAnimator? = null
    /**
     * Scroll distance summed since dy last changed sign; it is reset to 0 on each flip.
     */
    private var dySinceDirectionChange = 0
    private var snackbar: SnackbarLayout? = null
    /**
     * Starts at Float.MAX_VALUE so the first animateSnackbar call can never match it and skip.
     */
    private var snackbarTargetTransY = Float.MAX_VALUE
    private var snackbarPrevTransY = 0f
    /**
     * True when the snackbar's translationY dropped since the last change while no snackbar
     * animation of ours was running; it makes animateSnackbar run even for an unchanged target.
     */
    private var snackbarAnimatingIn = false
    private var snackbarAnimating = false
    private var navBarHeight = 0
    /**
     * Lowest y the snackbar may follow the footer to. It is set once, on the first layoutDependsOn
     * call, from the navBarHeight known at that moment; 0 means not computed yet.
     */
    private var maxY = 0f
    /**
     * isHiding and isShowing stop nested scrolls from restarting an animation that is already
     * running in the same direction.
     */
    internal var isHiding = false
    internal var isShowing = false

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        directTargetChild: View,
        target: View,
        axes: Int,
        type: Int
    ): Boolean = axes and View.SCROLL_AXIS_VERTICAL != 0

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // After +300 px of scrolling, a dy of -5 cancels any running animation and leaves the
        // counter at -5. A hide cancelled here turns itself into a show.
        if (dy > 0 && dySinceDirectionChange < 0 || dy < 0 && dySinceDirectionChange > 0) {
            animator?.cancel()
            dySinceDirectionChange = 0
        }

        dySinceDirectionChange += (dy)

        // With a 56 px footer, dy of 30 and then 30 hides on the second event. Show only needs a
        // negative total, and only after a hide has finished and set INVISIBLE.
        if (dySinceDirectionChange > child.height && child.visibility == View.VISIBLE && !isHiding) {
            hide(child)
        } else if (dySinceDirectionChange < 0 && child.visibility == View.INVISIBLE && !isShowing) {
            show(child)
        }
    }

    override fun onApplyWindowInsets(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        navBarHeight = insets.systemWindowInsetBottom
        return super.onApplyWindowInsets(coordinatorLayout, child, insets)
    }

    override fun layoutDependsOn(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        // Only snackbars count as dependencies, and each one is padded here before it is laid out.
        val snack = dependency as? SnackbarLayout ?: return false

        if (maxY == 0f) {
            maxY = parent.bottom - navBarHeight.toFloat()
        }

        // A BottomNav child reserves its own height. Otherwise the navigation bar inset is used,
        // and if that is 0 the snackbar's current padding is left unchanged.
        val padBy = when {
            (child is BottomNav) -> child.height
            navBarHeight > 0 -> navBarHeight
            else -> snack.paddingBottom
        }
        snack.setPadding(snack.paddingLeft, snack.paddingTop, snack.paddingRight, padBy)
        return true
    }

    override fun onDependentViewChanged(
        parent: CoordinatorLayout,
        child: View,
        dependency: View
    ): Boolean {
        if (child is BottomNav) {
            val snack = dependency as? SnackbarLayout
            if (snack != null) {
                this.snackbar = snack
                // A falling translationY means the snackbar is moving up on its own, so its target
                // is recomputed even when that target is unchanged.
                snackbarAnimatingIn = !snackbarAnimating && snackbarPrevTransY > snack.translationY
                snackbarPrevTransY = snack.translationY
                animateSnackbar(snack, calcSnackTransY(child, snack))
                return true
            }
        }

        return super.onDependentViewChanged(parent, child, dependency)
    }

    override fun onDependentViewRemoved(parent: CoordinatorLayout, child: View, dependency: View) {
        this.snackbar = null
    }

    internal fun hide(view: View) {
        isHiding = true
        animator?.cancel()
        // Moves the footer from where it is now to its own height below its rest position. Each
        // frame cancels the snackbar's own animation and pins the snackbar to the footer so the
        // two don't fight.
        val anim = ValueAnimator.ofFloat(view.translationY, view.height.toFloat()).apply {
            duration = 200
            interpolator = INTERPOLATOR
            addUpdateListener {
                view.translationY = it.animatedValue as Float
                snackbar?.let { snack ->
                    if (snackbarAnimating) {
                        ViewCompat.animate(snack).cancel()
                    }
                    snack.translationY = calcSnackTransY(view, snack)
                }
            }
        }

        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) = Unit

            override fun onAnimationEnd(animation: Animator) {
                // Listeners are removed in both callbacks because cancel() also fires
                // onAnimationEnd. Without the removal a cancelled hide would still end by setting
                // INVISIBLE.
                anim.removeAllListeners()
                isHiding = false
                view.visibility = View.INVISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {
                anim.removeAllListeners()
                isHiding = false
                // show() sets isShowing before cancelling, so a show that interrupts this hide is
                // not started twice. Only an outside cancel, such as a scroll reversal, reverses
                // here.
                if (!isShowing) show(view)
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        anim.start()

        animator = anim
    }

    internal fun show(view: View) {
        isShowing = true
        animator?.cancel()
        val anim = ValueAnimator.ofFloat(view.translationY, 0f).apply {
            duration = 200
            interpolator = INTERPOLATOR
            addUpdateListener {
                view.translationY = it.animatedValue as Float
                snackbar?.let { snack ->
                    if (snackbarAnimating) {
                        ViewCompat.animate(snack).cancel()
                    }
                    snack.translationY = calcSnackTransY(view, snack)
                }
            }
        }

        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // The view becomes VISIBLE when the slide starts, so it is seen moving in.
                view.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                anim.removeAllListeners()
                isShowing = false
            }

            override fun onAnimationCancel(animation: Animator) {
                anim.removeAllListeners()
                isShowing = false
                // This mirrors hide: an outside cancel reverses into hide, but a cancel caused by
                // hide() itself does not.
                if (!isHiding) hide(view)
            }

            override fun onAnimationRepeat(animation: Animator) = Unit
        })
        anim.start()

        animator = anim
    }

    /**
     * Example: footer y 1800, maxY 1900, snackbar bottom 1900 and paddingBottom 56 give 1800 -
     * 1900 + 56 = -44, which lifts the snackbar 44 px.
     */
    private fun calcSnackTransY(view: View, snackbar: SnackbarLayout): Float =
        (Math.min(view.y, maxY)) - snackbar.bottom + snackbar.paddingBottom

    private fun animateSnackbar(snack: SnackbarLayout, snackTransY: Float) {
        // A change under 1 px is ignored unless the snackbar is sliding in.
        if (!snackbarAnimatingIn && abs(snackTransY - snackbarTargetTransY) < 1f) {
            return
        }

        snackbarTargetTransY = snackTransY

        if (snackbarAnimating) {
            ViewCompat.animate(snack).cancel()
        }

        // The speed is 1.5 px per ms, capped at 250 ms. A 300 px move takes 200 ms, while a 20 px
        // move gives 13 ms and jumps.
        val duration = (abs(snackTransY - snack.translationY) / 1.5f).toLong().coerceAtMost(250)

        // Too short to be worth animating; jump straight to the target
        if (duration < 16L) {
            snack.translationY = snackTransY
        } else {
            snackbarAnimating = true
            ViewCompat.animate(snack)
                .translationY(snackTransY)
                .setInterpolator(INTERPOLATOR)
                .setDuration(duration)
                .setListener(object : ViewPropertyAnimatorListener {
                    override fun onAnimationStart(view: View?) = Unit

                    override fun onAnimationCancel(view: View?) {
                        // Clearing the flag lets later footer frames stop cancelling the
                        // snackbar's animation.
                        snackbarAnimating = false
                    }

                    override fun onAnimationEnd(view: View?) {
                        snackbarAnimating = false
                    }
                })
                .start()
        }
    }

    companion object {
        /**
         * One interpolator is shared by the footer and snackbar animations, so both ease the same
         * way.
         */
        internal val INTERPOLATOR = FastOutSlowInInterpolator()
    }
}
