package com.teldaria.bluecrew.ui.screens.mgrworkforce

import io.reactivex.functions.Consumer

/**
 * Deselects (or unchecks) all selected items whenever the user changes the tab.
 */
internal class TabDeselector(private val presenter : MgrWorkforcePresenter) : Consumer<MgrWorkforcePresenter.Tabs> {

    /**
     * The tab value is ignored; every emitted tab clears all current selections.
     */
    override fun accept(tab : MgrWorkforcePresenter.Tabs) = presenter.view.deselectAll()

}
