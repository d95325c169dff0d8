/*
 * Binds the third login onboarding page, which has three step views. Each step shows a two-size
 * text, a numbered title and then a message, plus a leading image sized from the container width.
 * Padding on the scroll view and the inner container depends on orientation. Image sizing needs
 * the container's laid-out width. It therefore runs immediately when layout is complete and no new
 * layout is pending. Otherwise it runs from a layout-change listener that removes itself on its
 * first call.
 */
package com.teldaria.bluecrew.ui.screens.onboard.items

import android.util.Size
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.updatePaddingRelative
import androidx.core.widget.NestedScrollView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.dp
import com.teldaria.bluecrew.ui.base.extensions.setDrawables
import com.teldaria.bluecrew.ui.base.extensions.sp
import com.teldaria.bluecrew.ui.base.extensions.string
import com.teldaria.bluecrew.ui.base.util.Span
import kotlin.math.roundToInt

class OnboardItemLogin3(
    override val itemId: Int,
    private val isPortrait: Boolean
): OnboardItem {

    override val itemViewRes: Int = R.layout.item_onboard_login_3

    override fun bind(view: View, clickListener: View.OnClickListener?) {
        view.findViewById<NestedScrollView>(R.id.nsvOnboardLogin3).apply {
            // Only the top padding changes: zero in portrait and 64dp otherwise. The other sides
            // keep their current values.
            setPadding(
                paddingLeft,
                if (isPortrait) 0 else view.dp(64),
                paddingRight,
                paddingBottom
            )
        }
        view.findViewById<ConstraintLayout>(R.id.clOnboardLogin3).apply {
            // Only the bottom padding changes: 24dp in portrait and 96dp otherwise, leaving more
            // room at the end of the scrolling content in landscape.
            setPadding(
                paddingLeft,
                paddingTop,
                paddingRight,
                view.dp(if (isPortrait) 24 else 96)
            )
        }
        // All three steps share one title format, filled with the step numbers 1, 2 and 3. Each
        // step gets its own message.
        view.findViewById<TextView>(R.id.tvStep1).text =
            getSpan(view, R.string.onboard_login_3_title, 1, R.string.onboard_login_3a_msg)
        view.findViewById<TextView>(R.id.tvStep2).text =
            getSpan(view, R.string.onboard_login_3_title, 2, R.string.onboard_login_3b_msg)
        view.findViewById<TextView>(R.id.tvStep3).text =
            getSpan(view, R.string.onboard_login_3_title, 3, R.string.onboard_login_3c_msg)
        // Drawable size depends on the laid-out width, so wait for layout if it hasn't happened yet
        view.findViewById<ConstraintLayout>(R.id.clOnboardLogin3).let { constraintLayout ->
            if (ViewCompat.isLaidOut(constraintLayout) && !constraintLayout.isLayoutRequested) {
                // Each step gets one third of the container width. For example, a 900px container
                // gives 300px per step.
                val width = (view.findViewById<ConstraintLayout>(R.id.clOnboardLogin3).width / 3f).roundToInt()
                // The image is capped at 160dp. At density 3 that is 480px, so a 1800px container
                // gives a width of 600 and an image of 480.
                val imageSize = width.coerceAtMost(view.dp(160))
                // The leftover width is split in half. Continuing the example, (600 − 480) / 2 =
                // 60, and start padding plus image plus drawable padding then add up to the step
                // width.
                val padding = (width - imageSize) / 2
                val size = Size(imageSize, imageSize)
                view.findViewById<TextView>(R.id.tvStep1).apply {
                    alignDrawable(this, R.drawable.onboarding_3a, size, padding)
                }
                view.findViewById<TextView>(R.id.tvStep2).apply {
                    alignDrawable(this, R.drawable.onboarding_3b, size, padding)
                }
                view.findViewById<TextView>(R.id.tvStep3).apply {
                    alignDrawable(this, R.drawable.onboarding_3c, size, padding)
                }
            } else {
                constraintLayout.addOnLayoutChangeListener(object : OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // The listener is removed first so the sizing runs only once, even though
                        // later layout passes would call it again.
                        v.removeOnLayoutChangeListener(this)
                        // This repeats the computation in the laid-out branch, so any change to
                        // the sizing must be made in both places.
                        val width = (view.findViewById<ConstraintLayout>(R.id.clOnboardLogin3).width / 3f).roundToInt()
                        val imageSize = width.coerceAtMost(view.dp(160))
                        val padding = (width - imageSize) / 2
                        val size = Size(imageSize, imageSize)
                        view.findViewById<TextView>(R.id.tvStep1).apply {
                            alignDrawable(this, R.drawable.onboarding_3a, size, padding)
                        }
                        view.findViewById<TextView>(R.id.tvStep2).apply {
                            alignDrawable(this, R.drawable.onboarding_3b, size, padding)
                        }
                        view.findViewById<TextView>(R.id.tvStep3).apply {
                            alignDrawable(this, R.drawable.onboarding_3c, size, padding)
                        }
                    }
                })
            }
        }
    }

    @Suppress("SpellCheckingInspection")
    private fun getSpan(view: View, @StringRes titleId: Int, step: Int, @StringRes msgId: Int): Span {
        return Span()
            .append(view.string(titleId, step), sp = view.sp(20))
            .appendln()
            .appendln()
            .append(msgId, sp = view.sp(14))
    }

    @Suppress("SpellCheckingInspection")
    private fun alignDrawable(textView: TextView, @DrawableRes resId: Int, size: Size, padding: Int) {
        textView.setDrawables(resId, size = size)
        textView.updatePaddingRelative(start = padding)
        textView.compoundDrawablePadding = padding
    }
}
