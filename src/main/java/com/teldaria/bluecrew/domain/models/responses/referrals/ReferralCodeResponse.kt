/*
 * Holds a referral code together with its creation time and an associated link.
 */
package com.teldaria.bluecrew.domain.models.responses.referrals

import java.util.Date

class ReferralCodeResponse (
    val code: String,
    val created_at: Date,
    val branch_link: String,
)
