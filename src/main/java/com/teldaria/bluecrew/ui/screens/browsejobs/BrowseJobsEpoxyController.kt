/*
 * Turns a BrowseJobsDomainModel into Epoxy rows for the main job list. When the chosen sort is by
 * date, or no sort is chosen, it emits one header row per group followed by that group's jobs. For
 * any other sort it emits the flat sortedJobsList with no headers. Every job row forwards taps to
 * the listener given to the constructor.
 */
package com.teldaria.bluecrew.ui.screens.browsejobs

import com.airbnb.epoxy.TypedEpoxyController
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.models.BrowseJobsDomainModel
import com.teldaria.bluecrew.ui.screens.browsejobs.sort.SortItem
import com.teldaria.bluecrew.ui.views.browseJobViewModel
import com.teldaria.bluecrew.ui.views.browseJobsHeaderViewModel

class BrowseJobsEpoxyController(private val browseJobsClickListener: BrowseJobsClickListener) : TypedEpoxyController<BrowseJobsDomainModel>() {

    override fun buildModels(data: BrowseJobsDomainModel) {
        // A null selectedSortType counts as date sort, so a model with no sort chosen yet shows
        // the grouped layout.
        if (data.selectedSortType == SortItem.SortType.TYPE_DATE || data.selectedSortType == null) {
            data.defaultSortJobGroups.forEach { jobGroups ->
                browseJobsHeaderViewModel {
                    // Epoxy row ids must be unique and stable across rebuilds; the header id is
                    // built from the header text, so each group needs distinct header text for its
                    // id to be unique.
                    id("textViewAvailableJobs${jobGroups.groupStartDateHeader}")
                    text(jobGroups.groupStartDateHeader)
                    textColor(R.color.slate)
                }

                jobGroups.jobModelList.forEach { item ->
                    browseJobViewModel {
                        // Job rows are keyed by externalId, which lets Epoxy diff and reuse a row
                        // when the same job appears again after a rebuild.
                        id("browseJobView${item.externalId}")
                        jobCompanyAndDistance(item.companyAndDistance)
                        wage(item.wage)
                        jobTitle(item.title)
                        shiftTimeAndNumShifts(item.shiftTimeAndNumShifts)
                        promoText(item.statusAndPromoText)
                        jobClickListener { _ -> browseJobsClickListener.onJobClickedFromMainList(item.externalId, item.companyId, item.type) }
                    }
                }
            }
        } else {
            // Any sort type other than date skips the groups entirely and draws only
            // sortedJobsList.
            data.sortedJobsList.forEach { item ->
                browseJobViewModel {
                    id("browseJobView${item.externalId}")
                    jobCompanyAndDistance(item.companyAndDistance)
                    wage(item.wage)
                    jobTitle(item.title)
                    shiftTimeAndNumShifts(item.shiftTimeAndNumShifts)
                    promoText(item.statusAndPromoText)
                    jobClickListener { _ -> browseJobsClickListener.onJobClickedFromMainList(item.externalId, item.companyId, item.type) }
                }
            }
        }
    }

    /**
     * Called with the tapped job's externalId, companyId and type, in that order.
     */
    interface BrowseJobsClickListener {
        fun onJobClickedFromMainList(jobId: String, companyId: String, jobType: String)
    }
}
