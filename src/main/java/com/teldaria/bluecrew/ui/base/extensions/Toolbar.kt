/*
 * Inflates a toolbar menu, then calls tint(color) on each item's icon, skipping items that have
 * none.
 */
package com.teldaria.bluecrew.ui.base.extensions

import androidx.appcompat.widget.Toolbar
import androidx.core.view.forEach

fun Toolbar.inflateMenuWithColor(menuId: Int, color: Int) {
    inflateMenu(menuId)
    menu.forEach {
        it.icon?.run {
            tint(color)
        }
    }
}
