package com.teldaria.bluecrew.ui.screens.helpv2.helpsubmenu

/**
 * Row for subitems in the help menu
 */
class ItemRow(val itemText: String) : HelpSubmenuRow
