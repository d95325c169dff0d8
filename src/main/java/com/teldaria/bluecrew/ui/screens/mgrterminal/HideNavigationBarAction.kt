/*
 * Zero-argument callback that asks the presenter's view to hide the navigation bar.
 */
package com.teldaria.bluecrew.ui.screens.mgrterminal

internal class HideNavigationBarAction(
    private val presenter: MgrTerminalPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view.hideNavigationBar()
    }
}
