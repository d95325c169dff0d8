/*
 * Turns a Workshift's status and clock times into display text and a day color for the UI. The
 * status drives all three values. Offsite halves show the offsite string, a missing clock-out
 * after an offsite or onsite clock-in shows a dash, and other cases show the formatted time or the
 * missing string.
 */
package com.teldaria.bluecrew.ui.base.extensions

import com.teldaria.bluecrew.R
import com.teldaria.bluecrew.data.enums.HoursStatus
import com.teldaria.bluecrew.data.extensions.formatTime
import com.teldaria.bluecrew.data.models.Workshift
import com.teldaria.bluecrew.domain.extensions.string
import com.teldaria.bluecrew.ui.base.enums.DayColor

val Workshift.clockInText: String get() =
    when (status) {
        // Any status whose first half is offsite marks the clock-in as offsite; for the rest, a
        // null clockIn shows the missing string.
        HoursStatus.OFFSITE_OFFSITE,
        HoursStatus.OFFSITE_ONSITE,
        HoursStatus.OFFSITE_MISSING -> string(R.string.offsite)
        else -> clockIn?.formatTime() ?: string(R.string.missing)
    }

val Workshift.clockOutText: String get() =
    when (status) {
        HoursStatus.OFFSITE_OFFSITE,
        HoursStatus.ONSITE_OFFSITE -> string(R.string.offsite)
        // When only the clock-out half is missing, a dash is shown rather than the missing string.
        HoursStatus.OFFSITE_MISSING,
        HoursStatus.ONSITE_MISSING -> "-"
        else -> clockOut?.formatTime() ?: string(R.string.missing)
    }

/**
 * The when has no else, so a new HoursStatus value needs its own branch here; a null status counts
 * as grey.
 */
val Workshift.defaultColor: DayColor get() =
    when (status) {
        null,
        HoursStatus.DAY_OFF,
        HoursStatus.HIDDEN ->
            DayColor.GREY

        HoursStatus.APPROVED,
        HoursStatus.ONSITE_ONSITE ->
            DayColor.GREEN

        HoursStatus.OFFSITE_OFFSITE,
        HoursStatus.OFFSITE_ONSITE,
        HoursStatus.OFFSITE_MISSING,
        HoursStatus.ONSITE_OFFSITE,
        HoursStatus.ONSITE_MISSING,
        HoursStatus.MISSING_MISSING,
        HoursStatus.NO_SHOW ->
            DayColor.RED
    }
