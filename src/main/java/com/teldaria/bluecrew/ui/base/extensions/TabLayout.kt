/*
 * Registers a tab listener that reports only selections, passing the TabLayout's selected position
 * to f. Reselections and unselections are ignored.
 */
package com.teldaria.bluecrew.ui.base.extensions

import com.google.android.material.tabs.TabLayout

inline fun TabLayout.onTabSelected(crossinline f: (position: Int) -> Unit) {
    addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            f(selectedTabPosition)
        }
    })
}
