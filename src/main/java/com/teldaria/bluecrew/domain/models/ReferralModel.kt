/*
 * Groups one year's referral contacts and computes their summed reward as a dollar string.
 */
package com.teldaria.bluecrew.domain.models

import com.teldaria.bluecrew.ui.screens.refer.items.Contact

data class ReferralModel(
    val year: String,
    val referralContacts: List<Contact>,
    var yearTotal: String = ""
) {

    /**
     * Also caches the result in yearTotal; amounts 10 and 15.5 give "$25.50".
     */
    fun calculateTotal(): String {
        var total = 0f
        for (it in referralContacts) {
            total += it.referralAmount
        }
        return ("$" + String.format("%.2f", total)).also {
            yearTotal = it
        }
    }
}
