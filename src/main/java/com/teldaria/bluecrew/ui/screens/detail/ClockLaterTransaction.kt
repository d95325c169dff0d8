/*
 * Runs against an AppDatabase and inserts one Timestamp row built from the timesheet's date,
 * jobId, shift and type.
 */
package com.teldaria.bluecrew.ui.screens.detail

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.Timesheet
import com.teldaria.bluecrew.data.models.Timestamp

internal class ClockLaterTransaction(private val timesheet: Timesheet) : (AppDatabase) -> Unit {
    override fun invoke(db: AppDatabase) {
        timesheet.apply { db.timestampDao()
                .insert(Timestamp(date, jobId, shift, type)) }
    }
}
