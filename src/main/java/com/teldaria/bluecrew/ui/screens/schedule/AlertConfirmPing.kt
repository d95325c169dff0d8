/*
 * Callback that has the controller add a test alert-confirm ping with a fixed reminder message.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import com.teldaria.bluecrew.data.enums.ConfirmType

private class AlertConfirmPing(private val controller: ScheduleController) : Function0<Unit> {
    override fun invoke() {
        controller.addTestAlertConfirmPing(ConfirmType.ALERT_CONFIRM, "Reminder for tomorrow")
    }
}
