/*
 * Function object that records one clock event when handed the database: it stamps the current
 * time and inserts a MgrTimestamp built from that time, emp's job, shift and worker IDs, and the
 * clock type given at construction.
 */
package com.teldaria.bluecrew.ui.screens.mgrterminal

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.models.MgrTimestamp
import com.teldaria.bluecrew.ui.screens.mgrterminal.items.MgrTerminalItem
import java.util.Date

internal class ClockDataInsert(
    private val emp: MgrTerminalItem,
    private val type: ClockType
) : (AppDatabase) -> Unit {
    override fun invoke(db: AppDatabase) {
        // One Date feeds both the first field, as its hash, and the stored time, so both come from
        // the same instant.
        val now = Date()
        db.mgrTimestampDao().insert(
            MgrTimestamp(
                now.hashCode(),
                now,
                emp.jobId,
                true,
                emp.shift,
                type,
                emp.workerId
            )
        )
    }
}
