package com.teldaria.bluecrew.ui.screens.helpv2.activity

import com.teldaria.bluecrew.ui.screens.help.items.HelpItem

/**
 * Delegate responsible for navigating to the HelpTopic from the HelpSubmenu
 */
interface HelpSubmenuItemClickListener {

    /**
     * HelpActivity also calls this itself for the TIME_OFF and HOURS_ADJUST landing screens.
     */
    fun showHelpTopicFragment(helpDetailItem: HelpItem.HelpMasterDetailItem)
}
