/*
 * Moves a work shift through its edit, confirm and rating states. Each step returns a modified
 * copy and leaves the receiver unchanged.
 */
@file:JvmName("WorkshiftModelKt")

package com.teldaria.bluecrew.domain.models

import java.util.Date

fun WorkshiftModel.toStateClockInEdited(clockInEditedDate: Date): WorkshiftModel {
    return copy(clockInEdited = clockInEditedDate)
}

fun WorkshiftModel.toStateClockOutEdited(clockOutEditedDate: Date): WorkshiftModel {
    return copy(clockOutEdited = clockOutEditedDate)
}

fun WorkshiftModel.toStateTimestampsConfirmed(): WorkshiftModel {
    // Confirming turns off editing for both clock-in and clock-out.
    return copy(canEditClockIn = false, canEditClockOut = false, timestampsConfirmed = true)
}

fun WorkshiftModel.toStateRatingSubmitted(): WorkshiftModel {
    return copy(ratingSubmitted = true)
}
