package com.teldaria.bluecrew.ui.screens.helpv2.activity

/**
 * HelpActivity finishes at once, whatever its back stack or back-button flag.
 */
interface HelpCloseWindowListener {

    /**
     * Close the activity
     */
    fun closeWindow()
}
