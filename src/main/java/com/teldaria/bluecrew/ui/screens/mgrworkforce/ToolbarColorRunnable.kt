/*
 * Recolors a workforce screen's toolbar area to a new background color, using black_t87 text on
 * the ratings screen and white text elsewhere. It refreshes the controller's toolbar items, paints
 * the activity's profile header with nextColor, then applies the text color to the user name,
 * toolbar title, back icon, tab labels and select-all button. Any exception is caught and reported
 * to Crashlytics only when isReportable says so, so a recolor can be left half applied.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.ui.MainActivity
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.drawable
import com.google.android.material.tabs.TabLayout

class ToolbarColorRunnable(
    private val controller: MgrWorkforceController,
    private val root: View,
    private val nextColor: Int,
) : Runnable {
    override fun run() {
        try {
            val isRatings = controller.bottomNavItemId == R.id.bn_ratings
            val textColor =
                if (isRatings) root.color(R.color.black_t87) else root.color(R.color.white)
            controller.refreshToolbarItems()

            // The profile header and user name are looked up in the activity rather than root, so
            // a null activity skips both silently.
            controller.activity?.findViewById<ConstraintLayout>(R.id.profile)?.setBackgroundColor(nextColor)
            controller.activity?.findViewById<TextView>(com.teldaria.terminal.R.id.tvUserName)
                ?.setTextColor(textColor)

            root.findViewById<Toolbar>(R.id.toolbar).title = controller.toolbarTextColor(textColor)
            root.findViewById<Toolbar>(R.id.toolbar).navigationIcon =
                root.drawable(R.drawable.baseline_arrow_back_white_24, textColor)

            // Unselected tabs get black_t87 or white depending on the screen, and selected tabs
            // get textColor, which is the same value, so both states share one color.
            root.findViewById<TabLayout>(R.id.tabLayout).setTabTextColors(
                if (isRatings) root.color(R.color.black_t87) else root.color(R.color.white),
                textColor
            )

            root.findViewById<TabLayout>(R.id.tabLayout).setSelectedTabIndicatorColor(
                if (isRatings) root.color(R.color.accent_500) else root.color(R.color.white)
            )

            root.findViewById<ImageButton>(R.id.bSelectAll).setColorFilter(textColor)

            // hide the tab container when there are no tabs
            root.findViewById<LinearLayout>(R.id.llTabContainer).visibility =
                if (root.findViewById<TabLayout>(R.id.tabLayout).tabCount > 0) View.VISIBLE
                else View.GONE

        } catch (e: Exception) {
            if (e.isReportable()) CrashlyticsWrapper().recordException(e)
        }
    }
}
