/*
 * Replaces one worker's timestamps on one shift: the constructor fixes the user, job and shift
 * ids, the matching stored rows are deleted, and then the given list is inserted.
 */
package com.teldaria.bluecrew.domain

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.MgrTimestamp

class MgrTimestampsStore(
        private val userInternalId: Int,
        private val jobInternalId: Int,
        private val shift: Int
) : (AppDatabase, List<MgrTimestamp>) -> Unit {
    override fun invoke(sql: AppDatabase, list: List<MgrTimestamp>) {
        sql.mgrTimestampDao().deleteAllFromWorkerOnShift(
                userInternalId,
                jobInternalId,
                shift
        )
        sql.mgrTimestampDao().insertAll(list)
    }
}
