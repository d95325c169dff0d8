/*
 * Callback that has the controller add a test ping of type ALERT_SCHEDULE_CHANGE with fixed text.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import com.teldaria.bluecrew.data.enums.ConfirmType

private class ScheduleChangeAlertPing(private val controller: ScheduleController) : Function0<Unit> {
    override fun invoke() {
        controller.addTestPing(ConfirmType.ALERT_SCHEDULE_CHANGE, "SCHEDULE CHANGE")
    }
}
