/*
 * Return copies of the model with errorType switched to the general or network error code.
 */
@file:JvmName("EndOfShiftErrorsModelKt")

package com.teldaria.bluecrew.domain.models

fun EndOfShiftErrorsModel.toStateGeneralError() = copy(errorType = EndOfShiftErrorsModel.ERROR_GENERAL)

fun EndOfShiftErrorsModel.toStateNetworkError() = copy(errorType = EndOfShiftErrorsModel.ERROR_NETWORK)
