/*
 * Bundles referral data: an optional promotion, a default amount, the user's code and their
 * referral lists.
 */
package com.teldaria.bluecrew.domain.models.responses.referrals

class ReferralsResponse (
    val promotion: ReferralPromotionResponse? = null,
    val default_amount: Float,
    val referral_code: ReferralCodeResponse,
    val user_referrals: UserReferralsResponse,
)
