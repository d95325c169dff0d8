/*
 * Clears stored manager crews, then inserts the pair's first list as crews and its second as
 * workers; workers get no delete beforehand.
 */
package com.teldaria.bluecrew.domain

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.MgrCrew
import com.teldaria.bluecrew.data.models.MgrWorker

object MgrCrewsStore : (AppDatabase, Pair<List<MgrCrew>, List<MgrWorker>>) -> Unit {
    override fun invoke(sql: AppDatabase, pair: Pair<List<MgrCrew>, List<MgrWorker>>) {
        sql.mgrCrewDao().deleteAll()
        sql.mgrCrewDao().insertAll(pair.first)
        sql.mgrWorkerDao().insertAll(pair.second)
    }
}
