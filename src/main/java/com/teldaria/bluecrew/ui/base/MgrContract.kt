/*
 * Adds manager screen navigation to the user view contract, while the manager presenter adds
 * nothing to UserContract.Presenter.
 */
package com.teldaria.bluecrew.ui.base

import com.teldaria.bluecrew.data.models.Day
import com.teldaria.bluecrew.ui.screens.mgrcrew.MgrCrewItem

interface MgrContract {
    interface View: UserContract.View {
        fun navMgrCrew()
        fun navMgrCrewEdit(origCrew: MgrCrewItem?)
        fun navMgrTerminal()
        fun navMgrWorkforce(day: Day)
    }
    interface Presenter: UserContract.Presenter
}
