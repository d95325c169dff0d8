/*
 * Describes a list row with a title and an icon: bind writes the title into tvTitleText and sets
 * ivTextIcon's image to drawable(iconText), ignoring the passed click listener.
 */
package com.teldaria.bluecrew.ui.base.items

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.drawable
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem

data class TitleItem(val id: Int, val title: CharSequence, val iconText: Int) :
    RvItem {
    override val stableId: Long = id.toLong()
    override val itemViewRes = R.layout.item_title
    override fun bind(view: View, listener: View.OnClickListener?) {
        view.findViewById<TextView>(R.id.tvTitleText).text = title
        view.findViewById<AppCompatImageView>(R.id.ivTextIcon).setImageDrawable(drawable(iconText))
    }
}
