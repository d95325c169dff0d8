/*
 * A recycler row that fills a job banner from its own fields: status, map preview, title, company
 * and city, wage, logo, and a timesheet list. It also listens to NetworkMonitor so a notice line
 * can switch between an offline message and a verification message while the row is shown. `bind`
 * must run before any network callback, because it sets the notice view that
 * `onNetworkQualityChanged` writes to. The row's tag, keyed by R.id.tvDirections, links each row
 * to the item that last bound it.
 */
package com.teldaria.bluecrew.ui.base.items

import android.content.Context
import android.text.Html
import android.text.Spanned
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.gone
import com.teldaria.bluecrew.domain.extensions.invisible
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.extensions.visible
import com.teldaria.bluecrew.domain.services.NetworkMonitor
import com.teldaria.bluecrew.ui.base.extensions.color
import com.teldaria.bluecrew.ui.base.extensions.loadMap
import com.teldaria.bluecrew.ui.base.extensions.loadUrl
import com.teldaria.bluecrew.ui.base.extensions.setOnItemClick
import com.teldaria.bluecrew.ui.base.models.MapInitObject
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem
import com.teldaria.bluecrew.ui.screens.detail.DetailController
import com.teldaria.bluecrew.ui.screens.detail.DetailTimesheetModel
import com.teldaria.bluecrew.ui.screens.detail.adapter.TimesheetAdapter
import kotlinx.android.synthetic.main.item_job_banner_clock.view.fabBack
import kotlinx.android.synthetic.main.item_job_banner_clock.view.ivLogo
import kotlinx.android.synthetic.main.item_job_banner_clock.view.map
import kotlinx.android.synthetic.main.item_job_banner_clock.view.tvCompany
import kotlinx.android.synthetic.main.item_job_banner_clock.view.tvJobTitle
import kotlinx.android.synthetic.main.item_job_banner_clock.view.tvStatus
import kotlinx.android.synthetic.main.item_job_banner_clock.view.tvWage
import java.util.Date

data class JobBannerClockItem(
        val id: Int,
        val bgColor: Int = 0,
        val mapInitObject: MapInitObject?,
        val companyLogo: String?,
        val statusText: CharSequence,
        val statusIcon: Int?,
        val statusTextColor: Int,
        val jobTitle: CharSequence,
        val city: CharSequence,
        val company: CharSequence,
        val wage: CharSequence,
        val expiresAt: Date?,
        val isTerminalJob: Boolean,
        val isTimesheetHidden: Boolean,
        val isInterview: Boolean,
        val timesheetItems: List<DetailTimesheetModel>
) : RvItem, NetworkMonitor.NetworkQualityListener {

    override val itemViewRes = R.layout.item_job_banner_clock
    override val stableId = id.toLong()

    /**
     * Set in `bind`; a quality callback arriving before the first bind would throw, because this
     * `lateinit` field is still unset.
     */
    private lateinit var tvDirections: TextView
    private lateinit var rvTimesheet: RecyclerView
    /**
     * Built once per item from `timesheetItems`, so binding the same item again reuses this
     * adapter.
     */
    private var adapter: TimesheetAdapter = TimesheetAdapter(this.timesheetItems)

    override fun bind(view: View, clickListener: View.OnClickListener?) = with(view) {

        rvTimesheet = this.findViewById(R.id.rvTimesheet)

        // A rebound row stops the item it showed before from listening, so only the shown item
        // updates it.
        (getTag(R.id.tvDirections) as? NetworkMonitor.NetworkQualityListener)?.let { NetworkMonitor.listeners.remove(it) }
        // Storing the item on the row is what lets the next bind find it and remove it from the
        // listeners.
        setTag(R.id.tvDirections, this@JobBannerClockItem)
        NetworkMonitor.listeners.add(this@JobBannerClockItem)

        tvStatus.apply {
            text = statusText
            setTextColor(color(statusTextColor))
            statusIcon?.let {
                // The icon is placed at the start edge, and the other three sides get no drawable.
                tvStatus.setCompoundDrawablesWithIntrinsicBounds(it, 0, 0, 0)
            }
        }

        mapInitObject?.let {
            map.loadMap(it.coords, it.targetWidth, it.targetHeight)
        }

        tvJobTitle.text = jobTitle
        // For example, company "Depot" and city "Austin" show as "Depot • Austin".
        tvCompany.text = "$company • $city"

        tvDirections = this.findViewById(R.id.tvDirections)
        // Here a terminal job's verification message wins over the offline message;
        // `onNetworkQualityChanged` checks offline first instead.
        if (isTerminalJob) {
            tvDirections.visible()
            tvDirections.text = string(R.string.verification_code_required)
        } else NetworkMonitor.currentQuality.also {
            if (it == NetworkMonitor.Quality.NONE) {
                tvDirections.visible()
                tvDirections.text = string(R.string.youre_in_offline_mode_you_may_still_clock)
            } else tvDirections.gone()
        }

        if (isTimesheetHidden) {
            this.findViewById<RecyclerView>(R.id.rvTimesheet).gone()
        } else this.findViewById<RecyclerView>(R.id.rvTimesheet).visible()

        if (!isInterview) {
            // A wage of "18.50" renders as a small raised "$", then "18.50", then a small "/hr".
            val textWage: Spanned = Html.fromHtml("<sup><small><small>\$</small></small></sup>$wage<small><small>/hr</small></small>")
            tvWage.text = textWage
            tvWage.visible()
        } else tvWage.invisible()
        ivLogo.loadUrl(companyLogo)

        // The tag constants let the shared click listener tell the back button apart from the map.
        fabBack.setOnItemClick(DetailController.ITEM_BACK_FAB, clickListener)
        map.setOnItemClick(DetailController.TAG_MAP, clickListener)

        val context = view.context
        // A new non-scrolling manager is made on each bind, so the timesheet never scrolls on its
        // own.
        rvTimesheet.layoutManager = CustomLinearLayoutManager(context)
        rvTimesheet.adapter = adapter
    }

    // Layout manager whose vertical scrolling stays disabled.
    inner class CustomLinearLayoutManager(context: Context) : LinearLayoutManager(context) {
        /**
         * Nothing in the code shown sets this to true, so `canScrollVertically` always returns
         * false.
         */
        private var isScrollEnabled: Boolean = false

        override fun canScrollVertically(): Boolean {
            return isScrollEnabled && super.canScrollVertically()
        }
    }

    override fun onNetworkQualityChanged(quality: NetworkMonitor.Quality, kbps: Double) {
        // Offline is checked first, so losing the network replaces the verification notice even on
        // terminal jobs. Any other quality shows the terminal notice or hides the line.
        if (quality == NetworkMonitor.Quality.NONE) {
            tvDirections.visible()
            tvDirections.text = string(R.string.youre_in_offline_mode_you_may_still_clock)
        } else if (isTerminalJob) {
            tvDirections.visible()
            tvDirections.text = string(R.string.verification_code_required)
        } else tvDirections.gone()
    }
}
