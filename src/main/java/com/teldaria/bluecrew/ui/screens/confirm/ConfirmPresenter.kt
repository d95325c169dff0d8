/*
 * Handles three confirm-screen actions: appealing an application, cancelling a job and answering a
 * ping, each of which can end by navigating to the schedule. Real requests go through RestAdapter
 * and are observed on the main thread. They pass the view's swipe-refresh widget to refresh, are
 * disposed with the view's disposables, and send reportable errors to crashlytics. Demo users, or
 * a null jobId or ping, skip the network. Their cancel also deletes the local job and holds the
 * spinner for 300 ms before navigating.
 */
package com.teldaria.bluecrew.ui.screens.confirm

import android.os.Handler
import android.os.Looper
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.PingResponseType
import com.teldaria.bluecrew.data.enums.TransportType
import com.teldaria.bluecrew.data.extensions.observeOnMain
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.domain.models.Ping
import com.teldaria.bluecrew.domain.services.Gps
import com.teldaria.bluecrew.ui.base.UserPresenter
import com.teldaria.bluecrew.ui.base.extensions.disposeBy
import com.teldaria.bluecrew.ui.base.extensions.refresh
import java.util.Date

class ConfirmPresenter(
    controller: ConfirmController,
    val jobId: String?,
    val ping: Ping?
) : UserPresenter(),
    ConfirmContract.Presenter {

    /**
     * The controller itself serves as the view, so ConfirmController must implement
     * ConfirmContract.View.
     */
    override val view: ConfirmContract.View = controller
    val crashlytics = CrashlyticsWrapper()


    fun appealApplication(text: String) {
        // While isRefreshing is set, the call returns with no request and no navigation.
        if (isRefreshing) return
        if (jobId != null && !user.isDemo) {
            RestAdapter.applicationAppeal(jobId, text).observeOnMain()
                .refresh { view.swipeRefresh }
                .doAfterTerminate {
                    view.navSchedule()
                }.subscribe({}, { throwable ->
                    if (throwable.isReportable())
                        crashlytics.recordException(throwable)
                }).disposeBy(view.disposables)
        } else {
            view.navSchedule()
        }
    }

    fun cancelJob(reason: String, isManagerNotified: Boolean) {
        // Demo users, or a null jobId, get a local cancel instead of a network call.
        if (user.isDemo || jobId == null) {
            // DEMO
            if (jobId != null) {
                // Only the local job row is removed; the server is not told.
                DatabaseManager.asyncTransaction { jobDao().delete(jobId) }
            }

            val swipeRefresh = view.swipeRefresh
            swipeRefresh?.isRefreshing = true
            // The spinner stays on for 300 ms, then is turned off right before navigating.
            Handler(Looper.getMainLooper()).postDelayed(object : Runnable {

                override fun run() {
                    swipeRefresh?.isRefreshing = false
                    // The posted runnable is not tied to view.disposables, so any exception from
                    // navSchedule is caught here and reported if reportable.
                    try {
                        view.navSchedule()
                    } catch (e: Exception) {
                        CrashlyticsWrapper().run {
                            if (e.isReportable()) recordException(e)
                        }
                    }
                }

            }, 300)
        } else {
            // Navigation happens only in the success handler, so a failed cancel leaves the user
            // on this screen.
            RestAdapter.jobCancel(db, jobId, false, isManagerNotified, reason)
                .refresh { view.swipeRefresh }
                .observeOnMain()
                .subscribe(
                    {
                        view.navSchedule()
                    },
                    { throwable ->
                        if (throwable.isReportable())
                            crashlytics.recordException(throwable)
                    }
                ).disposeBy(view.disposables)
        }
    }

    fun respondToPing(
        responseType: PingResponseType,
        transportType: TransportType? = null,
        navToSchedule: Boolean = true
    ) {
        if (isRefreshing) return
        if (ping != null && !user.isDemo) {
            // A null location sends null accuracy, time, latitude and longitude together rather
            // than partial values.
            val l = Gps.currentLocation
            // On completion the jobs are synced, then toSingle turns completion into the response
            // text chosen below.
            val f = RestAdapter
                .pingRespond(
                    ping.id,
                    responseType,
                    transportType,
                    l?.accuracy,
                    if (l == null) null else Date(l.time),
                    l?.latitude,
                    l?.longitude
                )
                .refresh { view.swipeRefresh }
                .doOnComplete { view.syncJobs() }
                .toSingle {
                    // POSITIVE picks confirmResponse; any other response type picks
                    // rejectResponse.
                    if (responseType == PingResponseType.POSITIVE) ping.confirmResponse else ping.rejectResponse
                }

            f.observeOnMain().subscribe(
                { response ->
                    if (navToSchedule)
                        // The ping is passed on only when its screen is a ping screen; otherwise
                        // the schedule gets just the response.
                        view.navSchedule(
                            ping = if (!ping.screen.isPing) null else ping,
                            pingResponse = response
                        )
                },
                {
                    // On failure no ping response is produced; with navToSchedule the schedule
                    // opens without it.
                    if (it.isReportable())
                        crashlytics.recordException(it)
                    if (navToSchedule)
                        view.navSchedule()
                }).disposeBy(view.disposables)
        } else {
            // DEMO
            if (navToSchedule)
                // No response is sent and none is shown; only navigation, if requested.
                view.navSchedule()
        }
    }

}
