/*
 * Return copies of a ShiftPaycheckAmountModel with one field replaced; the receiver itself is not
 * mutated.
 */
package com.teldaria.bluecrew.domain.models

fun ShiftPaycheckAmountModel.updateSelectedPaycheck(selectedPaycheck: PaycheckDomainModel): ShiftPaycheckAmountModel =
    copy(paycheck = selectedPaycheck)

fun ShiftPaycheckAmountModel.updateAdditionalInfo(additionalInfo: String): ShiftPaycheckAmountModel =
    copy(additionalInfo = additionalInfo)
