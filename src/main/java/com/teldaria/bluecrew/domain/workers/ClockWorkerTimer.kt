/*
 * Repeating watchdog for offline clocks: it looks up every job tagged with the offline clock
 * group. It then either cancels itself or reminds the user that clocks are still pending. It never
 * returns failure; any error is logged when reportable and the run is retried.
 */
package com.teldaria.bluecrew.domain.workers

import android.content.Context
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.ui.base.util.Notifications

class ClockWorkerTimer(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    val crashlytics = CrashlyticsWrapper()

    companion object {
        const val OFFLINE_CLOCK_TIMER = "OFFLINE_CLOCK_TIMER"
    }

    override fun doWork(): Result {
        return try {
            // Blocks on the query. An empty list folds to true, so the timer also stops when no
            // clock was queued.
            val allFinished = WorkManager.getInstance().getWorkInfosByTag(ClockWorker.OFFLINE_CLOCK_GROUP)
                    .get().let { works ->
                        works.fold(true) { finished, info ->
                            finished && info.state.isFinished
                        }
                    }

            // Stop the timer once no offline clock is left pending
            if (allFinished) {
                WorkManager.getInstance().cancelWorkById(id)
            } else {
                Notifications.showOfflineClockPendingReminder(applicationContext)
            }

            Result.success()
        } catch (e: Exception) {
            if (e.isReportable()) {
                crashlytics.recordException(e)
            }

            Result.retry()
        }
    }
}
