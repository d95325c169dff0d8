/*
 * A Boolean callback that ignores its argument and does nothing.
 */
package com.teldaria.bluecrew.ui.screens.detail

//alert permission callbacks
internal object AlertLocationPermissionCallback : (Boolean) -> Unit {
    override fun invoke(ignore: Boolean) {}
}
