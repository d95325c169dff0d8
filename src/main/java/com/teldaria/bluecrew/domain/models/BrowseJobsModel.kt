/*
 * Holds one job listing for display. statusAndPromoText is a styled span builder. distance is
 * nullable but defaults to 0.0, and lat and lon also default to 0.0.
 */
package com.teldaria.bluecrew.domain.models

import android.text.SpannableStringBuilder
import java.util.Date

data class BrowseJobsModel(
    val externalId: String,
    val companyId: String,
    val companyAndDistance: String,
    val title: String,
    val shiftTimeAndNumShifts: String,
    val statusAndPromoText: SpannableStringBuilder,
    val startDate: Date,
    val numShifts: Int,
    val wage: String,
    val distance: Double? = 0.0,
    val type: String = "",
    val lat: Double = 0.0,
    val lon: Double = 0.0
)
