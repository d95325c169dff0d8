package com.teldaria.bluecrew.ui.screens.mgrworkforce

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.MgrCrew

/**
 * Creates a new [Function1] which inserts the new crew data in the database.
 */
internal class AddToCrewsTransaction(private val crewData : MgrCrew) : Function1<AppDatabase, Unit> {
    /**
     * Runs the function, the context is the database itself.
     */
    override fun invoke(asyncTransaction : AppDatabase) {
        // The database is the receiver, so this only queues the write of the given crew and
        // returns nothing.
        asyncTransaction.mgrCrewDao().insert(crewData)
    }
}
