/*
 * Inflates layouts into a ViewGroup and keeps its children matched to a list, so existing views
 * are reused rather than rebuilt.
 */
package com.teldaria.bluecrew.ui.base.extensions

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes

fun ViewGroup.inflate(
    @LayoutRes layoutRes: Int,
    attachToRoot: Boolean,
    applyToView: (View.() -> Unit)? = null
): View {
    // Inflating against this parent without attaching lets it supply layout params, and
    // applyToView runs before addView.
    val v = context.layoutInflater.inflate(layoutRes, this, false).apply {
        applyToView?.invoke(this)
    }
    if (attachToRoot) addView(v)
    return v
}

/**
 * With 5 children and 3 items, the last two children are removed and indices 0 to 2 are updated.
 */
fun <T> ViewGroup.bindChildren(items: List<T>, @LayoutRes layoutId: Int, updateItem: View.(Int, T) -> Unit) {
    if (childCount < items.size) {
        for (i in childCount..(items.size-1)) inflate(layoutId, true)
    } else if (childCount > items.size) {
        removeViews(items.size, childCount - items.size)
    }
    for (i in 0..(childCount -1)) {
        updateItem(getChildAt(i), i, items[i])
    }
}
