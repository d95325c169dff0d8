package com.teldaria.bluecrew.ui.screens.helpv2.activity

/**
 * HelpActivity's version shows fixed texts, and outside taps do not dismiss it.
 */
interface ErrorDialogHelper {

    /**
     * Show a generic error dialog
     */
    fun showErrorDialog()
}
