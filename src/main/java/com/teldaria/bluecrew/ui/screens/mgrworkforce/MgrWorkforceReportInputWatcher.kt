/*
 * Enables the alert's positive button only while the report input holds non-blank text, rechecked
 * after every edit; typing three spaces, for example, keeps it disabled.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import android.text.Editable
import com.teldaria.bluecrew.ui.base.extensions.getText
import com.teldaria.bluecrew.ui.base.util.AlertBuilder
import com.teldaria.bluecrew.ui.base.widgets.TextInput
import com.teldaria.bluecrew.ui.base.widgets.listeners.AfterTextWatcher

class MgrWorkforceReportInputWatcher(
    private val builder: AlertBuilder,
    private val input: TextInput
) : AfterTextWatcher {

    override fun afterTextChanged(e: Editable?) {
        e?.toString()
        builder.positiveEnabledIf(!input.getText().isBlank())
    }
}
