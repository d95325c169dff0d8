/*
 * The kinds of reason an adjustment item can carry.
 */
package com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.items

enum class AdjustmentReasonType {
    FORGOT_TO_USE_APP,
    ISSUE_WITH_INTERNET_CONNECTION,
    PHONE_NOT_ALLOWED,
    OTHER
}
