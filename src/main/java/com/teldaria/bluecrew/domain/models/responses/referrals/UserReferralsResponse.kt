/*
 * Splits a user's referrals into claimed and open year sections; either array may be null.
 */
package com.teldaria.bluecrew.domain.models.responses.referrals

class UserReferralsResponse (
    val claimed_referrals: Array<ReferralSectionResponse>? = null,
    val open_referrals: Array<ReferralSectionResponse>? = null,
)
