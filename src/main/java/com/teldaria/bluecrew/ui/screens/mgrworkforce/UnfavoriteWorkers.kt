/*
 * Writes every given worker back with favorite reset to DEFAULT, in one insertAll call on the
 * worker DAO.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.enums.Favorite
import com.teldaria.bluecrew.data.models.MgrWorker

internal object UnfavoriteWorkers : Function2<AppDatabase, List<MgrWorker>, Unit> {

    override fun invoke(sql : AppDatabase, wkrs : List<MgrWorker>) {
        sql.mgrWorkerDao().insertAll(wkrs.map { it.copy(favorite = Favorite.DEFAULT)})
    }

}
