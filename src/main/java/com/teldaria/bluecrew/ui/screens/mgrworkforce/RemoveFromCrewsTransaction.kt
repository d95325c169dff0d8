package com.teldaria.bluecrew.ui.screens.mgrworkforce

import com.teldaria.bluecrew.data.AppDatabase
import com.teldaria.bluecrew.data.models.MgrCrew

/**
 * Creates a new [Function1] which updates the crew data in the database.
 */
internal class RemoveFromCrewsTransaction(private val crew : MgrCrew) : Function1<AppDatabase, Unit> {
    override fun invoke(asyncTransaction : AppDatabase) {
        // The crew passed in already lacks the removed workers and is written whole with the same
        // insert call that adding uses.
        asyncTransaction.mgrCrewDao().insert(crew)
    }
}
