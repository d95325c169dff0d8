package com.teldaria.bluecrew.domain.extensions

import android.view.View

/**
 * Hides the view and frees its space in the layout.
 */
fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Hides the view but keeps its space in the layout.
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}
