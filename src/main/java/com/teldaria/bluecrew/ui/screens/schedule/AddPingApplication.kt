/*
 * Invoking this adds a test ping of type PING_APPLICATION through the controller, with the text
 * "PING APPLICATION" as the second argument.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import com.teldaria.bluecrew.data.enums.ConfirmType

private class AddPingApplication(private val controller: ScheduleController) : () -> Unit {

    override fun invoke() {
        controller.addTestPing(ConfirmType.PING_APPLICATION, "PING APPLICATION")
    }
}
