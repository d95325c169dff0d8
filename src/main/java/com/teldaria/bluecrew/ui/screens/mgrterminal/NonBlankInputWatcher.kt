/*
 * Enables the builder's positive button only while the text holds a non-whitespace character.
 */
package com.teldaria.bluecrew.ui.screens.mgrterminal

import android.text.Editable

import com.teldaria.bluecrew.ui.base.util.AlertBuilder
import com.teldaria.bluecrew.ui.base.widgets.listeners.AfterTextWatcher

class NonBlankInputWatcher(private val builder: AlertBuilder) : AfterTextWatcher {
    override fun afterTextChanged(e: Editable?) {
        (e?.toString() ?: "").run {
            builder.positiveEnabledIf(isNotBlank())
        }
    }
}
