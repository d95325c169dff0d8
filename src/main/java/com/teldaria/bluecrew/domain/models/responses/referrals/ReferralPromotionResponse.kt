/*
 * Describes a referral promotion: its amount, its start and end dates, and the days allowed to
 * claim.
 */
package com.teldaria.bluecrew.domain.models.responses.referrals

import java.util.Date

class ReferralPromotionResponse (
    val amount: Float,
    val start_date: Date,
    val end_date: Date,
    val days_to_claim: Int,
)
