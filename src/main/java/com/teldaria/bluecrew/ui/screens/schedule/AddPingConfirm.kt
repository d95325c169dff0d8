/*
 * Invoking this adds a test ping of type PING_CONFIRM through the controller, with the text
 * "CONFIRM YOUR SPOT" as the second argument.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import com.teldaria.bluecrew.data.enums.ConfirmType

private class AddPingConfirm(private val controller: ScheduleController) : () -> Unit {

    override fun invoke() {
        controller.addTestPing(ConfirmType.PING_CONFIRM, "CONFIRM YOUR SPOT")
    }
}
