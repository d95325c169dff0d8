/*
 * A RecyclerView row for one job listing. The mapper fills it with ready-made strings, resource
 * ids and colors, and bind copies them into the item_find views. The field that matches the
 * current sort type is drawn bold and larger through highlightText, which uses the two shared
 * typefaces in the companion object. The job, company and job-type identifiers go on the row's
 * tag, so the click listener that bind attaches can tell which job was tapped.
 */
package com.teldaria.bluecrew.ui.screens.find

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.JobSortType
import com.teldaria.bluecrew.data.enums.JobSortType.DATE
import com.teldaria.bluecrew.data.enums.JobSortType.DISTANCE
import com.teldaria.bluecrew.data.enums.JobSortType.DURATION_ASC
import com.teldaria.bluecrew.data.enums.JobSortType.DURATION_DESC
import com.teldaria.bluecrew.data.enums.JobSortType.PAY
import com.teldaria.bluecrew.data.enums.JobSortType.TIME
import com.teldaria.bluecrew.ui.base.extensions.drawable
import com.teldaria.bluecrew.ui.base.extensions.loadUrl
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem

import kotlinx.android.synthetic.main.item_find.view.*

data class FindItem(
    val city: String,
    val companyLogoUrl: String?,
    val duration: String,
    val hours: String,
    val jobId: String,
    val companyId: String,
    val sortType: JobSortType,
    val startDate: String,
    val startDateDrawable: Int,
    val startDateTextColor: Int,
    val title: String,
    val vipVisibility: Int,
    val wage: String,
    val jobTypeString: String = ""
) : RvItem {

    override val itemViewRes = R.layout.item_find

    // The id comes from jobId alone, so it stays the same across rebinds even when other fields of
    // the item change.
    override val stableId = jobId.hashCode().toLong()

    override fun bind(view: View, clickListener: View.OnClickListener?) = with(view) {
        setOnClickListener(clickListener)
        // This is the only per-row data placed on the view for the click listener passed in.
        tag = Triple(jobId, companyId, jobTypeString)
        ivCompanyLogo.loadUrl(companyLogoUrl, drawable(R.drawable.ic_bluecrew_logo_blue))
        tvJobCity.highlightText(city, sortType == DISTANCE)
        // Both duration sort directions highlight the duration, because only the sort order
        // differs between them.
        tvJobDuration.highlightText(duration, sortType == DURATION_ASC || sortType == DURATION_DESC)
        tvJobHours.highlightText(hours, sortType == TIME)
        tvJobStartDate.highlightText(startDate, sortType == DATE)
        tvJobWage.highlightText(wage, sortType == PAY)
        // This must run after highlightText, because highlightText only sets text, typeface and
        // size and does not touch these.
        tvJobStartDate.setBackgroundResource(startDateDrawable)
        tvJobStartDate.setTextColor(startDateTextColor)
        tvJobTitle.text = title
        tvJobVIP.visibility = vipVisibility
        // The last expression of the with block becomes the return value, so bind returns Unit.
        Unit
    }

    // A highlighted field is bold at 16 sp; any other field is normal weight at 14 sp. Every call
    // resets both properties, so a recycled view keeps no highlight from a previous sort.
    private fun TextView.highlightText(text: String, isHighlighted: Boolean) {
        this.text = text
        this.typeface = if (isHighlighted) boldTypeface else normalTypeface
        this.textSize = if (isHighlighted) 16F else 14F
    }

    companion object {
        /**
         * Created once and shared by every FindItem, so binding does not look up typefaces for
         * each row.
         */
        internal val normalTypeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        internal val boldTypeface = Typeface.defaultFromStyle(Typeface.BOLD)
    }

}
