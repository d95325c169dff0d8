/*
 * Declares the view and presenter interfaces for the manager workforce screen, each built on the
 * base manager contract.
 */
package com.teldaria.bluecrew.ui.screens.mgrworkforce

import com.teldaria.bluecrew.ui.base.MgrContract

interface MgrWorkforceContract {
    interface View : MgrContract.View {
        fun updateWorkforce(workforce: List<MgrWorkforceItem>)
        fun refreshFab(menuIds: List<Int>)
        fun selectAll()
        fun deselectAll()
        fun refreshToolbarItems()
        fun enableBottomSheetButtons()
        fun disableBottomSheetButtons()
    }

    interface Presenter : MgrContract.Presenter {
        /**
         * Narrows the inherited view to this screen's View, so presenters can call its workforce
         * methods without casting.
         */
        override val view: View
    }

    interface DetailsPresenter : MgrContract.Presenter {
        override val view: View
    }
}
