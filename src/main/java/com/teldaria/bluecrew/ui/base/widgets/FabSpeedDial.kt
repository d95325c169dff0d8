/*
 * Builds a floating action button that expands into a vertical speed-dial of mini buttons with
 * optional title labels, driven by an Android menu resource. The main button's clicks go through
 * onClick. openMenu inflates one row per visible menu item into menuItemsLayout, fades in a tinted
 * overlay and plays staggered entrance animations. A tap on a row or on the overlay runs
 * animateOut. When the main button's rotation finishes, the matching MenuItem goes to
 * menuListener. Whether the menu is open is read from the child count of menuItemsLayout, so
 * removing the rows at the end of the fade-out is what closes it.
 */
package com.teldaria.bluecrew.ui.base.widgets

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.annotation.MenuRes
import androidx.appcompat.view.menu.MenuBuilder
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.ui.base.extensions.layoutInflater
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.dpF
import com.teldaria.bluecrew.ui.base.widgets.behaviors.FabSpeedDialBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.internal.NavigationMenu

import kotlin.math.abs

/**
 * The view is vertical, sits above content with 8dp elevation, and requires widget_fab_speed_dial
 * to provide the fab and menuItemsLayout ids that every method looks up.
 */
class FabSpeedDial @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener,
    CoordinatorLayout.AttachedBehavior {
    /**
     * Gets the tapped item only after the close animation; when null, tapping an item just closes
     * the menu.
     */
    var menuListener: MenuListener? = null
    /**
     * Set and cleared by the entrance animations of the mini buttons; while set, taps on the main
     * button are ignored.
     */
    private var isAnimating = false
    /**
     * Last list passed to setMenuItems, compared structurally so an identical list skips
     * re-inflation.
     */
    private var menuIds = listOf<Int>()
    /**
     * Distance each mini button or title starts below its final spot before sliding up.
     */
    private val animationOffsetY = dpF(56)
    /**
     * Holds the inflated items; its callback reports true only when a listener is set.
     */
    private val navigationMenu = NavigationMenu(context).apply {
        setCallback(object : MenuBuilder.Callback {
            override fun onMenuModeChange(menu: MenuBuilder) {}
            override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem) =
                menuListener?.onMenuItemSelected(item) != null
        })
    }
    /**
     * Start and end colors for the overlay fade, swapped between animateIn and animateOut.
     */
    private val overlayColor = color(R.color.grey_200_t87)
    private val overlayTransparent = color(R.color.grey_200_t00)
    /**
     * Maps both the mini button and the title of each row to the same MenuItem; rebuilt whenever
     * the rows are added.
     */
    private val viewItemMap = mutableMapOf<View, MenuItem>()
    /**
     * Declared before fabGravity because property initializers run in order, and the catch block
     * below needs this already set.
     */
    val crashlytics = CrashlyticsWrapper()
    /**
     * Creates a new FabSpeedDialBehavior on every call.
     */
    override fun getBehavior() = FabSpeedDialBehavior(context)

    /**
     * True while item rows exist, including during the 60ms fade-out before they are removed.
     */
    fun isMenuOpen() = findViewById<LinearLayout>(R.id.menuItemsLayout).childCount > 0

    /**
     * LinearLayout.getGravity exists only from API 24, so on M and below the private mGravity
     * field is read by reflection, falling back to NO_GRAVITY.
     */
    private val fabGravity: Int = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
        gravity
    } else {
        try {
            val gravityField = LinearLayout::class.java.getDeclaredField("mGravity")
            gravityField.isAccessible = true
            gravityField.getInt(this)
        } catch (e: Exception) {
            if (e.isReportable()) {
                crashlytics.recordException(e)
            }
            Gravity.NO_GRAVITY
        }
    }
    /**
     * A null tint leaves the inflated view's own tint untouched, since each one is applied only
     * through a null check.
     */
    private val fabBackgroundTint: ColorStateList?
    private val fabDrawableTint: ColorStateList?
    private val miniFabBackgroundTint: ColorStateList?
    private val miniFabDrawableTint: ColorStateList?
    private val miniFabTitleBackgroundTint: ColorStateList?
    @ColorInt
    private val miniFabTitleTextColor: Int
    private val fabDrawable: Drawable?
    @MenuRes
    private val menuId: Int
    /**
     * Defaults to true, so titles show unless the attribute turns them off.
     */
    private val miniFabTitlesEnabled: Boolean

    init {
        val attributes = context.theme.obtainStyledAttributes(attrs, R.styleable.FabSpeedDial, 0, 0)
        // Indices into R.styleable.FabSpeedDial
        fabBackgroundTint = attributes.getColorStateList(0)
        fabDrawable = attributes.getDrawable(1)
        fabDrawableTint = attributes.getColorStateList(2)
        // getResourceId returns 0 when the attribute is absent, which the check below treats as no
        // menu.
        menuId = attributes.getResourceId(5, 0)
        miniFabBackgroundTint =
            attributes.getColorStateList(3)
        miniFabDrawableTint = attributes.getColorStateList(4)
        miniFabTitleBackgroundTint =
            attributes.getColorStateList(6)
        miniFabTitleTextColor =
            attributes.getColor(7, Color.BLACK)
        miniFabTitlesEnabled = attributes.getBoolean(8, true)
        // TypedArray must be recycled after reading.
        attributes.recycle()
        orientation = VERTICAL
        elevation = dpF(8)
        // Attaches the layout to this view, so later findViewById calls for fab and
        // menuItemsLayout resolve.
        with(context.layoutInflater) { inflate(R.layout.widget_fab_speed_dial, this@FabSpeedDial, true) }

        if (menuId != 0) {
            MenuInflater(context).run { inflate(menuId, navigationMenu) }
        }
    }

    /**
     * Does nothing before attachment, since the fab's own show animation needs a window.
     */
    fun show() {
        if (!ViewCompat.isAttachedToWindow(this)) return

        findViewById<FloatingActionButton?>(R.id.fab)?.show()
    }

    fun hide() {
        if (!ViewCompat.isAttachedToWindow(this)) return

        // Closes an open menu first so no overlay stays behind a hidden button.
        if (isMenuOpen()) closeMenu()
        findViewById<FloatingActionButton?>(R.id.fab)?.hide()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        findViewById<FloatingActionButton>(R.id.fab).apply {
            if (visibility != View.VISIBLE) {
                // Inside apply this calls the FloatingActionButton's hide, bringing its internal
                // state in line with a non-visible layout setting.
                hide()
            }
            fabDrawable?.let { setImageDrawable(it) }
            fabDrawableTint?.let { setImageTintList(it) }
            fabBackgroundTint?.let { backgroundTintList = it }
            setOnClickListener(this@FabSpeedDial)
        }
    }

    /**
     * The else branch covers the mini buttons, the titles and the overlay root itself; the root
     * has no entry in viewItemMap, so tapping the overlay only closes.
     */
    override fun onClick(v: View) {
        when (v) {
            findViewById<FloatingActionButton>(R.id.fab) -> {
                if (isAnimating) return
                if (isMenuOpen()) closeMenu() else openMenu()
            }
            else -> {
                findViewById<FloatingActionButton?>(R.id.fab)?.isSelected = false
                animateOut { viewItemMap[v]?.let { menuListener?.onMenuItemSelected(it) } }
            }
        }
    }

    /**
     * For example, a first call with an empty list equals the initial empty list and returns
     * early, keeping the menu from the XML attribute; any other new list clears that menu and
     * inflates the given ids instead.
     */
    fun setMenuItems(menuIds: List<Int>) {
        if (menuIds == this.menuIds) return
        this.menuIds = menuIds

        navigationMenu.clearAll()
        viewItemMap.clear()
        MenuInflater(context).run { menuIds.forEach { inflate(it, navigationMenu) } }
    }

    private fun openMenu() {
        if (!ViewCompat.isAttachedToWindow(this)) return

        // Taking focus lets the now-focusable overlay hold focus while open.
        requestFocus()
        addMenuItems()
        findViewById<FloatingActionButton?>(R.id.fab)?.isSelected = true
    }

    private fun addMenuItems() {
        findViewById<LinearLayout>(R.id.menuItemsLayout).apply {
            // animateOut faded this layout to 0, so alpha is reset before new rows appear.
            alpha = 1.0f
            viewItemMap.clear()
            navigationMenu.visibleItems.forEach {
                addView(inflateMenuItem(it))
            }
        }
        animateIn()
    }

    /**
     * The view is inflated with this as parent only for layout params and is added by the caller.
     */
    private fun inflateMenuItem(menuItem: MenuItem): View {
        val view = (getContext().layoutInflater.inflate(R.layout.item_fab_speed_dial, this, false) as ViewGroup).apply {
            findViewById<FloatingActionButton>(R.id.miniFab).apply {
                viewItemMap[this] = menuItem
                setImageDrawable(menuItem.icon)
                setOnClickListener(this@FabSpeedDial)
                alpha = 0.0f
            }
            findViewById<Button>(R.id.bTitle).apply {
                viewItemMap[this] = menuItem
                setOnClickListener(this@FabSpeedDial)
                alpha = 0.0f
                if (menuItem.title.isNotEmpty() && miniFabTitlesEnabled) {
                    miniFabTitleBackgroundTint?.let { backgroundTintList = it }
                    text = menuItem.title
                    setTextColor(miniFabTitleTextColor)
                } else {
                    // The receiver here is the row ViewGroup, so the title leaves the row; later
                    // lookups of bTitle in that row return null and are skipped.
                    removeView(this)
                }
            }
        }
        view.findViewById<FloatingActionButton>(R.id.miniFab).apply {
            miniFabBackgroundTint?.let { backgroundTintList = it }
            miniFabDrawableTint?.let { imageTintList = it }
        }
        return view
    }

    /**
     * Makes the whole overlay clickable so a tap outside the rows reaches onClick and closes the
     * menu.
     */
    private fun animateIn() {
        isFocusable = true
        isClickable = true
        setOnClickListener(this)

        ViewCompat.animate(findViewById<FloatingActionButton>(R.id.fab))
            .rotation(45f)
            .setDuration(200)
            .setInterpolator(INTERPOLATOR)
            .setListener(null)
            .start()

        ObjectAnimator.ofObject(
            this,
            "backgroundColor",
            ArgbEvaluator(),
            overlayTransparent,
            overlayColor
        )
            .setDuration(80)
            .start()

        // With no rows this is -1, and both loops below run zero times.
        val lastIndex = findViewById<LinearLayout>(R.id.menuItemsLayout).childCount - 1
        // Infix or binds tighter than ==, so this matches only when the gravity is exactly
        // BOTTOM|END; then the last row starts first, e.g. with 3 rows, child 2 gets delay 0,
        // child 1 8ms and child 0 16ms.
        if (fabGravity == Gravity.BOTTOM or Gravity.END) {
            for (i in lastIndex downTo 0) {
                with(findViewById<LinearLayout>(R.id.menuItemsLayout).getChildAt(i)) {
                    findViewById<FloatingActionButton>(R.id.miniFab)?.let {
                        animateViewIn(it, abs(lastIndex - i))
                    }
                    findViewById<Button>(R.id.bTitle)?.let {
                        animateViewIn(it, abs(lastIndex - i))
                    }
                }
            }
        } else {
            for (i in 0..lastIndex) {
                with(findViewById<LinearLayout>(R.id.menuItemsLayout).getChildAt(i)) {
                    findViewById<FloatingActionButton>(R.id.miniFab)?.let { animateViewIn(it, i) }
                    findViewById<Button>(R.id.bTitle)?.let { animateViewIn(it, i) }
                }
            }
        }
    }

    /**
     * position sets the start delay at 8ms per step; each view grows from scale 0 and alpha 0 to
     * full size.
     */
    private fun animateViewIn(view: View, position: Int) {
        with(view) {
            scaleX = 0f
            scaleY = 0f
            // Setting y shifts translationY down by the offset, and
            // translationYBy(-animationOffsetY) below brings it back to rest.
            y += animationOffsetY

            ViewCompat.animate(view)
                .setDuration(160)
                .scaleX(1f)
                .scaleY(1f)
                .translationYBy(-animationOffsetY)
                .alpha(1.0f)
                .setStartDelay((position * 8).toLong())
                .setInterpolator(INTERPOLATOR)
                .setListener(object : ViewPropertyAnimatorListener {
                    override fun onAnimationEnd(view: View?) {
                        isAnimating = false
                    }

                    override fun onAnimationStart(view: View?) {
                        isAnimating = true
                    }

                    override fun onAnimationCancel(view: View?) {}
                })
                .start()
        }
    }

    /**
     * Only acts when attached and rows exist, so repeated calls are harmless no-ops.
     */
    fun closeMenu() {
        if (!ViewCompat.isAttachedToWindow(this)) return

        if (isMenuOpen()) {
            findViewById<FloatingActionButton?>(R.id.fab)?.isSelected = false
            animateOut()
        }
    }

    /**
     * after runs when the main button's rotation ends (150ms), which is how item clicks reach the
     * listener once the menu looks closed.
     */
    private fun animateOut(after: (View) -> Unit = {}) {
        // Removing the overlay's click listener and clickability lets touches pass through again.
        setOnClickListener(null)
        isFocusable = false
        isClickable = false

        ObjectAnimator.ofObject(
            this,
            "backgroundColor",
            ArgbEvaluator(),
            overlayColor,
            overlayTransparent
        )
            .setDuration(100)
            .start()

        ViewCompat.animate(findViewById<FloatingActionButton>(R.id.fab))
            .rotation(0f)
            .setDuration(150)
            .setInterpolator(INTERPOLATOR)
            .setListener(object : ViewPropertyAnimatorListener {
                override fun onAnimationEnd(view: View) = after(view)

                override fun onAnimationStart(view: View) {}

                override fun onAnimationCancel(view: View) {}
            })
            .start()

        // Rows fade in 60ms, before the overlay and rotation finish.
        ViewCompat.animate(findViewById<LinearLayout>(R.id.menuItemsLayout))
            .setDuration(60)
            .alpha(0.0f)
            .setInterpolator(INTERPOLATOR)
            .setListener(object : ViewPropertyAnimatorListener {
                // Drop the faded-out menu items so the menu counts as closed
                override fun onAnimationEnd(view: View) {
                    findViewById<LinearLayout>(R.id.menuItemsLayout).removeAllViews()
                }

                override fun onAnimationStart(view: View) {}

                override fun onAnimationCancel(view: View) {}
            })
            .start()
    }

    /**
     * Implemented by callers to receive the item chosen from the dial.
     */
    interface MenuListener {
        fun onMenuItemSelected(item: MenuItem)
    }

    companion object {
        /**
         * One interpolator shared by all rotation, entrance and fade animations of every instance.
         */
        internal val INTERPOLATOR = FastOutSlowInInterpolator()
    }
}
