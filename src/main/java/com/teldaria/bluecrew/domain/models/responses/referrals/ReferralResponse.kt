/*
 * Describes one referral with its amount and payment status; first_shift_worked_at defaults to
 * null when it is absent.
 */
package com.teldaria.bluecrew.domain.models.responses.referrals

import java.util.Date

data class ReferralResponse (
    val created_at: Date,
    val year: Int,
    val first_shift_worked_at: Date? = null,
    val amount: Float,
    val payment_status: String,
    val first_name: String,
    val last_name: String,
)
