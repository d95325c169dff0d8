/*
 * Bundles a view, its TextInput.InputType and the text to check.
 */
package com.teldaria.bluecrew.ui.base.widgets

import android.view.View

data class ValidationEntry(
    val view: View,
    val inputType: TextInput.InputType,
    val text: String
)
