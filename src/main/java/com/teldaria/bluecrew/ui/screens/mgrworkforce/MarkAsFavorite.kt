/*
 * Returns a copy of the worker flagged FAVORITE, leaving the passed worker unchanged.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import com.teldaria.bluecrew.data.enums.Favorite
import com.teldaria.bluecrew.data.models.MgrWorker

internal object MarkAsFavorite : Function1<MgrWorker, MgrWorker> {

    override fun invoke(worker : MgrWorker) = worker.copy(favorite = Favorite.FAVORITE)

}
