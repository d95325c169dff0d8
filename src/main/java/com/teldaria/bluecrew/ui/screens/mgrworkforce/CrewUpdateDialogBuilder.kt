/*
 * Fills an alert with one item per crew title, in list order, so the tapped index maps back to the
 * same crew in CrewChoiceListener.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import com.teldaria.bluecrew.ui.base.util.AlertBuilder

internal class CrewUpdateDialogBuilder(
    private val crews : List<MgrWorkforceCrewItem>,
    private val add : Boolean,
    private val checkedWorkerIds : List<String>,
    private val presenter : MgrWorkforcePresenter
) : Function1<AlertBuilder, Unit> {

    override fun invoke(alert : AlertBuilder) =
            alert.items(crews.map(MgrWorkforceCrewItem::title).toTypedArray(),
                CrewChoiceListener(crews, add, checkedWorkerIds, presenter))    
}
