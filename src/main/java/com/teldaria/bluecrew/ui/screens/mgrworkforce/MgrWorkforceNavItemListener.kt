/*
 * Handles bottom navigation clicks on the workforce screen by rebuilding the TabLayout for the
 * chosen section, logging the click and notifying the presenter. Selecting an item clears all
 * tabs, adds that section's tabs through the controller, shows bSelectAll only when tabs exist,
 * and then selects the first tab. When there is no tab to select, it pushes a Tabs value built
 * from the controller's bottomNavItemId and tab straight into presenter.tabs, so the presenter
 * still hears of the change. Reselecting an item repeats that first-tab step and scrolls the list
 * back to the top.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import android.view.MenuItem
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.ui.base.widgets.BottomNav
import com.teldaria.bluecrew.ui.base.widgets.FabSpeedDial
import com.google.android.material.tabs.TabLayout

class MgrWorkforceNavItemListener(
    private val view: View,
    private val controller: MgrWorkforceController
) : BottomNav.OnItemClickListener {

    override fun onItemReselected(item: MenuItem) {
        // Without tabs getTabAt(0) is null, so the elvis branch emits to the presenter directly;
        // with tabs only select() runs.
        view.findViewById<TabLayout>(R.id.tabLayout)
            .getTabAt(0)?.select()
            ?: controller.presenter.tabs
                .onNext(
                    MgrWorkforcePresenter.Tabs(
                        controller.bottomNavItemId,
                        controller.tab
                    )
                )
        view.findViewById<RecyclerView>(R.id.recyclerView)
            .smoothScrollToPosition(0)
    }

    override fun onItemSelected(item: MenuItem) {
        // The previous section's tabs must go first, or the new section's tabs would be appended
        // after them.
        view.findViewById<TabLayout>(R.id.tabLayout).removeAllTabs()

        // clicked becomes the suffix of the logged event name, so bn_ratings logs
        // WF_BOTTOM_NAV_RATINGS; an unknown item gives null and nothing is logged.
        val clicked = when (item.itemId) {
            R.id.bn_hours -> {
                // Hours adds no tabs, so bSelectAll ends up hidden and the presenter is notified
                // directly at the end.
                view.findViewById<FabSpeedDial>(R.id.fabSpeedDial).hide()
                "HOURS"
            }

            R.id.bn_timeclock -> {
                controller.addTabs(
                    R.string.tab_all,
                    R.string.tab_not_here,
                    R.string.tab_in,
                    R.string.tab_on_lunch,
                    R.string.tab_out
                )
                "TIMECLOCK"
            }

            R.id.bn_ratings -> {
                controller.addTabs(
                    R.string.tab_unrated,
                    R.string.tab_good,
                    R.string.tab_bad,
                    R.string.tab_all
                )
                "RATINGS"
            }

            R.id.bn_crews -> {
                controller.addTabs(
                    R.string.tab_all,
                    R.string.tab_favorite
                )

                // Crew tabs follow All and Favorite in title order, each tagged with its crew id;
                // crews titled Night and Day give All, Favorite, Day, Night.
                controller.presenter
                    .crews
                    .sortedBy { crew -> crew.title }
                    .forEach { crew ->
                        view.findViewById<TabLayout>(R.id.tabLayout).addTab(
                            view.findViewById<TabLayout>(R.id.tabLayout)
                                .newTab()
                                .setText(crew.title)
                                .setTag(crew.id)
                        )
                    }
                "CREWS"
            }

            else -> null
        }

        if (clicked != null) {
            logEvent(FirebaseEvent.CLICK, FirebaseParam.CLICKED to "WF_BOTTOM_NAV_$clicked")
        }

        view.findViewById<ImageButton>(R.id.bSelectAll).visibility =
            if (view.findViewById<TabLayout>(R.id.tabLayout).tabCount > 0) {
                View.VISIBLE
            } else {
                View.GONE
            }

        view.findViewById<TabLayout>(R.id.tabLayout)
            .getTabAt(0)?.select()
            ?: controller.presenter.tabs
                .onNext(
                    MgrWorkforcePresenter.Tabs(
                        controller.bottomNavItemId,
                        controller.tab
                    )
                )
    }
}
