/*
 * Shows the job browse list. On attach it hands the database, crash wrapper and item mapper to the
 * presenter, which sends mapped rows and the active sort back through updateJobs. The sort buttons
 * push new values into the presenter's sortType. Swipe-to-refresh and each attach call refresh.
 * Tapping a job opens the pre-accept screen for a result, and an OK result routes to onboarding or
 * the schedule. Loading and empty states share one placeholder built in updateEmptyView.
 */
package com.teldaria.bluecrew.ui.screens.find

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.os.Bundle
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.appContext
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.JobSortType
import com.teldaria.bluecrew.data.enums.JobSortType.*
import com.teldaria.bluecrew.domain.extensions.color
import com.teldaria.bluecrew.domain.extensions.dp
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.ui.base.WorkerController
import com.teldaria.bluecrew.ui.base.extensions.linear
import com.teldaria.bluecrew.ui.base.extensions.setDrawables
import com.teldaria.bluecrew.ui.base.extensions.setOnClickListenerFor
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvAdapter
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem
import com.teldaria.bluecrew.ui.screens.preacceptv2.PreAcceptActivity
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import kotlinx.android.synthetic.main.controller_find.view.*
import kotlinx.android.synthetic.main.view_placeholder_find.view.*

class FindController(bundle: Bundle? = null) : WorkerController(bundle), FindContract.View, View.OnClickListener {

    companion object {
        /**
         * Request code sent with the pre-accept activity; onActivityResult acts only on results
         * carrying it.
         */
        const val PRE_ACCEPT_ACTIVITY_ID = 975
    }

    override val layoutId = R.layout.controller_find
    override val presenter = FindPresenter(this)
    val crashlyticsWrapper = CrashlyticsWrapper()

    val mapper = FindItemMapper(this)
    val adapter = RvAdapter<RvItem>(this)

    // The screen view is tracked only once
    var hasSentScreenView = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = super.onCreateView(inflater, container)
        setNavigationBarColor(color(R.color.primary))
        view.rvFindJobs.linear(adapter)
        if (user.isOnInterview) {
            view.toolbar.title = string(R.string.title_browse_interview)
        }
        // The five sort buttons route their taps to onClick below.
        setOnClickListenerFor(view.bSortDate, view.bSortDistance, view.bSortPay, view.bSortTime, view.bSortDuration)
        view.swipeRefresh.setOnRefreshListener { presenter.refresh() }
        view.swipeRefresh.setColorSchemeColors(color(R.color.primary))
        return view
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        setCurrentScreen("findJobs", "FindController")
        // Observing starts before the refresh is requested, and both run again on every attach.
        presenter.observeJobs(db, crashlyticsWrapper, mapper)
        presenter.refresh()
    }

    override fun onDestroyView(view: View) {
        clearRecyclerViewRef(view.rvFindJobs)
        super.onDestroyView(view)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.bPipelineJobs,
            R.id.bJobButton -> navPipeline()
            // A job row's tag is destructured as (jobId, companyId, jobType); any other tag makes
            // the tap do nothing.
            R.id.clFindJobItem -> (v.tag as? Triple<*, *, *>)?.let { (jobId, companyId, jobType) ->
                Analytics.with(appContext).track("clicked_browsejobs_v1_job", Properties()
                    .putValue("job_id", jobId)
                    .putValue("job_type", jobType)
                )
                startActivityForResult(Intent(activity, PreAcceptActivity::class.java).apply {
                    putExtra("JOB_ID", jobId as String)
                    putExtra("COMPANY_ID", companyId as String)
                }, PRE_ACCEPT_ACTIVITY_ID)
            }
            R.id.bSortDate -> presenter.sortType.onNext(JobSortType.DATE)
            R.id.bSortDistance -> presenter.sortType.onNext(JobSortType.DISTANCE)
            R.id.bSortPay -> presenter.sortType.onNext(JobSortType.PAY)
            R.id.bSortTime -> presenter.sortType.onNext(JobSortType.TIME)
            // Duration toggles direction: from DURATION_ASC the next tap gives DURATION_DESC, and
            // from DURATION_DESC or any other sort it gives DURATION_ASC.
            R.id.bSortDuration -> presenter.sortType.onNext(if (presenter.sortType.value == DURATION_ASC) DURATION_DESC else DURATION_ASC)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A null result intent makes data?.data.toString() yield "null", so that case also routes
        // to the schedule.
        if (requestCode == PRE_ACCEPT_ACTIVITY_ID && resultCode == RESULT_OK) {
            // On success, go to onboarding or to the schedule screen
            if (data?.data.toString() == "ONBOARD") {
                navOnboarding()
            } else {
                navSchedule()
            }
        }
    }

    override fun updateJobs(jobs: List<RvItem>, sortType: JobSortType) {
        // Only the first list delivered to this controller is reported.
        if (!hasSentScreenView) {
            hasSentScreenView = true
            // With pipelines, one row is left out of the count, so 6 rows report 5 jobs.
            val numOfJobs = if (presenter.hasPipelines) jobs.size - 1 else jobs.size
            Analytics.with(appContext).track("view_browsejobs_v1_screen", Properties().putValue("num_of_jobs_shown", numOfJobs))
        }
        when {
            // An empty list switches the adapter's placeholder to the no-results text instead of
            // passing the list on.
            jobs.isEmpty() -> showNoResults()
            else -> adapter.updateList(jobs)
        }
        // The view is null while detached, so the button states update only when it exists. The
        // duration button is active for both directions, shows an up arrow only for DURATION_DESC,
        // and is tinted white when active.
        view?.let {
            it.bSortDate.isActivated = sortType == DATE
            it.bSortDistance.isActivated = sortType == DISTANCE
            it.bSortPay.isActivated = sortType == PAY
            it.bSortTime.isActivated = sortType == TIME
            it.bSortDuration.isActivated = sortType == DURATION_ASC || sortType == DURATION_DESC
            it.bSortDuration.setDrawables(
                start = if (sortType == DURATION_DESC) R.drawable.ic_arrow_upward_24dp else R.drawable.ic_arrow_downward_24dp,
                tint = color(if (it.bSortDuration.isActivated) R.color.white else R.color.black_t54),
                size = Size(dp(18), dp(18))
            )
        }
    }

    override fun showLoading() = updateEmptyView(true)

    override fun showNoResults() = updateEmptyView(false)

    // Builds the placeholder the adapter shows when it has no rows. Loading text comes first, then
    // interview or job wording depending on the user.
    fun updateEmptyView(loading: Boolean) {
        adapter.emptyView = RvAdapter.EmptyView(R.layout.view_placeholder_find) {
            it.tvPlaceholderPipelineJobs.setText(
                    if (loading) R.string.loading
                    else if (user.isOnInterview) R.string.placeholder_no_upcoming_interviews
                    else R.string.placeholder_no_upcoming_jobs)
            it.bPipelineJobs.setDrawables(end = R.drawable.ic_work_24dp, tint = color(R.color.primary))
            // The pipeline button shows only when the presenter reports pipelines, and its tap
            // lands in onClick, which calls navPipeline.
            it.bPipelineJobs.visibility = if (presenter.hasPipelines) View.VISIBLE else View.GONE
            it.bPipelineJobs.setOnClickListener(this@FindController)
        }
    }
}
