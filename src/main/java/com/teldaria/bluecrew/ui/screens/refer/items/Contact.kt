/*
 * Mutable holder for one referral contact; only name, action and referralAmount lack defaults.
 */
package com.teldaria.bluecrew.ui.screens.refer.items

import java.util.Date

data class Contact (
    var name: String,
    var workedDate: Date? = null,
    var actionDate: String = "",
    var action: String,
    var referralAmount: Float,
    var isClaimed: Boolean = false
)
