/*
 * Maps a referrals response to a ReferDomainModel, walking open and claimed referral groups year
 * by year and turning each contact into a Contact with localized status and action text.
 * Eligibility comes from the user stored in UserManager, and the reward amount prefers an active
 * promotion over the default. Claimed groups are reordered before returning.
 */
package com.teldaria.bluecrew.domain.models

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.AccountStatus
import com.teldaria.bluecrew.data.extensions.formatDate
import com.teldaria.bluecrew.data.extensions.formatDateSlashWithShortYear
import com.teldaria.bluecrew.domain.UserManager
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.domain.models.responses.referrals.ReferralsResponse
import com.teldaria.bluecrew.ui.screens.refer.items.Contact
import com.teldaria.bluecrew.ui.screens.refer.items.ReferralPromotion

fun ReferralsResponse.toModel(): ReferDomainModel {
    // False when no user is stored, since the null safe-call result never equals ELIGIBLE.
    val eligibleForReferral = UserManager.user?.status == AccountStatus.ELIGIBLE

    val openReferrals = arrayListOf<ReferralModel>()
    val claimedReferrals = arrayListOf<ReferralModel>()

    // Open contacts
    for (originalOpenReferral in user_referrals.open_referrals ?: arrayOf()) {
        val referralListItem = ArrayList<Contact>()
        for (openContacts in originalOpenReferral.referrals ?: arrayOf()) {

            // Worked contacts get a dated status and no action label; pending ones get pending
            // text and the remind label. Open contacts are never marked paid.
            if (openContacts.first_shift_worked_at != null) {
                // Open dates use the slash short-year format, unlike claimed ones, which use
                // formatDate.
                val workedDate: String? = openContacts.first_shift_worked_at?.let { date ->
                    string(R.string.first_shift_worked, date.formatDateSlashWithShortYear())
                }
                referralListItem += Contact(
                    "${openContacts.first_name} ${openContacts.last_name}",
                    openContacts.first_shift_worked_at,
                    workedDate.toString(),
                    "",
                    openContacts.amount,
                    false
                )
            } else {
                referralListItem += Contact(
                    "${openContacts.first_name} ${openContacts.last_name}",
                    openContacts.first_shift_worked_at,
                    string(R.string.first_shift_pending),
                    string(R.string.remind),
                    openContacts.amount,
                    false
                )
            }
        }

        openReferrals += ReferralModel(
            user_referrals.open_referrals!![user_referrals.open_referrals!!.indexOf(originalOpenReferral)].year,
            referralListItem
        )
    }

    // Claimed contacts
    for (originalClaimedReferral in user_referrals.claimed_referrals ?: arrayOf()) {
        val referralListItem = ArrayList<Contact>()
        for (claimedContacts in originalClaimedReferral.referrals ?: arrayOf()) {
            // A missing worked date becomes an empty status string below, not null.
            val workedDate: String? = claimedContacts.first_shift_worked_at?.let { date ->
                string(
                    R.string.first_shift_worked,
                    date.formatDate(date, false)
                )
            }
            // %.2f uses the default locale, so 12.5 becomes "12.50", or "12,50" in comma-decimal
            // locales.
            val referralAdded: String = string(
                R.string.referral_reward_added,
                String.format("%.2f", claimedContacts.amount)
            )
            // Paid only when payment_status is exactly "PAID"; any other value, or null, gives
            // false.
            referralListItem += Contact(
                "${claimedContacts.first_name} ${claimedContacts.last_name}",
                claimedContacts.first_shift_worked_at,
                workedDate ?: "",
                referralAdded,
                claimedContacts.amount,
                claimedContacts.payment_status == "PAID"
            )
        }

        if (referralListItem.size > 1) {
            // Orders contacts newest first by workedDate within the year; the size check only
            // skips sorting zero or one item.
            referralListItem.sortWith(compareByDescending { it.workedDate })
        }

        claimedReferrals += ReferralModel(
            originalClaimedReferral.year,
            referralListItem
        )
    }

    // Reverses year groups relative to the response order, while open groups keep the response
    // order.
    claimedReferrals.reverse()

    // referralAmount takes the promotion amount when a promotion exists, otherwise default_amount,
    // each converted with toInt().
    return ReferDomainModel(
        referralAmount = promotion?.amount?.toInt() ?: default_amount.toInt(),
        referralCode = referral_code.code,
        branchLink = referral_code.branch_link,
        isUserEligible = eligibleForReferral,
        promotion = run {
            promotion?.let { promo ->
                ReferralPromotion(
                    promo.amount,
                    promo.end_date,
                    promo.days_to_claim
                )
            }
        },
        openReferrals = openReferrals,
        claimedReferrals = claimedReferrals
    )
}
