/*
 * Contract for the confirm screen, with the presenter's view narrowed to this screen's View type.
 */
package com.teldaria.bluecrew.ui.screens.confirm

import com.teldaria.bluecrew.ui.base.UserContract

interface ConfirmContract {

    interface View : UserContract.View

    interface Presenter : UserContract.Presenter {
        override val view: View
    }

}
