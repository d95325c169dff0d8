/*
 * Small helpers that read, write, watch and validate the EditText inside a TextInputLayout.
 */
package com.teldaria.bluecrew.ui.base.extensions

import androidx.annotation.StringRes
import com.teldaria.bluecrew.ui.base.widgets.listeners.AfterTextWatcher
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.errorIf(condition: Boolean, @StringRes errorId: Int) {
    // The message and the enabled flag always change together, both set or both cleared.
    error = if (condition) string(errorId) else null
    isErrorEnabled = condition
}

fun TextInputLayout.textWatcher(
    afterChanged: (text: String) -> Unit
) {
    editText?.addTextChangedListener(AfterTextWatcher.create(afterChanged))
}

/**
 * Gives an empty string when no EditText is attached.
 */
fun TextInputLayout.getText(): String = editText?.text?.toString() ?: ""

/**
 * The trailing let turns the result into Unit, so nothing happens when there is no EditText.
 */
fun TextInputLayout.setText(value: String) = editText?.setText(value).let { }
