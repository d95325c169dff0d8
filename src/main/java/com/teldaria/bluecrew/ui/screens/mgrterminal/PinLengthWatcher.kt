/*
 * Enables both dialog buttons only when the entered text is exactly four characters long.
 */
package com.teldaria.bluecrew.ui.screens.mgrterminal

import android.text.Editable

import com.teldaria.bluecrew.ui.base.util.AlertBuilder
import com.teldaria.bluecrew.ui.base.widgets.listeners.AfterTextWatcher

class PinLengthWatcher(private val builder: AlertBuilder) : AfterTextWatcher {
    override fun afterTextChanged(e: Editable?) {
        (e?.toString() ?: "").run {
            builder.run {
                // For example, "123" or "12345" disables both buttons and "1234" enables both; a
                // null Editable counts as length 0.
                negativeEnabledIf(length == 4)
                positiveEnabledIf(length == 4)
            }
        }
    }
}
