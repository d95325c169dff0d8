/*
 * Runnable that calls presenter.observeAll again and catches any Exception, so nothing propagates
 * to the code running it.
 */
package com.teldaria.bluecrew.ui.screens.mgrterminal

import com.teldaria.bluecrew.common.CrashlyticsWrapper
import com.teldaria.bluecrew.domain.extensions.isReportable

internal class ObserveAllAfterWorkforceErrorTask(
    private val presenter: MgrTerminalPresenter
) : Runnable {
    override fun run() {
        try {
            presenter.observeAll()
        } catch (e: Exception) {
            // Exceptions are recorded only when isReportable() returns true; others are discarded.
            CrashlyticsWrapper().also { crashlytics ->
                if (e.isReportable()) crashlytics.recordException(e)
            }
        }
    }
}
