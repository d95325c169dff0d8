package com.teldaria.bluecrew.ui.screens.helpv2.activity

/**
 * Delegate responsible for updating the title of the HelpActivity
 */
interface UpdateHelpScreenTitleListener {

    /**
     * onBackPressed later resets the title to title_help on returning to the menu.
     */
    fun updateHelpScreenTitle(title: String)
}
