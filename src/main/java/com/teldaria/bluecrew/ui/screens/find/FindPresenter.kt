/*
 * Presents the job list for the find screen. observeJobs merges stored jobs, stored pipelines and
 * the chosen sort into mapped list items and pushes them to the view. refresh asks RestAdapter for
 * jobs and then pipelines. Demo users only get a brief spinner. The sort subject, the hasPipelines
 * flag and view.disposables are shared between these paths.
 */
package com.teldaria.bluecrew.ui.screens.find

import android.os.Handler
import android.os.Looper
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.enums.JobSortType
import com.teldaria.bluecrew.data.extensions.Rx
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.services.Gps
import com.teldaria.bluecrew.ui.base.UserPresenter
import com.teldaria.bluecrew.ui.base.extensions.coordinates
import com.teldaria.bluecrew.ui.base.extensions.disposeBy
import com.teldaria.bluecrew.ui.base.extensions.refresh
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import io.reactivex.subjects.BehaviorSubject

class FindPresenter(controller: FindController) : UserPresenter(), FindContract.Presenter {

    data class FindUiModel(
        val jobs: List<RvItem>,
        val sortType: JobSortType,
        val hasPipelines: Boolean
    )

    override val view: FindContract.View = controller
    var hasPipelines = false
        private set

    val crashlytics: CrashlyticsWrapper = CrashlyticsWrapper()
    /**
     * Starts at DATE so combineLatest has a sort value at once. Pushing a new type re-maps the
     * current rows without querying again.
     */
    val sortType: BehaviorSubject<JobSortType> = Rx.behaviorSubject(JobSortType.DATE)

    fun observeJobs(
        localDb: AppDatabase,
        crashlyticsWrapper: CrashlyticsWrapper,
        findItemMapper: FindItemMapper
    ) {
        // combineLatest waits until all three sources have emitted once, then emits again whenever
        // any of them changes.
        Flowables.combineLatest(
            localDb.jobDao().observeAll(true),
            localDb.pipelineDao().observeAll(),
            sortType.toFlowable(BackpressureStrategy.LATEST)
        ) { jobs, pipelines, sortType ->
            with(pipelines) {
                // The user's stored address wins. The GPS fix is used only when the address has no
                // coordinates, and both may be null.
                val coordinates = user.address.coordinates ?: Gps.currentLocation?.coordinates

                findItemMapper.mapJobs(jobs, sortType, coordinates, isNotEmpty())
            }
        }
            .observeOnMain()
            .doOnSubscribe { view.showLoading() }
            .subscribe({
                with(it) {
                    // Qualified because inside with(it) the bare name would resolve to the model's
                    // own hasPipelines field.
                    this@FindPresenter.hasPipelines = this.hasPipelines
                    view.updateJobs(jobs, this.sortType)
                }
            }, {
                // An error ends this subscription, so the list stops updating until observeJobs is
                // subscribed again.
                view.showNoResults()
                if (it.isReportable()) crashlyticsWrapper.logException(it)
            })
            .disposeBy(view.disposables)
    }

    fun refresh() {
        if (user.isDemo) {
            // Demo users only see a short refresh animation
            val swipeRefresh = view.swipeRefresh
            swipeRefresh?.isRefreshing = true
            // The spinner is cleared after 150 ms on the main looper.
            Handler(Looper.getMainLooper()).postDelayed({ swipeRefresh?.isRefreshing = false }, 150)
        } else {
            RestAdapter.jobsFind(db, user.externalId)
                .refresh { view.swipeRefresh }
                .onErrorResumeNext {
                    // A failed job fetch becomes an empty list so the pipeline fetch in flatMap
                    // still runs.
                    if (it.isReportable()) crashlytics.recordException(it)

                    Single.just(emptyList())
                }
                .flatMap {
                    RestAdapter.pipeline(db, user.externalId)
                }
                .subscribe({}, {
                    if (it.isReportable()) crashlytics.recordException(it)
                })
                .disposeBy(view.disposables)
        }
    }
}
