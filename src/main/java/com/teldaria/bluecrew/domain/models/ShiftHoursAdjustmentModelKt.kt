/*
 * Return updated copies of a ShiftHoursAdjustmentModel with one field replaced, leaving the
 * receiver unchanged; data-class copy is shallow, so the other fields are shared with the
 * original.
 */
package com.teldaria.bluecrew.domain.models

import com.teldaria.bluecrew.ui.screens.helpv2.adjustmentreasons.items.AdjustmentReasonItem

fun ShiftHoursAdjustmentModel.updateJobWorkshift(chosenShift: JobWorkshiftDomainModel): ShiftHoursAdjustmentModel =
    copy(jobWorkshift = chosenShift)

fun ShiftHoursAdjustmentModel.updateAdjustmentReason(adjustmentReason: AdjustmentReasonItem): ShiftHoursAdjustmentModel =
    copy(adjustmentReason = adjustmentReason)

fun ShiftHoursAdjustmentModel.updateAdditionalInfo(additionalInfo: String): ShiftHoursAdjustmentModel =
    copy(additionalInfo = additionalInfo)
