/*
 * A no-argument action that sends the captured timesheet to presenter.putClockData when invoked.
 */
package com.teldaria.bluecrew.ui.screens.detail

import com.teldaria.bluecrew.data.models.Timesheet

internal class PutClockDataAction(private val presenter : DetailPresenter,
                         private val timesheet: Timesheet) : () -> Unit {
    override fun invoke() = presenter.putClockData(timesheet)
}
