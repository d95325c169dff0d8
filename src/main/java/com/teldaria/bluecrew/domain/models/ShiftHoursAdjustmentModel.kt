/*
 * Holds a shift-hours adjustment being built: chosen workshift, reason and extra text, each
 * nullable until set; Parcelable so it fits in a Bundle.
 */
package com.teldaria.bluecrew.domain.models

import android.os.Parcelable
import com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.items.AdjustmentReasonItem
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShiftHoursAdjustmentModel(
    var jobWorkshift: JobWorkshiftDomainModel?,
    var adjustmentReason: AdjustmentReasonItem?,
    var additionalInfo: String?
) : Parcelable
