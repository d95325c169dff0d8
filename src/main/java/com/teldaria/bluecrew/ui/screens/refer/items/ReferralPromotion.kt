/*
 * Immutable data for a referral promotion: amount, end date, claim days.
 */
package com.teldaria.bluecrew.ui.screens.refer.items

import java.util.Date

data class ReferralPromotion(
    val promotionAmount: Float,
    val endDate: Date,
    val daysToClaim: Int
)
