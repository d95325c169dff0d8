/*
 * Pairs the terminal screen's view, which hides the navigation bar and takes a UI model and
 * workforce rows, with a presenter typed to that view.
 */
package com.teldaria.bluecrew.ui.screens.mgrterminal

import com.teldaria.bluecrew.ui.base.MgrContract
import com.teldaria.bluecrew.ui.base.widgets.adapters.RvItem

interface MgrTerminalContract {

  interface View : MgrContract.View {

    fun hideNavigationBar()

    fun updateUiModel(uiModel: MgrTerminalUiModel)

    fun updateWorkforce(workforce: List<RvItem>)
  }

  interface Presenter : MgrContract.Presenter {
    override val view: View
  }
}
