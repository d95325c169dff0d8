package com.teldaria.bluecrew.ui.screens.helpv2.activity

/**
 * Browser links are dropped silently when no installed app can open them.
 */
interface HelpOpenLinkListener {

    /**
     * Open a standard link in a browser
     */
    fun openLinkInBrowser(url: String)

    /**
     * Open a link in the in-app web view
     */
    fun openLinkInWebView(url: String)

    /**
     * Opens a ZenDesk article
     */
    fun openHelpCenterLink(helpCenterArticleId: Long)
}
