/*
 * Adds an undo action to a Snackbar only when undo is true. Otherwise the snackbar is left
 * unchanged.
 */
package com.teldaria.bluecrew.ui.screens.detail

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.models.Timesheet
import com.google.android.material.snackbar.Snackbar
import java.util.Date

internal class SnackConfirmClockAction(private val undo: Boolean,
                                      private val presenter: DetailPresenter,
                                      private val timesheet: Timesheet) : (Snackbar) -> Unit {
    override fun invoke(snack: Snackbar) { when(undo) {
        // Pressing undo sends a copy of the timesheet to putClockData, with type LUNCH_END and the
        // current time rather than the original date.
        true -> { snack.setAction(R.string.btn_undo) {
            presenter.putClockData(timesheet.copy(date = Date(), type = ClockType.LUNCH_END)) }}
        else -> {}
    } }
}
