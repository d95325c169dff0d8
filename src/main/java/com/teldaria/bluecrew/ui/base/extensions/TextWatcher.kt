/*
 * Attaches one TextWatcher to every given TextInput, so they all share its callbacks.
 */
package com.teldaria.bluecrew.ui.base.extensions

import android.text.TextWatcher
import com.teldaria.bluecrew.ui.base.widgets.TextInput

fun TextWatcher.watchText(vararg views: TextInput) = views.forEach { it.addTextWatcher(this) }
