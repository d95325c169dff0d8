package com.teldaria.bluecrew.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.teldaria.bluecrew.ui.base.extensions.dp

/**
 * Stand-in written from its callers: an empty row that adds vertical
 * space between list sections. It has no properties; its Epoxy model sets only the id. The 16dp
 * height is this stand-in's choice.
 */
class SpaceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        minimumHeight = dp(16)
    }
}
