/*
 * Invoking this adds a test ping of type PING_LEAVE_NOW through the controller, with the text
 * "TIME TO LEAVE" as the second argument.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import com.teldaria.bluecrew.data.enums.ConfirmType

private class AddPingLeaveNow(private val controller: ScheduleController) : () -> Unit {

    override fun invoke() {
        controller.addTestPing(ConfirmType.PING_LEAVE_NOW, "TIME TO LEAVE")
    }
}
