/*
 * Builds a list row that shows tinted start and end icons beside text, with a banner mode that
 * centers the text and makes it larger. bind rewrites background, icons, text, color, gravity,
 * size and typeface on every call, so a recycled view keeps nothing from its previous item.
 */
package com.teldaria.bluecrew.ui.base.items

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.setDrawables
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem

data class DefaultItem(
    val id: Int,
    @ColorInt val bgColor: Int = Color.TRANSPARENT,
    @DrawableRes val iconStartRes: Int,
    @DrawableRes val iconEndRes: Int = 0,
    val isBanner: Boolean = false,
    val text: CharSequence,
    @ColorInt val tintColor: Int = defaultColor,
) : RvItem {

    override val itemViewRes = R.layout.item_default
    /**
     * The stable id is the Int id widened, so 7 becomes 7L, and two items with equal ids share a
     * stable id.
     */
    override val stableId: Long = id.toLong()

    override fun bind(view: View, clickListener: View.OnClickListener?) {
        val textView = view.findViewById<TextView>(R.id.tvJobItem)
        // The background applies to the whole item view, not only the text
        if (bgColor == Color.TRANSPARENT) view.background = null else view.setBackgroundColor(bgColor)
        with(textView) {
            // One tint colors both icons and the text.
            setDrawables(start = iconStartRes, end = iconEndRes, tint = tintColor)
            this.text = this@DefaultItem.text
            setTextColor(tintColor)
            gravity = if (isBanner) Gravity.CENTER else Gravity.CENTER_VERTICAL
            textSize = if (isBanner) 18f else 14f
            // Both branches set the typeface, so a view reused after a banner goes back to the
            // default face.
            if (isBanner) {
                typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
            } else {
                setTypeface(Typeface.DEFAULT, Typeface.NORMAL)
            }
        }
    }

    companion object {
        /**
         * Read only on first access, then shared by every item that keeps the default tint.
         */
        private val defaultColor by lazy { color(R.color.black_t87) }
    }
}
