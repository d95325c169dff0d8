package com.teldaria.bluecrew.ui.base.widgets.listeners

import android.text.Editable
import android.text.TextWatcher

/**
 * Stand-in written from its callers: a TextWatcher that only needs
 * afterTextChanged; the other two callbacks do nothing.
 */
interface AfterTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    companion object {
        /**
         * Gets the whole text as a String after every change; a null Editable reads as empty.
         */
        fun create(afterChanged: (String) -> Unit): TextWatcher = object : AfterTextWatcher {
            override fun afterTextChanged(s: Editable?) = afterChanged(s?.toString() ?: "")
        }

        fun textWatcher(afterChanged: (Editable?) -> Unit): TextWatcher = object : AfterTextWatcher {
            override fun afterTextChanged(s: Editable?) = afterChanged(s)
        }
    }
}
