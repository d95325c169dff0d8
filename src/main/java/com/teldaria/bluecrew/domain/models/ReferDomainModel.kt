/*
 * Plain state for the referral screen, with defaults for the amount, code, eligibility and empty
 * referral lists. sectionHeaderColor holds a color resource id, not a color value.
 */
package com.teldaria.bluecrew.domain.models

import androidx.annotation.ColorRes
import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.ui.screens.refer.items.ReferralPromotion

data class ReferDomainModel(
    var referralAmount: Int? = 20,
    var referralCode: String? = "",
    var branchLink: String? = null,
    var isUserEligible: Boolean = false,
    var promotion: ReferralPromotion? = null,
    var openReferrals: List<ReferralModel> = emptyList(),
    var claimedReferrals: List<ReferralModel> = emptyList(),
    @ColorRes
    val sectionHeaderColor: Int = R.color.slate
)
