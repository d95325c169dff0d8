/*
 * Declares the presenter and view contracts for the manager crew list screen.
 */
package com.teldaria.bluecrew.ui.screens.mgrcrew

import com.teldaria.bluecrew.ui.base.MgrContract

interface MgrCrewContract {

  interface Presenter : MgrContract.Presenter

  interface View : MgrContract.View {

    fun updateCrews(crews: List<MgrCrewItem>)
  }
}
