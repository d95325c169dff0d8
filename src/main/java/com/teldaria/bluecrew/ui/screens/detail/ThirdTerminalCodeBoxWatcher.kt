/*
 * Watches the third terminal-code box, the middle link between fields 2 and 4.
 */
package com.teldaria.bluecrew.ui.screens.detail

import android.text.Editable
import android.view.View
import android.widget.EditText
import com.teldaria.bluecrew.ui.base.widgets.listeners.AfterTextWatcher

class ThirdTerminalCodeBoxWatcher(private val terminalCodeField2: EditText,
                                  private val terminalCodeField4: EditText,
                                  private val presenter: DetailPresenter) : AfterTextWatcher {
    override fun afterTextChanged(e: Editable?) {
        val text = e?.toString() ?: ""
        // An empty box sends focus back to field 2. A single character sends focus on to field 4
        // and calls presenter.updateTerminalErrors(false, 0). Two or more characters do nothing.
        if(text.isEmpty()) {
            terminalCodeField2.requestFocus(View.FOCUS_DOWN)
        } else if(text.length == 1) {
            terminalCodeField4.requestFocus(View.FOCUS_DOWN)
            presenter.updateTerminalErrors(false, 0)
        }
    }
}
