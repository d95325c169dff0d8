/*
 * Attaches a watcher that passes the text to a callback after each change.
 */
package com.teldaria.bluecrew.ui.base.extensions

import android.widget.EditText

import com.teldaria.bluecrew.ui.base.widgets.listeners.AfterTextWatcher

fun EditText.textWatcher(afterChanged: (String) -> Unit) =
    addTextChangedListener(AfterTextWatcher.create(afterChanged))
