/*
 * Picks the empty-state message for a view's tvEmptyState text from the workforce list, the
 * controller's selected bottom-nav item and its current tab. An empty list is checked first, so it
 * shows placeholder_no_matches even on the ratings screen.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import android.view.View
import android.widget.TextView

import com.teldaria.bluecrew.R
import com.google.android.material.tabs.TabLayout

internal class EmptyStateUpdater(
    private val workforce: List<MgrWorkforceItem>,
    private val controller: MgrWorkforceController
) : (View) -> Unit {
    override fun invoke(view: View) {
        view.findViewById<TextView>(R.id.tvEmptyState).setText(
            when {
                workforce.isEmpty() ->
                    R.string.placeholder_no_matches
                controller.bottomNavItemId == R.id.bn_ratings -> {
                    // On ratings, tab position 0 gives placeholder_finished; any other position,
                    // or a null view or tab layout, falls back to placeholder_no_matches.
                    when (controller.view?.findViewById<TabLayout>(R.id.tabLayout)?.selectedTabPosition) {
                        0 -> R.string.placeholder_finished
                        else -> R.string.placeholder_no_matches
                    }
                }
                else -> R.string.placeholder_no_matches
            }
        )
    }
}
