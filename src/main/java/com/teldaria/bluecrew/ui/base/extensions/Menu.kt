/*
 * Adds one menu item per title, in iteration order.
 */
package com.teldaria.bluecrew.ui.base.extensions

import android.view.Menu

fun Menu.addAll(titles: Collection<CharSequence>) {
    titles.forEach {
        add(it)
    }
}
