/*
 * Watches the first terminal-code box. When it holds exactly one character, it moves focus to the
 * second box and calls presenter.updateTerminalErrors(false, 0).
 */
package com.teldaria.bluecrew.ui.screens.detail

import android.text.Editable
import android.view.View
import android.widget.EditText
import com.teldaria.bluecrew.ui.base.widgets.listeners.AfterTextWatcher

 class FirstTerminalCodeBoxWatcher(private val terminalCodeField2: EditText,
                           private val presenter: DetailPresenter) : AfterTextWatcher {
    override fun afterTextChanged(e: Editable?) {
        // A null Editable becomes an empty string, so it counts as length zero and does nothing.
        val text = e?.toString() ?: ""
        if(text.length == 1) {
            terminalCodeField2.requestFocus(View.FOCUS_DOWN)
            presenter.updateTerminalErrors(false, 0)
        }
    }
}
