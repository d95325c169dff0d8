/*
 * Logs each tab selection under a name built from the current bottom nav item and the tab
 * position, then pushes a Tabs value of the controller's bottomNavItemId and tab into
 * presenter.tabs. Reselection and unselection do nothing.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import android.view.View
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.FirebaseEvent
import com.teldaria.bluecrew.data.enums.FirebaseParam
import com.teldaria.bluecrew.domain.extensions.logEvent
import com.teldaria.bluecrew.ui.base.widgets.BottomNav
import com.google.android.material.tabs.TabLayout

class MgrWorkforceTabSelectedListener(
    private val tabLayout: TabLayout,
    private val view: View,
    private val controller: MgrWorkforceController
) : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab?) {}
    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    /**
     * The third tab under bn_ratings, for example, logs WF_RATINGS_TAB_2, since
     * selectedTabPosition counts from zero.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) =
        logEvent(
            FirebaseEvent.CLICK,
            FirebaseParam.CLICKED to
                    "WF_${when (view.findViewById<BottomNav>(R.id.bottomNav).selectedItem?.itemId) {
                        R.id.bn_hours -> "HOURS"
                        R.id.bn_timeclock -> "TIMECLOCK"
                        R.id.bn_ratings -> "RATINGS"
                        R.id.bn_crews -> "CREWS"
                        else -> null
                    }}_TAB_${tabLayout.selectedTabPosition}"
        ).also {
            // The push follows the log on every selection, so the presenter sees each tab change.
            controller.presenter
                .tabs.onNext(
                MgrWorkforcePresenter.Tabs(
                    controller.bottomNavItemId,
                    controller.tab
                )
            )
        }
}
