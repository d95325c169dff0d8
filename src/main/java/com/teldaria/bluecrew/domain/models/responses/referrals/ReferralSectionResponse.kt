/*
 * Groups referrals under a year label; the array may be null, not just empty.
 */
package com.teldaria.bluecrew.domain.models.responses.referrals

class ReferralSectionResponse (
    val year: String,
    val referrals: Array<ReferralResponse>? = null,
)
