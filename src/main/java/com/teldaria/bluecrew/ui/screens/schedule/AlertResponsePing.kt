/*
 * Callback that has the controller add a test alert-response ping with a fixed reminder message.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import com.teldaria.bluecrew.data.enums.ConfirmType

private class AlertResponsePing(private val controller: ScheduleController) : Function0<Unit> {
    override fun invoke() {
        controller.addTestAlertResponsePing(ConfirmType.ALERT_RESPONSE, "Reminder for tomorrow")
    }
}
