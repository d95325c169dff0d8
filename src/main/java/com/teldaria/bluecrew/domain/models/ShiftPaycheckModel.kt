/*
 * Parcelable paycheck form state; the extension helpers return changed copies, so callers must
 * keep the returned value.
 */
package com.teldaria.bluecrew.domain.models

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShiftPaycheckModel(
    var selectedDate: Date?,
    var extraDetails: String,
) : Parcelable

fun ShiftPaycheckModel.updateSelectedDate(selectedDate: Date) = copy(selectedDate = selectedDate)

fun ShiftPaycheckModel.updateExtraDetails(extraDetails: String) = copy(extraDetails = extraDetails)
