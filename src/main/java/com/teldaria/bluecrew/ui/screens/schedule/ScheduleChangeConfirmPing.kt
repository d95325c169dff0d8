/*
 * Callback that has the controller add a test ping of type CONFIRM_SCHEDULE_CHANGE with fixed
 * text.
 */
package com.teldaria.bluecrew.ui.screens.schedule

import com.teldaria.bluecrew.data.enums.ConfirmType

private class ScheduleChangeConfirmPing(private val controller: ScheduleController) : Function0<Unit> {
    override fun invoke() {
        controller.addTestPing(ConfirmType.CONFIRM_SCHEDULE_CHANGE, "SCHEDULE CHANGE")
    }
}
