package com.teldaria.bluecrew.ui.screens.helpv2.activity

/**
 * All of the different possibilities of navigation from the HelpSubmenu level
 */
interface HelpScreenNavigationListener {

    /**
     * HelpActivity pushes a separate screen for each method and passes tag unchanged to that
     * fragment's newInstance.
     */
    fun showHelpContactSupportHoursAdjustment(tag: String)

    fun showHelpContactSupportPaycheckAmount(tag: String)

    fun showHelpContactSupportProfileUpdate(tag: String)

    fun showHelpContactSupportRequestTimeOff(tag: String)

    fun showHelpContactSupportFragment(tag: String)

    fun showContactSupportMissingPaycheck(tag: String)

    fun showHelpContactSupportTechnicalIssue(tag: String)
}
