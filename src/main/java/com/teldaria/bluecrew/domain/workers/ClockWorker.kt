/*
 * Sends one timesheet clock that was recorded offline, as a WorkManager job: it rebuilds the
 * timesheet from the work input, blocks until the upload finishes, then shows a success notice. On
 * error it reports to the crash log when allowed, then either retries for network problems or
 * fails for good.
 */
package com.teldaria.bluecrew.domain.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.models.Timesheet
import com.teldaria.bluecrew.domain.RestAdapter
import com.teldaria.bluecrew.domain.extensions.isNetworkIssue
import com.teldaria.bluecrew.domain.extensions.isReportable
import com.teldaria.bluecrew.ui.base.util.Notifications

class ClockWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    val crashlytics = CrashlyticsWrapper()

    companion object {
        const val OFFLINE_CLOCK_GROUP = "OFFLINE_CLOCKS"
    }

    override fun doWork(): Result {
        return try {
            // Input that cannot be turned into a timesheet fails at once, with no notice and no
            // retry.
            val timesheet = Timesheet.fromWorkData(inputData) ?: return Result.failure()
            RestAdapter.clockData(timesheet).blockingGet()
            Notifications.showOfflineClockSuccess(applicationContext)
            Result.success()
        } catch (e: Exception) {
            // Reports only when the exception is reportable and its cause, if it has one, is
            // reportable too.
            if (e.isReportable() && (e.cause == null || e.cause?.isReportable() == true)) {
                crashlytics.recordException(e)
            }

            // Network problems keep the clock queued for a later retry
            if (e.isNetworkIssue() || (e.cause?.isNetworkIssue() == true)) {
                Notifications.showOfflineClockPendingReminder(applicationContext)
                Result.retry()
            } else {
                Notifications.showOfflineClockFailure(applicationContext)
                Result.failure()
            }
        }
    }
}
