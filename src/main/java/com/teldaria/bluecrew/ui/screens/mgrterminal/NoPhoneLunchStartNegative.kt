/*
 * Dialog callback that sends a LUNCH_START clock entry for one terminal item to the presenter.
 */
package com.teldaria.bluecrew.ui.screens.mgrterminal

import android.content.DialogInterface
import android.widget.LinearLayout

import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.ui.screens.mgrterminal.items.MgrTerminalItem

internal class NoPhoneLunchStartNegative(
    private val presenter: MgrTerminalPresenter,
    private val item: MgrTerminalItem,
    private val layout: LinearLayout
) : (DialogInterface) -> Unit {
    override fun invoke(dialog: DialogInterface) {
        // The layout is read through NoPhoneClockAlert.noPhoneClock only when the button fires,
        // not when this callback is constructed.
        presenter.putClockData(item, ClockType.LUNCH_START,
            NoPhoneClockAlert.noPhoneClock(layout))
    }
}
