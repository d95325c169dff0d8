/*
 * Builds the help screen's menu from fixed, localized content with no I/O. loadHelpItems creates
 * four category HelpItems in the order get started, current shift, paycheck and account. Each one
 * wraps a HelpMasterListItem of detail topics produced by one of the private load functions.
 * toMenuItems then converts them to HelpMenuItems and appends a support conversations entry. Every
 * title and body comes from string() at the time of the call, and ids come from the companion
 * constants.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.ui.screens.help.items.HelpItem
import com.teldaria.bluecrew.ui.screens.help.items.HelpItem.HelpMasterDetailItem
import com.teldaria.bluecrew.ui.screens.help.items.HelpMenuItem
import io.reactivex.Single
import javax.inject.Inject

class GetHelpMenuItemsUseCase @Inject constructor() {

    /**
     * Single.just takes an already built value, so loadHelpItems runs when execute is called, not
     * when the Single is subscribed, and every subscriber gets the same list.
     */
    fun execute(): Single<List<HelpMenuItem>> = Single.just(loadHelpItems())

    /**
     * The result always has five entries: the four categories below plus the appended support
     * conversations item.
     */
    fun loadHelpItems(): List<HelpMenuItem> {
        val itemList = mutableListOf<HelpItem>().apply {
            // The category title string is used both for the menu entry and as the heading of its
            // master list.
            add(
                HelpItem(
                    ITEM_MENU_GET_STARTED,
                    string(R.string.i_need_help_getting_started),
                    R.drawable.ic_circle_get_started,
                    HelpItem.HelpMasterListItem(
                        string(R.string.i_need_help_getting_started),
                        loadGetStartedItems()
                    )
                )
            )
            // Current shift comes second in the list even though its id, ITEM_MENU_CURRENT_SHIFT,
            // is 0, so list position and id must not be confused.
            add(
                HelpItem(
                    ITEM_MENU_CURRENT_SHIFT,
                    string(R.string.i_need_help_current_shift),
                    R.drawable.ic_circle_calendar,
                    HelpItem.HelpMasterListItem(
                        string(R.string.i_need_help_current_shift),
                        loadShiftItems()
                    )
                )
            )
            add(
                HelpItem(
                    ITEM_MENU_PAYCHECK,
                    string(R.string.i_need_help_about_paycheck),
                    R.drawable.ic_circle_paycheck,
                    HelpItem.HelpMasterListItem(
                        string(R.string.i_need_help_about_paycheck),
                        loadPaycheckItems()
                    )
                )
            )
            // The account category uses ITEM_MENU_ELSE as its id, so menu ids run 2, 0, 3, 4 in
            // list order.
            add(
                HelpItem(
                    ITEM_MENU_ELSE,
                    string(R.string.i_need_help_with_account),
                    R.drawable.ic_circle_support,
                    HelpItem.HelpMasterListItem(
                        string(R.string.i_need_help_with_account),
                        loadAccountItems()
                    )
                )
            )
        }
        return itemList.toMenuItems()
    }

    /**
     * Detail topics for the current shift category. Each topic carries a title, body text, an
     * itemId and a ticketCode, and is built with isExpanded = false; the ticket codes in this list
     * all begin with S_.
     */
    private fun loadShiftItems(): List<HelpMasterDetailItem> =
        mutableListOf<HelpMasterDetailItem>().apply {
            add(
                HelpMasterDetailItem(
                    string(R.string.time_off_request),
                    string(R.string.to_request_time_off),
                    isExpanded = false,
                    itemId = ITEM_TOPIC_REQUEST_TIME_OFF,
                    ticketCode = "S_timeoff"
                )
            )
            // itemId is not unique: several topics share ITEM_TOPIC_GENERAL, so only ticketCode
            // tells them apart.
            add(
                HelpMasterDetailItem(
                    string(R.string.im_running_late_call_out),
                    string(R.string.if_you_are_running_late),
                    isExpanded = false,
                    ticketCode = "S_absence",
                    itemId = ITEM_TOPIC_GENERAL
                )
            )
            // The same hours adjustment topic also appears under paycheck with the same itemId,
            // but with ticket code P_hours instead of S_hours.
            add(
                HelpMasterDetailItem(
                    string(R.string.hours_adjustment),
                    string(R.string.if_you_need_to_adjust_hours),
                    isExpanded = false,
                    itemId = ITEM_TOPIC_HOURS_ADJUSTMENT,
                    ticketCode = "S_hours"
                )
            )
            add(
                HelpMasterDetailItem(
                    string(R.string.something_else),
                    string(R.string.need_help_with_something_else),
                    isExpanded = false,
                    ticketCode = "S_other",
                    itemId = ITEM_TOPIC_GENERAL
                )
            )
        }

    /**
     * Detail topics for the get started category, with ticket codes beginning GS_; every topic
     * here uses ITEM_TOPIC_GENERAL.
     */
    private fun loadGetStartedItems(): List<HelpMasterDetailItem> =
        mutableListOf<HelpMasterDetailItem>().apply {
            add(
                HelpMasterDetailItem(
                    string(R.string.signing_up_for_an_interview),
                    string(R.string.once_youve_created_your_account),
                    isExpanded = false,
                    ticketCode = "GS_interview",
                    itemId = ITEM_TOPIC_GENERAL
                )
            )
            // Topics that add an articleId also supply linkText to label it, and the other topics
            // in this list set neither.
            add(
                HelpMasterDetailItem(
                    string(R.string.what_to_bring_to_an_interview),
                    string(R.string.bring_id_documents),
                    articleId = 360035258151,
                    linkText = string(R.string.link_list_of_documents),
                    isExpanded = false,
                    ticketCode = "GS_ID",
                    itemId = ITEM_TOPIC_GENERAL
                )
            )
            add(
                HelpMasterDetailItem(
                    string(R.string.rescheduling_an_interview),
                    string(R.string.if_you_need_to_reschedule),
                    isExpanded = false,
                    itemId = ITEM_TOPIC_GENERAL,
                    ticketCode = "GS_reschedule"
                )
            )
            add(
                HelpMasterDetailItem(
                    string(R.string.are_there_more_jobs_in_area),
                    string(R.string.we_are_working_hard_to_add),
                    isExpanded = false,
                    itemId = ITEM_TOPIC_GENERAL,
                    ticketCode = "GS_jobs"
                )
            )
            add(
                HelpMasterDetailItem(
                    string(R.string.how_the_waitlist_works),
                    string(R.string.if_you_apply_for_a_job),
                    isExpanded = false,
                    itemId = ITEM_TOPIC_GENERAL,
                    ticketCode = "GS_waitlist"
                )
            )
            // Each category ends with a something else topic that has the same title, body and
            // ITEM_TOPIC_GENERAL id; only the ticket code differs (S_other, GS_other, P_other,
            // A_other).
            add(
                HelpMasterDetailItem(
                    string(R.string.something_else),
                    string(R.string.need_help_with_something_else),
                    isExpanded = false,
                    itemId = ITEM_TOPIC_GENERAL,
                    ticketCode = "GS_other"
                )
            )
        }

    /**
     * Detail topics for the paycheck category, with ticket codes beginning P_. Unlike get started,
     * most topics here carry their own topic ids: paycheck amount, missing paycheck and hours
     * adjustment.
     */
    private fun loadPaycheckItems(): List<HelpMasterDetailItem> =
        mutableListOf<HelpMasterDetailItem>().apply {
            add(
                HelpMasterDetailItem(
                    string(R.string.paycheck_amount_incorrect),
                    string(R.string.paystubs_are_emailed),
                    articleId = 360035150652,
                    linkText = string(R.string.my_paycheck_amount_help_center_link),
                    isExpanded = false,
                    ticketCode = "P_amount",
                    itemId = ITEM_TOPIC_PAYCHECK_AMOUNT
                )
            )
            add(
                HelpMasterDetailItem(
                    string(R.string.where_is_my_paycheck),
                    string(R.string.if_you_have_opted_to_receive),
                    isExpanded = false,
                    ticketCode = "P_missing",
                    itemId = ITEM_TOPIC_MISSING_PAYCHECK
                )
            )
            add(
                HelpMasterDetailItem(
                    string(R.string.hours_adjustment),
                    string(R.string.if_you_need_to_adjust_hours),
                    isExpanded = false,
                    itemId = ITEM_TOPIC_HOURS_ADJUSTMENT,
                    ticketCode = "P_hours"
                )
            )
            add(
                HelpMasterDetailItem(
                    string(R.string.something_else),
                    string(R.string.need_help_with_something_else),
                    isExpanded = false,
                    ticketCode = "P_other",
                    itemId = ITEM_TOPIC_GENERAL
                )
            )
        }

    /**
     * Detail topics for the account category, with ticket codes beginning A_.
     */
    private fun loadAccountItems(): List<HelpMasterDetailItem> =
        mutableListOf<HelpMasterDetailItem>().apply {
            add(
                HelpMasterDetailItem(
                    string(R.string.change_my_address_phone_number),
                    string(R.string.if_youd_like_to_update_address_phone),
                    isExpanded = false,
                    itemId = ITEM_TOPIC_PROFILE_UPDATE,
                    ticketCode = "A_infochange"
                )
            )
            add(
                HelpMasterDetailItem(
                    string(R.string.setting_up_a_payment_method),
                    string(R.string.to_setup_direct_deposit),
                    articleId = 360035520251,
                    linkText = string(R.string.direct_deposit_help_center_link),
                    isExpanded = false,
                    ticketCode = "A_dd",
                    itemId = ITEM_TOPIC_GENERAL
                )
            )
            // Instead of an articleId, this topic gives linkText together with a literal link
            // string.
            add(
                HelpMasterDetailItem(
                    string(R.string.tax_changes),
                    string(R.string.if_youd_like_to_make_tax_change),
                    linkText = string(R.string.link_irs_resources_for_tax_advice),
                    link = "https://www.irs.gov/individuals/tax-withholding-estimator",
                    isExpanded = false,
                    ticketCode = "A_w4",
                    itemId = ITEM_TOPIC_GENERAL
                )
            )
            add(
                HelpMasterDetailItem(
                    string(R.string.something_else),
                    string(R.string.need_help_with_something_else),
                    isExpanded = false,
                    itemId = ITEM_TOPIC_GENERAL,
                    ticketCode = "A_other"
                )
            )
        }

    /**
     * Maps each HelpItem to a HelpMenuItem field by field, passing true as the fourth argument,
     * then appends one extra entry.
     */
    private fun List<HelpItem>.toMenuItems(): List<HelpMenuItem> {
        val menuItems = mutableListOf<HelpMenuItem>()
        this.forEach {
            menuItems.add(
                HelpMenuItem(
                    it.id,
                    it.title,
                    it.titleIcon,
                    true,
                    it.masterListItem
                )
            )
        }
        // The appended entry uses id -1, outside the 0 to 11 range of the companion constants, so
        // it cannot collide with a category id. It has no master list, passes false where the
        // categories pass true, and is always last.
        menuItems.add(
            HelpMenuItem(
                -1,
                string(R.string.support_conversations),
                R.drawable.ic_chevron_gray_right,
                false,
                null
            )
        )
        return menuItems
    }

    /**
     * Menu ids and topic ids share one integer range, 0 to 11, and no two constants are equal, so
     * an id maps back to exactly one constant whether it came from a menu entry or a topic.
     */
    companion object {
        const val ITEM_MENU_CURRENT_SHIFT = 0
        const val ITEM_MENU_PAST_SHIFT = 1
        const val ITEM_MENU_GET_STARTED = 2
        const val ITEM_MENU_PAYCHECK = 3
        const val ITEM_MENU_ELSE = 4
        const val ITEM_TOPIC_REQUEST_TIME_OFF = 5
        const val ITEM_TOPIC_HOURS_ADJUSTMENT = 6
        const val ITEM_TOPIC_GENERAL = 7
        const val ITEM_TOPIC_MISSING_PAYCHECK = 8
        const val ITEM_TOPIC_PROFILE_UPDATE = 9
        const val ITEM_TOPIC_TECHNICAL_ISSUE = 10
        const val ITEM_TOPIC_PAYCHECK_AMOUNT = 11
    }
}
