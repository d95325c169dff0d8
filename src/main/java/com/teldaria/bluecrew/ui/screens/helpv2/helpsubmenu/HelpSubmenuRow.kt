package com.teldaria.bluecrew.ui.screens.helpv2.helpsubmenu

/**
 * Base rows for what should be displayed in the subhelp page
 */
interface HelpSubmenuRow
