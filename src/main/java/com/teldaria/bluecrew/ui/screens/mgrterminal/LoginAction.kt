/*
 * Deferred callback that calls presenter.login with the password captured when it was built.
 */
package com.teldaria.bluecrew.ui.screens.mgrterminal

internal class LoginAction(
    private val presenter: MgrTerminalPresenter,
    private val password: String
) : () -> Unit {
    override fun invoke() {
        presenter.login(password)
    }
}
