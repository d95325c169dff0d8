/*
 * A titled block with an icon and a body text, inflated from item_collapsible_textv2 into this
 * layout. Each of its three setters finds its child by id and replaces that child's content.
 */
package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.drawable

class InfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, R.layout.item_collapsible_textv2, this)
    }

    /**
     * Each call overwrites the previous title rather than appending to it.
     */
    fun title(title: String) {
        findViewById<TextView>(R.id.tvTitleText).text = title
    }

    /**
     * This takes a non-null resource id and always replaces the image.
     */
    fun icon(@DrawableRes icon: Int) {
        // The id is first turned into a drawable through the drawable extension and then set,
        // instead of being passed to setImageResource.
        findViewById<AppCompatImageView>(R.id.ivTextIcon).setImageDrawable(
            drawable(
                icon
            )
        )
    }

    /**
     * Like title, body replaces the existing text, so a reused view shows only the latest value.
     */
    fun body(body: String) {
        findViewById<TextView>(R.id.tvBodyText).text = body
    }
}
