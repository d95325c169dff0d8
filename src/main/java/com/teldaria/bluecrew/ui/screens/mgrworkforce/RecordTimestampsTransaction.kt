/*
 * Transaction storing one clock timestamp per workforce item, all sharing the given date and clock
 * type.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.enums.ClockType
import com.teldaria.bluecrew.data.models.MgrTimestamp
import java.util.Date

internal class RecordTimestampsTransaction(
    private val workforce : List<MgrWorkforceItem>,
    private val date : Date, private val type : ClockType
) : Function1<AppDatabase, Unit> {

    override fun invoke(context : AppDatabase) {
        // Job, shift and worker come from each item; isNoPhone is fixed to false.
        context.mgrTimestampDao().insertAll(workforce.map { MgrTimestamp(id = System.nanoTime().hashCode(), date = date, jobId = it.jobId, isNoPhone = false, shift = it.shift, type = type, workerId = it.workerId) })
    }

}
