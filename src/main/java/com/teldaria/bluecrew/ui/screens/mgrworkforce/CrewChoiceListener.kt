/*
 * Applies a dialog choice: the crew at the tapped index gains or loses the checked workers, and
 * the presenter gets the updated crew.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import android.content.DialogInterface

internal class CrewChoiceListener(
    private val crews : List<MgrWorkforceCrewItem>,
    private val add : Boolean,
    private val checkedWorkerIds : List<String>,
    private val presenter : MgrWorkforcePresenter
) : Function2<DialogInterface, Int, Unit> {
    
    override fun invoke(d : DialogInterface, which : Int) {
        val crew = crews[which]
        if(add) {
            // Duplicates are dropped, so [a,b] plus [b,c] yields [a,b,c] and the added count is 1.
            val updated = crew.copy(workerIds = (crew.workerIds + checkedWorkerIds).distinct())
            presenter.addToCrews(updated, updated.workerIds.size - crew.workerIds.size)
        } else {
            val updated = crew.copy(workerIds = crew.workerIds - checkedWorkerIds)
            presenter.removeFromCrews(updated, crew.workerIds - updated.workerIds)
        }
    }

}
