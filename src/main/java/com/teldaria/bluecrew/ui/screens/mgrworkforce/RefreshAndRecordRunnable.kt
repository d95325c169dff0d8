/*
 * Stops the swipe-refresh spinner, then queues a RecordTimestampsTransaction for the workforce
 * with the given date and clock type.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.domain.DatabaseManager
import com.teldaria.bluecrew.domain.extensions.isReportable
import java.util.Date

class RefreshAndRecordRunnable(private val swipeRefresh : SwipeRefreshLayout?,
                               private val workforce : List<MgrWorkforceItem>,
                               private val date : Date, private val type : ClockType) : Runnable {
    override fun run() {
        // Runs first, so the spinner stops even if recording fails.
        swipeRefresh?.isRefreshing = false
        // Exceptions from the asyncTransaction call are swallowed, reported only when isReportable
        // is true.
        try {
            DatabaseManager.asyncTransaction(RecordTimestampsTransaction(workforce, date, type))
        } catch(e : Exception) {
            val crashlytics = CrashlyticsWrapper()
            if (e.isReportable()) crashlytics.recordException(e)
        }
    }
}
