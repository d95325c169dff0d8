/*
 * Builds the same flat rows from selectedJobsList as the single-selection controller. It differs
 * only in routing taps to onSelectedJobClickedMulti on its own listener interface.
 */
package com.teldaria.bluecrew.ui.screens.browsejobs

import com.airbnb.epoxy.TypedEpoxyController
import com.teldaria.bluecrew.domain.models.BrowseJobsDomainModel
import com.teldaria.bluecrew.ui.views.browseJobViewModel

class SelectedJobsEpoxyController(private val browseJobsClickListener: SelectedJobsClickListener) : TypedEpoxyController<BrowseJobsDomainModel>() {

    override fun buildModels(data: BrowseJobsDomainModel) {
        data.selectedJobsList.forEach { item ->
            browseJobViewModel {
                // The externalId key only has to be unique within this controller's list, not
                // across the other job controllers.
                id("browseJobView${item.externalId}")
                jobCompanyAndDistance(item.companyAndDistance)
                wage(item.wage)
                jobTitle(item.title)
                shiftTimeAndNumShifts(item.shiftTimeAndNumShifts)
                promoText(item.statusAndPromoText)
                // Each tap passes the row's own externalId, companyId and type, in that order.
                jobClickListener { _ -> browseJobsClickListener.onSelectedJobClickedMulti(item.externalId, item.companyId, item.type) }
            }
        }
    }

    interface SelectedJobsClickListener {
        fun onSelectedJobClickedMulti(jobId: String, companyId: String, jobType: String)
    }
}
