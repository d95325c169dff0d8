/*
 * Binds one manager workforce row to its view. The data class carries ready-made visibility flags
 * and display values, and bind copies them onto the row's checkbox, hours, crew names, worker
 * photo and details button. The whole row is clickable only when checkable, while the details
 * button always gets the listener. Rows sort by worker name.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.enums.Favorite
import com.teldaria.bluecrew.data.enums.ThumbRating
import com.teldaria.bluecrew.data.models.MgrTimestamp
import com.teldaria.bluecrew.domain.extensions.dp
import com.teldaria.bluecrew.ui.base.extensions.bindChildren
import com.teldaria.bluecrew.ui.base.extensions.loadUrlWithBlueCrewPlaceholder
import com.teldaria.bluecrew.ui.base.extensions.setDrawables
import com.teldaria.bluecrew.ui.base.extensions.setOnItemClick
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem
import kotlinx.android.synthetic.main.item_mgr_workforce.view.*

data class MgrWorkforceItem(
    val checkable: Boolean,
    val checkboxVisibility: Int,
    val clockedIn: Boolean,
    val crewNames: List<String>,
    val detailsVisibility: Int,
    val favorite: Favorite,
    val flexboxVisibility: Int,
    val hoursVisibility: Int,
    val hoursTotalVisibility: Int,
    val imageUrl: String?,
    val isChecked: Boolean = false,
    val jobId: Int,
    val jobExternalId: String,
    val jobTitle: String,
    val lunchRemaining: Int,
    val minLunch: Int,
    val name: String,
    val noShow: Boolean,
    val optIcon: Int,
    val phone: String,
    val rating: ThumbRating,
    val scheduledHours: CharSequence,
    val shift: Int,
    val time: CharSequence?,
    val totalHours: String,
    val type: ClockType?,
    val timestamps: List<MgrTimestamp>,
    val workerExternalId: String,
    val workerId: Int,
    val workforceId: String
) : RvItem {

    override val itemViewRes = R.layout.item_mgr_workforce

    // Packs worker, job and shift into one id
    override val stableId: Long = (workerId.toLong() shl 38) + (jobId.toLong() shl 12) + shift.toLong()

    override fun bind(view: View, clickListener: View.OnClickListener?) {
        view.apply {
            cbWorker.visibility = checkboxVisibility
            // The tick shows only on checkable rows, so a leftover isChecked on a non-checkable
            // row stays unticked.
            cbWorker.isChecked = checkable && isChecked

            constraintMgrWorkforce.isSelected = isChecked
            isClickable = checkable
            // Recycled views may still hold a listener from an earlier bind, so non-checkable rows
            // clear it.
            if (checkable) setOnItemClick(stableId, clickListener)
            else setOnClickListener(null)

            tvHours.visibility = hoursVisibility
            tvHours.text = time
            tvHoursTotal.visibility = hoursTotalVisibility
            tvHoursTotal.text = totalHours
            // The end icon is drawn at the shared 20dp square size.
            tvHoursTotal.setDrawables(end = optIcon, size = Companion.iconSize)

            flexbox.visibility = flexboxVisibility
            // Crew children are rebound only while visible, so a hidden flexbox keeps whatever
            // children it already had.
            if (flexboxVisibility == View.VISIBLE) {
                (flexbox as ViewGroup).bindChildren(crewNames, R.layout.item_mgr_workforce_crew) { _, it ->
                    (this as TextView).text = it
                }
            }

            tvName.text = name
            val displayTitle = jobTitle
            tvJobTitle.text = displayTitle
            val size = R.dimen.portrait_workforce_size
            workerImage.loadUrlWithBlueCrewPlaceholder(imageUrl, size)

            bDetails.visibility = detailsVisibility
            // Both click paths pass stableId. For example, worker 1, job 2 and shift 3 give 2^38 +
            // 8192 + 3 = 274877915139. Ids stay distinct only while shift is below 4096 and jobId
            // is below 2^26.
            bDetails.setOnItemClick(stableId, clickListener)
        }
    }

    override fun compareTo(other: RvItem): Int = if (other is MgrWorkforceItem) {
        name.compareTo(other.name)
    } else {
        // Other item kinds compare as equal, so their order against these rows is left to the
        // sort.
        0
    }

    companion object {
        /**
         * Built on first access and then reused by every row.
         */
        internal val iconSize by lazy { Size(dp(20), dp(20)) }
    }
}
