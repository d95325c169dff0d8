/*
 * Holds the selected paycheck and extra text for a paycheck-amount request, as a Parcelable.
 */
package com.teldaria.bluecrew.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShiftPaycheckAmountModel(
    var paycheck: PaycheckDomainModel?,
    var additionalInfo: String
) : Parcelable
