package com.teldaria.bluecrew.ui.screens.helpv2.activity

/**
 * HelpActivity holds this flag; while disabled, its onBackPressed ignores both system back and
 * toolbar home.
 */
interface BackButtonEnableListener {

    /**
     * Enable/disable the back button in the activity
     */
    fun setBackButtonEnabledState(isEnabled: Boolean)
}
