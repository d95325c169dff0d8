/*
 * Account screen contract: the worker base view and presenter, with the presenter's view narrowed
 * to this View.
 */
package com.teldaria.bluecrew.ui.screens.account

import com.teldaria.bluecrew.ui.base.WorkerContract

interface AccountContract {

    interface View: WorkerContract.View

    interface Presenter: WorkerContract.Presenter {

        override val view: View
    }
}
