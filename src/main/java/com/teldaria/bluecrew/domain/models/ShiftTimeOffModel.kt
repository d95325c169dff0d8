/*
 * Parcelable time-off request state; each update helper returns a copy with one field replaced and
 * leaves the receiver unchanged.
 */
package com.teldaria.bluecrew.domain.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShiftTimeOffModel(
    var jobWorkshifts: List<JobWorkshiftDomainModel>?,
    var timeOffType: ShiftTimeOffType?,
    var timeOffReason: String,
    var hasNotifiedSupervisor: Boolean,
) : Parcelable

/**
 * Replaces the whole shift selection with the given list rather than merging it with earlier
 * choices.
 */
fun ShiftTimeOffModel.updateJobWorkshifts(chosenShifts: List<JobWorkshiftDomainModel>) =
    copy(jobWorkshifts = chosenShifts)

fun ShiftTimeOffModel.updateTimeOffType(timeOffType: ShiftTimeOffType) =
    copy(timeOffType = timeOffType)

fun ShiftTimeOffModel.updateTimeOffReason(timeOffReason: String) =
    copy(timeOffReason = timeOffReason)

fun ShiftTimeOffModel.updateHasNotifiedSupervisor(hasNotifiedSupervisor: Boolean) =
    copy(hasNotifiedSupervisor = hasNotifiedSupervisor)
