/*
 * Supplies a fixed list of four adjustment reasons. Each reason has an id, a type, a title
 * resolved through the string helper, and a selected and an unselected drawable. execute wraps the
 * list with Single.just, so the list and its titles are built as soon as execute is called, not at
 * subscription.
 */
package com.teldaria.bluecrew.domain.usecase

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.items.AdjustmentReasonItem
import com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.items.AdjustmentReasonType
import io.reactivex.Single
import javax.inject.Inject

class GetAdjustmentReasonsUseCase @Inject constructor() {

    fun execute(): Single<List<AdjustmentReasonItem>> {
        return Single.just(loadAdjustmentReasons())
    }

    /**
     * Ids 0 to 3 match each item's position in the returned list. A new mutable list is built on
     * every call.
     */
    private fun loadAdjustmentReasons(): List<AdjustmentReasonItem> {
        val adjustmentReasons = mutableListOf<AdjustmentReasonItem>()

        // The title is resolved through the string helper at the moment the list is built.
        adjustmentReasons.add(
            AdjustmentReasonItem(
                id = 0,
                type = AdjustmentReasonType.FORGOT_TO_USE_APP,
                title = string (R.string.adjust_reason_forgot_to_use_app),
                unselectedIcon = R.drawable.ic_phone_clock_unselected ,
                selectedIcon = R.drawable.ic_phone_clock_selected
            )
        )

        adjustmentReasons.add(
            AdjustmentReasonItem(
                id = 1,
                type = AdjustmentReasonType.ISSUE_WITH_INTERNET_CONNECTION,
                title = string(R.string.adjust_reason_internet_connection),
                unselectedIcon = R.drawable.ic_icon_internet_connection_issue_unselected ,
                selectedIcon = R.drawable.ic_icon_internet_connection_issue_selected
            )
        )

        adjustmentReasons.add(
            AdjustmentReasonItem(
                id = 2,
                type = AdjustmentReasonType.PHONE_NOT_ALLOWED,
                title = string(R.string.adjust_reason_phone_not_allowed),
                unselectedIcon = R.drawable.ic_phone_not_allowed_unselected,
                selectedIcon = R.drawable.ic_phone_not_allowed_selected
            )
        )

        // OTHER is added last, after the three specific reasons.
        adjustmentReasons.add(
            AdjustmentReasonItem(
                id = 3,
                type = AdjustmentReasonType.OTHER,
                title = string(R.string.adjust_reason_other),
                unselectedIcon = R.drawable.ic_other_infinity_unselected,
                selectedIcon = R.drawable.ic_other_infinity_selected
            )
        )

        return adjustmentReasons
    }
}
