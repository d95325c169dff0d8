/*
 * Pairs a view that gets job rows with their sort and shows empty or loading states with a
 * presenter typed to that view.
 */
package com.teldaria.bluecrew.ui.screens.find

import com.teldaria.bluecrew.data.enums.JobSortType
import com.teldaria.bluecrew.ui.base.WorkerContract
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem

interface FindContract {

    interface View : WorkerContract.View {
        fun updateJobs(jobs: List<RvItem>, sortType: JobSortType)
        fun showNoResults()
        fun showLoading()
    }

    interface Presenter : WorkerContract.Presenter {
        override val view: FindContract.View
    }
}
