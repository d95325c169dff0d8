package com.teldaria.bluecrew.ui.screens.help.items

import androidx.annotation.DrawableRes

/**
 * One row of the help menu. A topic group has a submenu (masterListItem); the last row, id -1,
 * has none and opens the support conversations instead.
 */
data class HelpMenuItem(
    val id: Int,
    val title: String,
    @DrawableRes val icon: Int,
    val hasSubmenu: Boolean,
    val masterListItem: HelpItem.HelpMasterListItem?
)
