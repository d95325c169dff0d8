/*
 * Turns a Clocksheets value into three Epoxy row models, in the fixed order clock-in, lunch and
 * clock-out. buildModels reads entries 0, 1 and 2 of the list. It copies each entry's title,
 * timestamp and flags onto a generated model, gives it a constant id and adds it through the
 * controller's ModelCollector interface. A null value builds no rows.
 */
package com.teldaria.bluecrew.ui.screens.postacceptv2

import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.TypedEpoxyController
import com.teldaria.bluecrew.ui.views.PAClockedInViewModelBuilder
import com.teldaria.bluecrew.ui.views.PAClockedInViewModel_
import com.teldaria.bluecrew.ui.views.PAClockedLunchViewModelBuilder
import com.teldaria.bluecrew.ui.views.PAClockedLunchViewModel_
import com.teldaria.bluecrew.ui.views.PAClockedOutViewModelBuilder
import com.teldaria.bluecrew.ui.views.PAClockedOutViewModel_

class ClocksheetEpoxyController : TypedEpoxyController<Clocksheets>() {
    override fun buildModels(data: Clocksheets?) {
        with(data) {
            if (this != null) {
                // The list needs at least three entries, or this indexing throws
                // IndexOutOfBoundsException; entries past index 2 are ignored.
                val clockedIn = list[0]
                val lunch = list[1]
                val clockedOut = list[2]
                // The label is needed because plain this means the Clocksheets inside with(data).
                val collector: ModelCollector = this@ClocksheetEpoxyController

                val clockedInModel = PAClockedInViewModel_()
                val clockedInBuilder: PAClockedInViewModelBuilder = clockedInModel
                // Fixed ids keep each row's identity stable across rebuilds, so Epoxy diffs new
                // data into the same row.
                clockedInBuilder.id("clockedInView")
                clockedInBuilder.title(clockedIn.title)
                clockedInBuilder.timestamp(clockedIn.timestamp)
                clockedInBuilder.offsite(clockedIn.isOffsite)
                clockedInBuilder.missing(clockedIn.isMissing)
                clockedInBuilder.isEmpty(clockedIn.isEmpty)
                collector.add(clockedInModel)

                // The lunch row takes no offsite flag, unlike the other two rows.
                val lunchModel = PAClockedLunchViewModel_()
                val lunchBuilder: PAClockedLunchViewModelBuilder = lunchModel
                lunchBuilder.id("clockedLunchView")
                lunchBuilder.title(lunch.title)
                lunchBuilder.timestamp(lunch.timestamp)
                lunchBuilder.missing(lunch.isMissing)
                lunchBuilder.isEmpty(lunch.isEmpty)
                collector.add(lunchModel)

                val clockedOutModel = PAClockedOutViewModel_()
                val clockedOutBuilder: PAClockedOutViewModelBuilder = clockedOutModel
                clockedOutBuilder.id("clockedOutView")
                clockedOutBuilder.title(clockedOut.title)
                clockedOutBuilder.timestamp(clockedOut.timestamp)
                clockedOutBuilder.offsite(clockedOut.isOffsite)
                clockedOutBuilder.missing(clockedOut.isMissing)
                clockedOutBuilder.isEmpty(clockedOut.isEmpty)
                collector.add(clockedOutModel)
            }
        }
    }
}
