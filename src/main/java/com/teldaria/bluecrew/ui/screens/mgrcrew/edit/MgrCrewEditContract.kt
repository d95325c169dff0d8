/*
 * Declares the calls a crew edit screen takes from its presenter: moving one worker into or out of
 * the crew, replacing both worker lists, and flagging a name error.
 */
package com.teldaria.bluecrew.ui.screens.mgrcrew.edit

import com.teldaria.bluecrew.ui.base.MgrContract

interface MgrCrewEditContract {

    interface View : MgrContract.View {

        fun addWorkerToCrew(worker: MgrCrewWorkerItem)

        fun crewNameError(errorId: Int)

        fun onWorkersUpdated(
            crewWorkers: List<MgrCrewWorkerItem>,
            otherWorkers: List<MgrCrewWorkerItem>
        )

        fun removeWorkerFromCrew(worker: MgrCrewWorkerItem)
    }

    interface Presenter : MgrContract.Presenter
}
