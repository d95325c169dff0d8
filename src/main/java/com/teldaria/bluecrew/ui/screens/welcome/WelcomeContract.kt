/*
 * Pairs the welcome screen's View with a Presenter whose view is narrowed to that View.
 */
package com.teldaria.bluecrew.ui.screens.welcome

import com.teldaria.bluecrew.ui.base.BaseContract

interface WelcomeContract {
    interface View : BaseContract.View
    interface Presenter : BaseContract.Presenter {
        override val view: View
    }
}
