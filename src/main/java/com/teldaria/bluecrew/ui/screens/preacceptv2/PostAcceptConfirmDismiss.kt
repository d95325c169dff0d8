/*
 * Defines a no-argument callback object whose invoke performs no action.
 */
package com.teldaria.bluecrew.ui.screens.preacceptv2

internal object PostAcceptConfirmDismiss : () -> Unit {

    override fun invoke() {
    }
}
