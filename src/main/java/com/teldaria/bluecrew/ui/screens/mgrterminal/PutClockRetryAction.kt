/*
 * Adds a Retry action to a Snackbar that resends the same clock request. Tapping it calls
 * presenter.putClockData again with the worker, clock type and no-phone digits captured when this
 * object was built, so a retry never picks up newer input.
 */
package com.teldaria.bluecrew.ui.screens.mgrterminal

import android.view.View
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.ui.screens.mgrterminal.items.MgrTerminalItem
import com.google.android.material.snackbar.Snackbar

internal class PutClockRetryAction(
    private val presenter: MgrTerminalPresenter,
    private val emp: MgrTerminalItem,
    private val type: ClockType,
    private val noPhoneClock: String
) : (Snackbar) -> Unit {

    override fun invoke(snackbar: Snackbar) {
        snackbar.setAction(R.string.btn_retry, this::retryPutClockData)
    }

    /**
     * Takes a View only to match the Snackbar click-listener signature.
     */
    private fun retryPutClockData(v: View) {
        presenter.putClockData(emp, type, noPhoneClock)
    }
}
