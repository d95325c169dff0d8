package com.teldaria.bluecrew.ui.screens.help.items

import android.os.Parcelable
import androidx.annotation.DrawableRes
import kotlinx.parcelize.Parcelize

/**
 * One topic group of the help menu (id is one of GetHelpMenuItemsUseCase.ITEM_MENU_*), with the
 * list of topics its submenu shows.
 */
data class HelpItem(
    val id: Int,
    val title: String,
    @DrawableRes val titleIcon: Int,
    val masterListItem: HelpMasterListItem?
) {

    /**
     * The submenu of a group: its title and the topics listed under it.
     */
    @Parcelize
    data class HelpMasterListItem(
        val title: String,
        val options: List<HelpMasterDetailItem>
    ) : Parcelable

    /**
     * One help topic. itemId (GetHelpMenuItemsUseCase.ITEM_TOPIC_*) picks the contact screen the
     * topic opens, and ticketCode is the tag sent with its support request. A topic links either
     * to a page (link) or to a help center article (articleId), shown with linkText.
     */
    @Parcelize
    data class HelpMasterDetailItem(
        val title: String,
        val description: String,
        val isHeader: Boolean = false,
        val isExpanded: Boolean = false,
        val itemId: Int,
        val ticketCode: String,
        val articleId: Long? = null,
        val link: String? = null,
        val linkText: String? = null
    ) : Parcelable
}
