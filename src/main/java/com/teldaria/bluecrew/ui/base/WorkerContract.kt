/*
 * Contract between worker screens and their presenter: the view extends the user-level view with
 * worker navigation targets, most taking a drawer flag or ids, plus an age formatter, while the
 * presenter adds nothing to UserContract.Presenter.
 */
package com.teldaria.bluecrew.ui.base

import java.util.Date

interface WorkerContract {
    interface View : UserContract.View {
        fun navOnboarding()

        fun navRules(showDrawer: Boolean = false)

        fun navPrivacy(showDrawer: Boolean = false)

        fun navAccount(showDrawer: Boolean = false)

        fun navFindJobs()

        fun navPipeline(pipelineId: String? = null)

        fun navDetail(jobId: String, shift: Int)

        fun navReviews(jobId: String, companyId: String, companyName: String)

        fun navPayroll(showDrawer: Boolean = false)

        fun formatAge(now: Date, date: Date): String
    }

    interface Presenter : UserContract.Presenter
}
