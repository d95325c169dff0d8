/*
 * Turns the user's accept and reject actions on pipeline jobs into either a server call or, for
 * demo users, a local deletion, and supplies the view with the job list. observePipeline maps
 * every emission of the stored pipeline rows into items and pushes them to the view, after showing
 * a one-time explanatory alert. Accept and reject follow one shape: skip while a refresh is
 * showing, then either run a 300 ms demo delay and delete the row locally, or call the server and
 * show a confirmation snack on success. Every server and database subscription is disposed through
 * view.disposables.
 */
package com.teldaria.bluecrew.ui.screens.pipeline

import android.os.Handler
import android.os.Looper

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.extensions.prefs
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.extensions.save
import com.teldaria.bluecrew.ui.base.UserPresenter
import com.teldaria.bluecrew.ui.base.extensions.disposeBy
import com.teldaria.bluecrew.ui.base.extensions.refresh
import com.teldaria.bluecrew.ui.base.models.Alert
import com.teldaria.bluecrew.ui.base.models.Snack

/**
 * The controller passed in serves as the view, so all UI calls and subscription disposal go
 * through it.
 */
class PipelinePresenter(controller: PipelineController) : UserPresenter(), PipelineContract.Presenter {

    override val view: PipelineContract.View = controller

    val crashlytics = CrashlyticsWrapper()

    fun acceptPipeline(pipeline: PipelineItem, hasScrolledToBottom: Boolean) {

        // Returns early while isRefreshing is true, so a second tap cannot start another accept
        // while one is pending.
        if (isRefreshing) return

        // Accepting requires that the user has scrolled to the bottom; otherwise only a snack
        // explains why nothing happened.
        if (!hasScrolledToBottom) {
            view.show(Snack(R.string.snack_accept_disabled))
            return
        }


        // Demo users never reach the server. The indicator shows for 300 ms, then the job is
        // deleted from the local database, without the confirmation snack that the server path
        // shows.
        if (user.isDemo) {

            val swipeRefresh = view.swipeRefresh
            swipeRefresh?.isRefreshing = true
            Handler(Looper.getMainLooper()).postDelayed({
                swipeRefresh?.isRefreshing = false
                try {
                    DatabaseManager.asyncTransaction {
                        pipelineDao().delete(pipeline.pipelineId)
                    }
                } catch (e: Exception) {
                    if (e.isReportable()) CrashlyticsWrapper().recordException(e)
                }

            }, 300)

        } else {

            // refresh ties the swipe indicator to the request. Errors are only recorded when
            // reportable, so the user sees no failure message.
            RestAdapter.pipelineAccept(pipeline.pipelineId)
                .observeOnMain()
                .refresh { view.swipeRefresh }
                .subscribe({ snackPipelineConfirm() }, { e ->
                    if (e.isReportable()) crashlytics.recordException(e)
                }).disposeBy(view.disposables)

        }

    }

    fun observePipeline() {

        // The flag is saved right after the alert is shown, so the description appears only while
        // the flag is still unset.
        val hasViewedPipeline = prefs.getBoolean("SAVED_PIPELINE_VIEWED", false)
        if (!hasViewedPipeline) {
            view.show(Alert(
                R.string.alert_pipeline_description_msg,
                R.string.alert_pipeline_description_title)
            )
            prefs.save("SAVED_PIPELINE_VIEWED" to true)
        }

        val mapper = PipelineMapper(view)

        // Each emission is mapped before observeOnMain, so the view receives only the finished
        // item list, on the main thread.
        db.pipelineDao().observeAll()
            .map { mapper.toItems(it) }
            .observeOnMain()
            .subscribe({ view.updatePipelineJobs(it) }, { e ->
                if (e.isReportable()) crashlytics.recordException(e)
            }).disposeBy(view.disposables)

    }

    fun rejectPipeline(pipeline: PipelineItem, reason: String) {

        // Unlike accept, reject needs no scroll check. The reason text is sent only on the server
        // path and is unused in demo mode.
        if (isRefreshing) return

        if (user.isDemo) {

            val swipeRefresh = view.swipeRefresh
            swipeRefresh?.isRefreshing = true
            Handler(Looper.getMainLooper()).postDelayed({
                swipeRefresh?.isRefreshing = false
                try {
                    DatabaseManager.asyncTransaction {
                        pipelineDao().delete(pipeline.pipelineId)
                    }
                } catch (e: Exception) {
                    if (e.isReportable()) CrashlyticsWrapper().recordException(e)
                }

            }, 300)

        } else {

            RestAdapter.pipelineReject(pipeline.pipelineId, reason)
                .observeOnMain()
                .refresh { view.swipeRefresh }
                .subscribe({ snackPipelineConfirm() }, { e ->
                    if (e.isReportable()) crashlytics.recordException(e)
                }).disposeBy(view.disposables)

        }

    }

    private fun snackPipelineConfirm() {
        view.show(Snack(R.string.snack_pipeline_confirm, -1))
    }

}
