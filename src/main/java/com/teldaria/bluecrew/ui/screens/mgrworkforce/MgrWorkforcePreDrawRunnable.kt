/*
 * Builds the bottom navigation menu and the initial tabs for the workforce screen according to
 * mode, then shows the tab container only if any tab exists. The menu is assembled in one
 * MenuBuilder by inflating the mode's first section and then the ratings and crews sections, so
 * the item order follows the inflation order.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.view.menu.MenuBuilder
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.widgets.BottomNav
import com.google.android.material.tabs.TabLayout

class MgrWorkforcePreDrawRunnable(
    private val thisDoOnPreDraw: View,
    private val controller: MgrWorkforceController,
    private val mode: Int,
    private val view: View
) : Runnable {

    override fun run() {
        val menuBuilder = MenuBuilder(controller.activity)
        val menuInflater = controller.activity?.menuInflater

        // Mode 1 shows the hours menu, mode 2 the time clock menu, mode 3 has no bottom nav
        when (mode) {
            1 -> menuInflater?.inflate(R.menu.bottom_nav_hours, menuBuilder)
            2 -> menuInflater?.inflate(R.menu.bottom_nav_timeclock, menuBuilder)
            else -> view.findViewById<BottomNav>(R.id.bottomNav).visibility = View.GONE
        }

        // Tabs are cleared in every mode, so modes 1 and 3 always end with no tabs and a hidden
        // container.
        view.findViewById<TabLayout>(R.id.tabLayout).removeAllTabs()

        if (mode != 3) {
            menuInflater?.inflate(R.menu.bottom_nav_ratings, menuBuilder)
            menuInflater?.inflate(R.menu.bottom_nav_crews, menuBuilder)

            view.findViewById<BottomNav>(R.id.bottomNav).bgColors =
                intArrayOf(
                    view.color(R.color.primary),
                    view.color(R.color.grey_200),
                    view.color(R.color.accent_500)
                )

            // The menu is handed over only after all sections are inflated, so the nav receives
            // every item at once.
            view.findViewById<BottomNav>(R.id.bottomNav).bottomNavMenu = menuBuilder
            // Only the time clock mode starts with tabs, the same ones the nav listener adds for
            // bn_timeclock.
            if (mode == 2) {
                controller.addTabs(
                    R.string.tab_all,
                    R.string.tab_not_here,
                    R.string.tab_in,
                    R.string.tab_on_lunch,
                    R.string.tab_out
                )
            }
        }

        view.findViewById<LinearLayout>(R.id.llTabContainer).visibility =
            if (view.findViewById<TabLayout>(R.id.tabLayout).tabCount > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }
}
