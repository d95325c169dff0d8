/*
 * Callback that has the controller add a test message-response ping with a fixed question text.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import com.teldaria.bluecrew.data.enums.ConfirmType

private class MessageResponsePing(private val controller: ScheduleController) : Function0<Unit> {
    override fun invoke() {
        controller.addTestMessagePing(ConfirmType.MSG_RESPONSE, "Question about your experience")
    }
}
