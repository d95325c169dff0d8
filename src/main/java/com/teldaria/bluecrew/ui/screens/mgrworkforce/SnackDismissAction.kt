/*
 * Applied to a Snackbar, attaches a TimestampsSnackDismissed callback carrying the presenter and
 * the stillOnLunch count, but only when that count is above zero.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import com.google.android.material.snackbar.Snackbar

internal class SnackDismissAction(
    private val stillOnLunch: Int,
    private val presenter: MgrWorkforcePresenter
) : (Snackbar) -> Unit {

    override fun invoke(snackbar: Snackbar) {
        if (stillOnLunch > 0) {
            snackbar.addCallback(TimestampsSnackDismissed(snackbar, presenter, stillOnLunch))
        }
    }
}
