/*
 * Describes a single button row whose padding, icons, gravity, text, capitalisation and colour are
 * all set in bind on the recycled button view. One tint value colours both the drawables and the
 * text, and falls back to a shared primary colour when none is given.
 */
package com.teldaria.bluecrew.ui.base.items

import android.view.Gravity
import android.view.View
import android.widget.Button

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.dp
import com.teldaria.bluecrew.ui.base.extensions.setDrawables
import com.teldaria.bluecrew.ui.base.extensions.setOnItemClick
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem

data class ButtonItem(
    val id: Int,
    private val gravity: Int = Gravity.CENTER_VERTICAL,
    @DrawableRes private val iconStartRes: Int,
    @DrawableRes private val iconEndRes: Int = 0,
    private val isTextAllCaps: Boolean = true,
    private val paddingStartDp: Int = 16,
    private val text: String,
    @ColorInt private val tintColor: Int = defaultColor
) : RvItem {

    override val itemViewRes: Int = R.layout.item_button
    override val stableId: Long = id.toLong()

    override fun bind(view: View, clickListener: View.OnClickListener?) {
        val button = view.findViewById<Button>(R.id.bJobButton)
        // A value of -1 keeps the layout's own start padding; any other value, such as the default
        // 16, goes through dp and replaces only the start edge.
        if (paddingStartDp != -1) {
            button.setPaddingRelative(dp(paddingStartDp), button.paddingTop, button.paddingEnd, button.paddingBottom)
        }
        button.setDrawables(iconStartRes, 0, iconEndRes, 0, tintColor)
        button.setOnItemClick(id, clickListener)
        button.gravity = gravity
        button.text = text
        button.isAllCaps = isTextAllCaps
        button.setTextColor(tintColor)
    }

    companion object {
        /**
         * Resolved lazily on first use, then shared by every instance that takes the default tint.
         */
        private val defaultColor: Int by lazy {
            color(R.color.primary)
        }
    }
}
