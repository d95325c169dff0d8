/*
 * Invoking this adds a test ping of type PING_STANDBY through the controller, with the text
 * "STANDBY" as the second argument.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import com.teldaria.bluecrew.data.enums.ConfirmType

private class AddPingStandby(private val controller: ScheduleController) : () -> Unit {

    override fun invoke() {
        controller.addTestPing(ConfirmType.PING_STANDBY, "STANDBY")
    }
}
