/*
 * Binds one job summary into the item_job_info row, supplying RvItem with the layout, a stable id
 * taken from the job id, and a bind step that fills the logo, company, title and wage views.
 */
package com.teldaria.bluecrew.ui.base.items

import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.isVisible

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.base.extensions.loadUrlWithBlueCrewPlaceholder
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem

data class JobInfoItem(
    val id: Int,
    val companyLogo: String?,
    val companyName: String,
    val jobTitle: CharSequence,
    val wage: String
) : RvItem {
    override val itemViewRes = R.layout.item_job_info
    override val stableId = id.toLong()

    override fun bind(view: View, clickListener: View.OnClickListener?) {
        view.findViewById<AppCompatImageView>(R.id.ivJobInfoLogo).loadUrlWithBlueCrewPlaceholder(
            companyLogo, R.dimen.companyLogoSize
        )
        view.findViewById<TextView>(R.id.tvJobInfoCompany).text = companyName
        // A blank company name hides its line, and the title then grows from 16 to 20 units so it
        // reads as the only heading.
        view.findViewById<TextView>(R.id.tvJobInfoCompany).isVisible = companyName.isNotBlank()
        view.findViewById<TextView>(R.id.tvJobInfoTitle).text = jobTitle
        view.findViewById<TextView>(R.id.tvJobInfoTitle).textSize = if (companyName.isBlank()) 20f else 16f
        view.findViewById<TextView>(R.id.tvJobInfoWage).text = wage
    }
}
