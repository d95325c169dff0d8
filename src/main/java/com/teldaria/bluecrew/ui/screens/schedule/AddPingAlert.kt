/*
 * Invoking this adds a test ping of type PING_ALERT through the controller, with the text "PING
 * ALERT" as the second argument.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import com.teldaria.bluecrew.data.enums.ConfirmType

private class AddPingAlert(private val controller: ScheduleController) : () -> Unit {

    override fun invoke() {
        controller.addTestPing(ConfirmType.PING_ALERT, "PING ALERT")
    }
}
