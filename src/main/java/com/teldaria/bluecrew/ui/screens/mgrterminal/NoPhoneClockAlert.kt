/*
 * Sets up the dialog for clocking a worker who has no phone. It inflates a layout with a
 * last-four-digits field, hands the builder to that field's PinLengthWatcher, and adds buttons for
 * the clock actions that may follow the worker's current clock type. Each button handler gets the
 * presenter, the worker item and the layout, and the companion's noPhoneClock reads the entered
 * digits back from that layout. Closing the dialog hides the navigation bar again.
 */
package com.teldaria.bluecrew.ui.screens.mgrterminal

import android.content.DialogInterface
import android.widget.LinearLayout
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.ui.base.extensions.layoutInflater
import com.teldaria.bluecrew.ui.base.util.AlertBuilder
import com.teldaria.bluecrew.ui.base.widgets.NoPhoneEditText
import com.teldaria.bluecrew.ui.screens.mgrterminal.items.MgrTerminalItem

internal class NoPhoneClockAlert(
    private val emp: MgrTerminalItem,
    private val presenter: MgrTerminalPresenter
) : (AlertBuilder) -> Unit {
    override fun invoke(builder: AlertBuilder) {
        // The null parent means the root's layout params are not resolved against a container; the
        // cast requires dialog_no_phone's root to be a LinearLayout.
        val layout = builder.context.layoutInflater.inflate(R.layout.dialog_no_phone, null) as LinearLayout
        builder.setView(layout)
        layout.findViewById<NoPhoneEditText>(R.id.etLastFour).addTextChangedListener(PinLengthWatcher(builder))
        builder.neutralButton(android.R.string.cancel)
        // Both action buttons are marked disabled before the when block below adds them, leaving
        // cancel as the one button usable from the start.
        builder.negativeEnabledIf(false)
        builder.positiveEnabledIf(false)

        // After SHIFT_START the choices are ending the shift or starting a break; after
        // LUNCH_START, only ending the break; after SHIFT_END or with no clock type, only starting
        // a shift. Any other ClockType gets no action button.
        when (emp.clockType) {
            ClockType.SHIFT_START -> {
                builder.negativeButton(R.string.btn_shift_end, NoPhoneShiftEndNegative(presenter, emp, layout))
                builder.positiveButton(R.string.btn_meal_break_start, NoPhoneLunchStartPositive(presenter, emp, layout))
            }
            ClockType.LUNCH_START -> {
                builder.positiveButton(R.string.btn_meal_break_end, NoPhoneLunchEndPositive(presenter, emp, layout))
            }
            ClockType.LUNCH_END -> {
                // Same break-start label as the SHIFT_START case, but placed on the negative side
                // with its own handler class.
                builder.negativeButton(R.string.btn_meal_break_start, NoPhoneLunchStartNegative(presenter, emp, layout))
                builder.positiveButton(R.string.btn_shift_end, NoPhoneShiftEndPositive(presenter, emp, layout))
            }
            ClockType.SHIFT_END, null -> {
                builder.positiveButton(R.string.btn_shift_start, NoPhoneShiftStartPositive(presenter, emp, layout))
            }
            else -> {
            }
        }
        // A dismiss listener runs however the dialog closes, whether through cancel, an action
        // button or back, so the bar is hidden in every case.
        builder.setOnDismissListener { hideNavigationBarOnDismiss(presenter, it) }
    }

    private fun hideNavigationBarOnDismiss(presenter: MgrTerminalPresenter, dialog: DialogInterface) {
        presenter.view.hideNavigationBar()
    }

    companion object {
        // Digits entered in the last-four field; "0" when the field has no text.
        internal fun noPhoneClock(layout: LinearLayout): String {
            // Non-digit characters are dropped, so "12 34" becomes "1234"; the "0" fallback is
            // taken only when text itself is null.
            return layout.findViewById<NoPhoneEditText>(R.id.etLastFour).text?.filter {
                it.isDigit()
            }?.toString() ?: "0"
        }
    }
}
