/*
 * Describes a text block row with a title, an icon beside it and a body, bound into a recycled
 * item_collapsible_text view.
 */
package com.teldaria.bluecrew.ui.base.items

import android.graphics.Color
import android.view.View
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem

/**
 * As a data class, its equality covers only the constructor values, not itemViewRes or stableId.
 */
data class CollapsibleTextItem(
    val id: Int,
    @ColorRes val bgColor: Int = Color.TRANSPARENT,
    val title: String,
    @DrawableRes val titleIcon: Int,
    val bodyText: CharSequence,
    val isCollapsible: Boolean
) : RvItem {

    override val itemViewRes: Int = R.layout.item_collapsible_text
    override val stableId: Long = id.toLong()

    /**
     * Sets only the title, icon and body; bodyText is a CharSequence, so styled text with spans
     * reaches the TextView as given.
     */
    override fun bind(view: View, clickListener: View.OnClickListener?) {
        view.findViewById<TextView>(R.id.tvTitleText).text = title
        view.findViewById<AppCompatImageView>(R.id.ivTextIcon).setImageDrawable(drawable(titleIcon))
        view.findViewById<TextView>(R.id.tvBodyText).text = bodyText
    }
}
