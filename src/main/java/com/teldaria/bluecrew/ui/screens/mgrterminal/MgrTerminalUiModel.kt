/*
 * Immutable snapshot of the terminal's display: date and time text, countdown, and the current
 * code with its color and optional expiry.
 */
package com.teldaria.bluecrew.ui.screens.mgrterminal

import java.util.Date

data class MgrTerminalUiModel(
    val countdownRemaining: Int,
    val codeColor: Int,
    val clockDate: String,
    val clockTime: CharSequence,
    val code: Int,
    val codeExpiresAt: Date?
)
