package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.dimen

/**
 * Stand-in written from its callers: a full-width divider line, one
 * @dimen/divider high in @color/divider. It has no properties; its Epoxy model sets only the id.
 */
class HorizontalLineView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(color(R.color.divider))
        // Wrap-content height would measure 0, so the minimum height sets the line's thickness.
        minimumHeight = dimen(R.dimen.divider)
    }
}
