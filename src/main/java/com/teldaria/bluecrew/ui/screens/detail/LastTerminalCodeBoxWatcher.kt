/*
 * Watches the last terminal-code box. When the box is emptied, focus moves back to
 * terminalCodeField3. Any non-empty text calls presenter.updateTerminalErrors(false, 0).
 */
package com.teldaria.bluecrew.ui.screens.detail

import android.text.Editable
import android.view.View
import android.widget.EditText
import com.teldaria.bluecrew.ui.base.widgets.listeners.AfterTextWatcher

class LastTerminalCodeBoxWatcher(private val terminalCodeField3: EditText,
                           private val presenter: DetailPresenter) : AfterTextWatcher {
    override fun afterTextChanged(e: Editable?) {
        val text = e?.toString() ?: ""
        if(text.isEmpty()) {
            terminalCodeField3.requestFocus(View.FOCUS_DOWN)
        } else {
            presenter.updateTerminalErrors(false, 0)
        }
    }
}
