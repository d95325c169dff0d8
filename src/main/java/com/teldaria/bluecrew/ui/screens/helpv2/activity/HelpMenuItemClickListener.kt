package com.teldaria.bluecrew.ui.screens.helpv2.activity

import com.teldaria.bluecrew.ui.screens.help.items.HelpMenuItem

/**
 * Delegate responsible for navigating to the HelpSubmenu from the HelpMenu
 */
interface HelpMenuItemClickListener {

    /**
     * HelpActivity ignores items whose masterListItem is null.
     */
    fun showHelpSubmenuFragment(helpMenuItem: HelpMenuItem)
}
