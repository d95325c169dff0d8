/*
 * Connects the Gps service only when the permission result it receives is true. If the result is
 * false, it does nothing.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import com.teldaria.bluecrew.domain.services.Gps

private object GpsConnector : (Boolean) -> Unit {
    override fun invoke(hasPermission: Boolean) {
        if (hasPermission) Gps.connect()
    }
}
